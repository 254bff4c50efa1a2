/*
 * Connects one splash ad source to the MMU mediation framework. startRequestAd builds a DBTSView
 * from the APPID and PLACEMENTID in getAPPID()'s JSON, attaches SplashListener and starts a load.
 * The listener turns the view's callbacks into framework failure, show, close and click
 * notifications. The view is held only in a local variable, so once startRequestAd returns the
 * adapter keeps no handle to it.
 */
package com.weltaria.ads.afp.custom;

import android.app.Activity;
import android.view.View;

import com.alimama.config.MMUConfigInterface;
import com.alimama.config.custom.MMUWelcomeCustomAdapter;
import com.weltaria.adsapi.DBTSView;
import com.weltaria.adsapi.interfaces.DBTListener;
import com.weltaria.common.UserApp;
import com.taobao.newxp.network.SDKEntity;

import org.json.JSONObject;

/**
 * API 开屏广告异步加载类
 */
public class AdViewApiSplashCustomAdapter extends MMUWelcomeCustomAdapter {

	private static final int ADAPTERID = 9; // 广告id
	static int totalCount = 0;
	static int successCount = 0;
	static int clickCount = 0;
	public final static int ID = 319; // API ID
	private Activity activity;
	private static final String TAG = "API splash";

	public AdViewApiSplashCustomAdapter(MMUConfigInterface configInterface,
			SDKEntity.Ration ration) {
		super(configInterface, ration);
	}

	@Override
	public void startRequestAd() {
		activity = getMMUActivity();
		// A missing activity fails the request before any JSON is read.
		if (getMMUActivity() == null) {

			notifyMMUAdRequestAdFail();
			return;
		}
		try {
			// getAPPID() must be a JSON object with string keys APPID and PLACEMENTID. Errors here
			// are caught, logged and reported as a request failure below.
			JSONObject json = new JSONObject(getAPPID());

			UserApp.LogD(TAG, "请求数据" + json);

			String APPID = json.getString("APPID");
			String PLACEMENTID = json.getString("PLACEMENTID");
			DBTSView splash = new DBTSView(activity, ADAPTERID, APPID,
					PLACEMENTID);
			// 监听
			splash.setmListener(SplashListener);
			// 请求数据
			splash.request();

		} catch (Exception e) {
			e.printStackTrace();
			UserApp.LogD(TAG, "error msg:" + e.toString());
			notifyMMUAdRequestAdFail();
		}

	}

	@Override
	public void onFinishClearCache() {
		UserApp.LogD(TAG, "关闭广告");
	}

	// 监听
	DBTListener SplashListener = new DBTListener() {

		@Override
		public void onSpreadPrepareClosed() {
		}

		// A completed load sends nothing. The framework first hears of success through
		// notifyMMUAdShowSuccess in onDisplayed.
		@Override
		public void onRecievedSuccess(View view) {

		}

		@Override
		public void onRecieveFailed(View view, String error) {
			notifyMMUAdRequestAdFail();
		}

		@Override
		public void onDisplayed(View view) {
			notifyMMUAdShowSuccess();
			successCount++;
			UserApp.LogD(TAG, "显示广告:" + successCount);
		}

		@Override
		public void onClosedAd(View view) {
			notifyMMUAdCloseed();
			// In this adapter totalCount tallies closes, not requests.
			totalCount++;
			UserApp.LogD(TAG, "关闭广告:" + totalCount);

		}

		@Override
		public void onClicked(View view) {
			// Unlike the banner adapters, this one forwards clicks to the framework as well as
			// counting them.
			notifyMMUAdClicked();
			 UserApp.LogD("AdsMOGO SDK", "mobgi banner onClicked");
			clickCount++;
			UserApp.LogD(TAG, "点击广告" + clickCount);
		}
	};

}
