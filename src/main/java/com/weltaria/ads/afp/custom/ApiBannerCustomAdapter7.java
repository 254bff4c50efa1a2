/*
 * Connects a banner ad source to the MMU mediation framework with the same flow as
 * AdViewApiBannerCustomAdapter, but builds its DBTBView with ADAPTERID 11. startRequestAd parses
 * APPID and PLACEMENTID from getAPPID(), starts the load, and gives the framework an empty
 * full-width container. The listener adds the loaded view to that container and reports success
 * only on onDisplayed; load failures and setup exceptions report failure. Static counters log
 * requests, displays and clicks for this class alone.
 */
package com.weltaria.ads.afp.custom;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.alimama.config.MMUConfigInterface;
import com.alimama.config.custom.MMUBannerCustomAdapter;
import com.weltaria.adsapi.DBTBView;
import com.weltaria.adsapi.interfaces.DBTListener;
import com.weltaria.common.UserApp;
import com.taobao.newxp.network.SDKEntity;

import org.json.JSONObject;

public class ApiBannerCustomAdapter7 extends MMUBannerCustomAdapter {
	private static final int ADAPTERID = 11; // 广告id
	/**
	 * These counters are static to this class, so they are kept apart from the other banner
	 * adapters' counters and shared by all its instances.
	 */
	static int totalCount = 0;
	static int successCount = 0;
	static int clickCount = 0;
	public final static int ID = 321; // API ID
	private Activity activity;
	private static final String TAG = "API Banner";
	private DBTBView banner = null;
	private RelativeLayout bannerLayout = null;
	private RelativeLayout.LayoutParams bannerLayoutParams = null;
	public static boolean IsDebug = false;

	public ApiBannerCustomAdapter7(MMUConfigInterface configInterface,
			SDKEntity.Ration ration) {
		super(configInterface, ration);
	}

	@Override
	public void startRequestAd() {
		// A null activity fails the request at once, before any JSON parsing or view creation.
		activity = getMMUActivity();
		if (getMMUActivity() == null) {
			notifyMMUAdRequestAdFail();
			return;
		}
		try {
			JSONObject json = new JSONObject(getAPPID());
			
			UserApp.LogD(TAG, "请求数据" + json);
			
			String APPID = json.getString("APPID");
			String PLACEMENTID = json.getString("PLACEMENTID");
			
			
			// The listener is attached before request() so that no load callback is missed.
			banner = new DBTBView(activity, ADAPTERID, APPID, PLACEMENTID);
			//监听
			banner.setmListener(bannerListener);
			// 请求数据
			banner.request();
			
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager wm = (WindowManager) activity
					.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(dm);

			// banner高度
			int px = (int) (100 * dm.density / 2 + 0.5f);
			// The height is 50 dp rounded to pixels. Density 2.0 gives 100.5, cast to 100 px, and
			// density 1.5 gives 75 px.
			bannerLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, px);
			// 水平居中
			bannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			bannerLayout = new RelativeLayout(activity);
			// The framework receives the container while it is still empty. onDisplayed later adds
			// the banner using bannerLayout and bannerLayoutParams as set here.
			addAdView(bannerLayout);

			// This counts only requests whose setup finished without an exception.
			totalCount++;
			UserApp.LogD(TAG, "请求总次数" + totalCount);
		} catch (Exception e) {
			UserApp.LogD(TAG, "error = "+e);
			notifyMMUAdRequestAdFail();
		}

	}

	@Override
	public void onFinishClearCache() {
		UserApp.LogD(TAG, "移除布局");

	}
	
	DBTListener bannerListener = new DBTListener() {
		
		@Override
		public void onSpreadPrepareClosed() {
			 UserApp.LogD(TAG, "mobgi banner onClosedAdDetails");
		}
		
		@Override
		public void onRecievedSuccess(View view) {
			 UserApp.LogD(TAG, "mobgi banner onRecievedSuccess");
		}
		
		@Override
		public void onRecieveFailed(View view, String error) {
			 UserApp.LogD(TAG, "mobgi banner onRecieveFailed");
			notifyMMUAdRequestAdFail();
		}
		
		@Override
		public void onDisplayed(View view) {
			// The view is attached first and success reported after, so the framework is told of
			// success only once the banner sits in its container.
			bannerLayout.addView(
					banner, bannerLayoutParams);
			 UserApp.LogD(TAG, "mobgi banner onDisplayed");
			
			
			successCount++;
			UserApp.LogD(TAG, "显示Banner"  + successCount);
			notifyMMUAdRequestAdSuccess();
		}
		
		@Override
		public void onClosedAd(View view) {
			UserApp.LogD(TAG, "mobgi banner onClosedAd");
		}
		
		@Override
		public void onClicked(View view) {
			 UserApp.LogD("AdsMOGO SDK", "mobgi banner onClicked");
			// Clicks are counted and logged here, but no click notification goes to the framework.
			clickCount++;
			UserApp.LogD(TAG, "点击广告" + clickCount);
			
		}
	};


}
