/*
 * Shows a DBTBView banner through the MMU banner-adapter framework. startRequestAd parses APPID
 * and PLACEMENTID from getAPPID's JSON, starts the DBTBView request with bannerListener, then
 * builds 50 dp layout params and an empty RelativeLayout container that it passes to addAdView.
 * The listener's onDisplayed puts the banner into that container and reports success, and a
 * receive failure reports a request failure. banner, bannerLayout and bannerLayoutParams are
 * shared between startRequestAd and the listener.
 */
package com.weltaria.ads.afp.custom;

import android.app.Activity;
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

/**
 * API Banner广告自定义平台
 */
public class ZXApiBannerCustomAdapter extends MMUBannerCustomAdapter {
	private static final String TAG = "API Banner";
	/**
	 * 自定义平台ID
	 */
	public static final int ID = 293;
	private static final int ADAPTERID = 2;

	/** 广告容器 **/
	private RelativeLayout bannerLayout = null;
	
	/** 广告布局参数  **/
	private RelativeLayout.LayoutParams bannerLayoutParams = null;
	
	/** 当前Banner广告引用 **/
	private DBTBView banner;
	private Activity activity;
	/**
	 * Static counts shared across all instances of this adapter; they are only written to the log.
	 */
	static int totalCount = 0;
	static int successCount = 0;
	static int clickCount = 0;
	
	public ZXApiBannerCustomAdapter(MMUConfigInterface mMUConfigInterface,
			SDKEntity.Ration ration) {
		super(mMUConfigInterface, ration);

	}
	@Override
	public void startRequestAd() {
		activity = getMMUActivity();
		if(getMMUActivity() == null) {
			notifyMMUAdRequestAdFail();
			return;
		}
		try {
			
			// Expects string keys APPID and PLACEMENTID; bad JSON or a missing key throws, and the
			// catch reports a request failure.
			JSONObject obj = new JSONObject(getAPPID());
			UserApp.LogD(TAG, "请求数据"+obj);
			String app= obj.getString("APPID");
			String placeMent =obj.getString("PLACEMENTID");
			banner = new DBTBView(activity,ADAPTERID,app, placeMent);
			banner.setmListener(bannerListener);
			// The request starts before bannerLayout and bannerLayoutParams are assigned below;
			// onDisplayed reads both fields.
			banner.request();
			
			 // 设置广告位的长和宽
			DisplayMetrics displayMetrics = new DisplayMetrics();
			WindowManager wm = (WindowManager) activity.getSystemService(activity.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(displayMetrics);
			float density = displayMetrics.density;
			// Height converts 50 dp to pixels with rounding: at density 1.5, 50*1.5+0.5 = 75.5,
			// cast to 75 px; width fills the parent.
			bannerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, (int)(50*density+0.5f));
			bannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

			// 添加布局到容器里
			bannerLayout = new RelativeLayout(activity);
			// The container goes to the framework empty; the banner view is added in onDisplayed.
			addAdView(bannerLayout);
			// Reached only when nothing above threw, so it counts requests actually started.
			totalCount++;
			UserApp.LogD(TAG, "请求总次数"+totalCount);
		} catch (Exception e) {
			UserApp.LogD(TAG,"error = "+e);
			notifyMMUAdRequestAdFail();
		}
		
	}

	@Override
	public void onFinishClearCache() {
		UserApp.LogD(TAG, "移除布局");
	}

	/** 广告监听 **/
	DBTListener bannerListener = new DBTListener() {
		@Override
		public void onRecieveFailed(View view, String error) {
			UserApp.LogD(TAG,"mobgi banner onRecieveFailed");
			notifyMMUAdRequestAdFail();
			
			
		}

		@Override
		public void onRecievedSuccess(View view) {
			
			UserApp.LogD(TAG,"mobgi banner onRecievedSuccess");
		}

		@Override
		public void onDisplayed(View view) {
			/** 显示广告 **/
			
			bannerLayout.addView(banner, bannerLayoutParams);
			UserApp.LogD(TAG,"mobgi banner onDisplayed");
			successCount++;
			UserApp.LogD(TAG, "显示Banner"+successCount);
			notifyMMUAdRequestAdSuccess();

		}

		@Override
		public void onClosedAd(View view) {
			// Close, click and the later callback only log or count; none of them notifies the
			// framework.
			UserApp.LogD(TAG,"mobgi banner onClosedAd");
			
		}

		@Override
		public void onClicked(View view) {
			UserApp.LogD("AdsMOGO SDK", "mobgi banner onClicked");
			clickCount++;
			UserApp.LogD(TAG, "点击广告"+clickCount);
			
		}

		@Override
		public void onSpreadPrepareClosed() {
			UserApp.LogD(TAG,"mobgi banner onClosedAdDetails");
		}

		
	};
	


}
