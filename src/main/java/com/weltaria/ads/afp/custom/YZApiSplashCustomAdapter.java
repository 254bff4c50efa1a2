/*
 * Requests a splash ad through DBTSView and reports its lifecycle to the MMU welcome-ad framework.
 * startRequestAd takes the activity, parses APPID and PLACEMENTID from getAPPID's JSON, and starts
 * a DBTSView with SplashListener attached. The listener maps failure, display, close and click to
 * notifyMMU calls, while receipt is ignored. Static counters are shared by all instances and only
 * logged; any error before the request is reported as a request failure.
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
 * API开屏广告自定义平台
 */
public class YZApiSplashCustomAdapter extends MMUWelcomeCustomAdapter {
	private static final String TAG = "API splash";
	/**
	 * 自定义平台ID
	 */
	public static final int ID = 295; 
	/**
	 * Given to the DBTSView constructor alongside the parsed app and placement ids.
	 */
	private static final int ADAPTERID = 4;
	
	/** 当前Activity引用 **/
	private Activity activity;
	 /**
	  * Static counters shared by every instance of the class, used only in log output.
	  */
	 static int totalCount =0;
	 static int successCount =0;
	 static int clickCount =0;
	public YZApiSplashCustomAdapter(MMUConfigInterface mMUConfigInterface,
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
			// The config must be JSON text with string keys APPID and PLACEMENTID; otherwise an
			// exception goes to the catch, which reports a request failure.
			JSONObject obj = new JSONObject(getAPPID());
			UserApp.LogD(TAG, "请求数据"+obj);
			String app= obj.getString("APPID");
			String placeMent =obj.getString("PLACEMENTID");
			DBTSView splash = new DBTSView(activity,ADAPTERID,app, placeMent);
			splash.setmListener(SplashListener);
			// The splash view is kept only in this local, so after this point the listener
			// callbacks are the adapter's only link to it.
			splash.request();
		} catch (Exception e) {
			e.printStackTrace();
			UserApp.LogD(TAG,"error msg:"+e.toString());
			notifyMMUAdRequestAdFail();

		}
		
	}
	
	@Override
	public void onFinishClearCache() {
		UserApp.LogD(TAG, "关闭广告");
	}
	
	/** 广告监听 **/
	DBTListener SplashListener = new DBTListener() {
		

		@Override
		public void onRecieveFailed(View view, String error) {
			notifyMMUAdRequestAdFail();

		}

		// Does nothing, so the framework is told of success only once the view reports it was
		// displayed.
		@Override
		public void onRecievedSuccess(View view) {
			
		}

		@Override
		public void onDisplayed(View view) {
			notifyMMUAdShowSuccess();
			successCount++;
			UserApp.LogD(TAG, "显示广告:"+successCount);
		}

		@Override
		public void onClosedAd(View view) {
			notifyMMUAdCloseed();
			// totalCount grows on each close here, so it counts closed splashes rather than
			// requests.
			totalCount++;
			UserApp.LogD(TAG, "关闭广告:"+totalCount);
		}

		@Override
		public void onClicked(View view) {
			notifyMMUAdClicked();
			UserApp.LogD("AdsMOGO SDK", "mobgi banner onClicked");
			clickCount++;
			UserApp.LogD(TAG, "点击广告"+clickCount);
			
			
		}

		@Override
		public void onSpreadPrepareClosed() {
			
		}



	};
	
}
