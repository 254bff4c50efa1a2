/*
 * Wraps a DBTIView interstitial as an MMU interstitial adapter with a two-step flow.
 * startRequestAd loads the ad with the APPID and PLACEMENTID parsed from getAPPID's JSON and keeps
 * the view in instertitial. startShowAd, a separate call, shows that stored view.
 * instertitialListener forwards receive, display, close and click events to the framework, and
 * static counters shared across instances are only logged.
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
 * API 插屏广告自定义平台
 */
public class YZApiInterstitialCustomAdapter extends
		MMUInterstitialCustomAdapter {
	private static final String TAG = "API Instertitial";
	/**
	 * The same ID and adapter id as the YZ banner and splash adapters.
	 */
	public static final int ID = 295;
	private static final int ADAPTERID = 4;
	/** 当前插屏广告引用 **/
	private Activity activity;
	private DBTIView instertitial;
	static int totalCount =0;
	static int successCount =0;
	static int clickCount =0;

	public YZApiInterstitialCustomAdapter(
			MMUConfigInterface mMUConfigInterface, SDKEntity.Ration ration) {
		super(mMUConfigInterface, ration);
	
	}

	@Override
	public void startRequestAd() {
		activity = getMMUActivity();
		if(activity==null)
		{
			notifyMMUAdRequestAdFail();
			return;
		}
		try {
			// Needs string keys APPID and PLACEMENTID; a parse failure or missing key falls to the
			// catch and is reported as a request failure.
			JSONObject obj = new JSONObject(getAPPID());
			UserApp.LogD(TAG, "请求数据"+obj);
			String app= obj.getString("APPID");
			String placeMent =obj.getString("PLACEMENTID");
			instertitial = new DBTIView(activity,ADAPTERID,app, placeMent);
			instertitial.setmListener(instertitialListener);
			
			instertitial.request();
			// Counts requests sent without an exception; onRecievedSuccess logs this same count.
			totalCount++;
			UserApp.LogD(TAG, "请求总次数"+totalCount);
		} catch (Exception e) {
			e.printStackTrace();
			notifyMMUAdRequestAdFail();
		}
		
	}

	@Override
	public void sendAdapterCancel() {

	}

	@Override
	public void startShowAd() {

		Activity activity = getMMUActivity();
		// Showing needs a live, non-finishing activity and a view stored by an earlier
		// startRequestAd; if either is missing, a request failure is reported instead.
		if(activity==null||(activity.isFinishing())||instertitial==null)
		{
			notifyMMUAdRequestAdFail();
			return;
		}
		if (instertitial!=null) {
			instertitial.show();
			UserApp.LogD(TAG,"展示广告数据");
			
		}
		

	}
	/** 监听 **/
	DBTListener instertitialListener = new DBTListener() {
		@Override
		public void onRecieveFailed(View view, String error) {
			UserApp.LogD(TAG, "onRecieveFailed");
			notifyMMUAdRequestAdFail();
		
		
		}

		@Override
		public void onRecievedSuccess(View view) {
			UserApp.LogD(TAG, "onRecievedSuccess");
			// Receipt is reported as request success; display is reported separately in
			// onDisplayed.
			notifyMMUAdRequestAdSuccess();
			UserApp.LogD(TAG, "请求总次数"+totalCount);
			
		}

		@Override
		public void onDisplayed(View view) {
			UserApp.LogD(TAG, "onDisplayed");
			notifyMMUAdShowSuccess();
			successCount++;
			UserApp.LogD(TAG, "显示次数"+successCount);
	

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
			UserApp.LogD(TAG, "点击广告次数:" + clickCount);

		}

        
		@Override
		public void onSpreadPrepareClosed() {
			UserApp.LogD(TAG, "onSpreadPrepareClosed");
			
		}
		
		
	};
	
	@Override
	public void onFinishClearCache() {
		UserApp.LogD(TAG, "销毁广告数据");

	}

}
