/*
 * Connects one interstitial ad source to the MMU mediation framework in two phases. startRequestAd
 * builds a DBTIView from the APPID and PLACEMENTID in getAPPID()'s JSON and starts a load. The
 * framework later calls startShowAd to display it. Listener callbacks map one-to-one onto
 * framework notifications for load success or failure, display, close and click.
 */
package com.weltaria.ads.afp.custom;

import android.app.Activity;
import android.view.View;

import com.alimama.config.MMUConfigInterface;
import com.alimama.config.custom.MMUInterstitialCustomAdapter;
import com.weltaria.adsapi.DBTIView;
import com.weltaria.adsapi.interfaces.DBTListener;
import com.weltaria.common.UserApp;
import com.taobao.newxp.network.SDKEntity;

import org.json.JSONObject;

/**
 * Api 插屏广告配置
 */
public class AdViewApiInterstitialCustomAdapter extends
		MMUInterstitialCustomAdapter {

	private static final int ADAPTERID = 9; // 广告id
	public final static int ID = 319; // APi ID

	private static final String TAG = "API Instertitial";

	private DBTIView instertitial = null;
	private Activity activity;
	static int totalCount = 0;
	static int successCount = 0;
	static int clickCount = 0;

	public AdViewApiInterstitialCustomAdapter(MMUConfigInterface configInterface,
			SDKEntity.Ration ration) {
		super(configInterface, ration);
	}

	@Override
	public void sendAdapterCancel() {
	}

	@Override
	public void startRequestAd() {
		activity = getMMUActivity();
		if (activity == null) {
			notifyMMUAdRequestAdFail();
			return;
		}
		try {
			JSONObject json = new JSONObject(getAPPID());

			UserApp.LogD(TAG, "请求数据" + json);

			String APPID = json.getString("APPID");
			String PLACEMENTID = json.getString("PLACEMENTID");

			instertitial = new DBTIView(activity, ADAPTERID, APPID,
					PLACEMENTID);
			//监听
			instertitial.setmListener(instertitialListener);
			// 请求数据
			instertitial.request();
			
			// This counts requests issued, not loads that succeeded; a parse failure above skips
			// it.
			totalCount++;
			
			UserApp.LogD(TAG, "请求总次数" + totalCount);

		} catch (Exception e) {
			// Malformed JSON or a missing key lands here and is reported as a failed request.
			e.printStackTrace();
			notifyMMUAdRequestAdFail();
		}
	}

	@Override
	public void startShowAd() {
		Activity activity = getMMUActivity();
		// Showing needs a live, non-finishing activity and a view built by an earlier
		// startRequestAd. Otherwise the attempt is reported through the request-failure
		// notification.
		if (activity == null || activity.isFinishing() || instertitial == null) {
			notifyMMUAdRequestAdFail();
			return;
		}
		instertitial.show();
		UserApp.LogD(TAG, "展示广告数据");
	}

	@Override
	public void onFinishClearCache() {
		UserApp.LogD(TAG, "销毁广告数据");
	}

	DBTListener instertitialListener = new DBTListener() {
		
		@Override
		public void onSpreadPrepareClosed() {
			UserApp.LogD(TAG, "onSpreadPrepareClosed");
		}
		
		@Override
		public void onRecievedSuccess(View view) {
			UserApp.LogD(TAG, "onRecievedSuccess");
			// Load success is reported here, before any show. Display success comes separately
			// from onDisplayed.
			notifyMMUAdRequestAdSuccess();
			UserApp.LogD(TAG, "请求总次数" + totalCount);

		}
		
		@Override
		public void onRecieveFailed(View view, String error) {
			UserApp.LogD(TAG, "onRecieveFailed");
			notifyMMUAdRequestAdFail();

		}
		
		@Override
		public void onDisplayed(View view) {
			UserApp.LogD(TAG, "onDisplayed");

			notifyMMUAdShowSuccess();
			successCount++;
			UserApp.LogD(TAG, "显示次数"  + successCount);
		}
		
		@Override
		public void onClosedAd(View view) {
			UserApp.LogD(TAG, "onClosedAd");

			notifyMMUAdCloseed();

		}
		
		@Override
		public void onClicked(View view) {
			UserApp.LogD(TAG, "onClicked");

			notifyMMUAdClicked();
			
			clickCount++;
			UserApp.LogD(TAG, "点击广告次数:"+clickCount);

		}
	};

}
