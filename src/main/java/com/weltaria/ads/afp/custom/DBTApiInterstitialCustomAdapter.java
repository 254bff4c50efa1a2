/*
 * Connects the MMU interstitial adapter lifecycle to a DBTIView ad, using adapter id 6.
 * startRequestAd parses APPID and PLACEMENTID from the JSON returned by getAPPID(), builds the
 * view, attaches instertitialListener and calls request(). The listener passes load success, load
 * failure, display, click and close back to MMU. startShowAd shows the view that the latest
 * startRequestAd stored in instertitial, so requesting must come first.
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

public class DBTApiInterstitialCustomAdapter extends MMUInterstitialCustomAdapter
{
	private Activity activity;
	private DBTIView instertitial;
	private static final String TAG = "API Instertitial";
	private static final int ADAPTERID = 6;

    public static final int ID = 297;


	/**
	 * Static, so all instances of this class in the process share these counts; they only grow and
	 * serve the log messages.
	 */
	static int totalCount = 0;
	static int successCount = 0;
	static int clickCount = 0;

	DBTListener instertitialListener = new DBTListener()
     {
		
		@Override
		public void onSpreadPrepareClosed() {
			UserApp.LogD(TAG, "onSpreadPrepareClosed");

		}
		
		@Override
		public void onRecieveFailed( View view,String msg) {
			UserApp.LogD(TAG, "onRecieveFailed");
			notifyMMUAdRequestAdFail();
		}
		
		// MMU is told of a successful request only from here, after the SDK has loaded the ad.
		@Override
		public void onRecievedSuccess(View view) {
			UserApp.LogD(TAG, "onRecievedSuccess");
			notifyMMUAdRequestAdSuccess();
			UserApp.LogD(TAG, "请求总次数" + totalCount);
		}
		
		@Override
		public void onDisplayed(View view) {
			UserApp.LogD(TAG, "onDisplayed");
			notifyMMUAdShowSuccess();
			successCount++;
			UserApp.LogD(TAG, "显示次数" + successCount);
		}
		
		@Override
		public void onClosedAd( View view) {
			UserApp.LogD(TAG, "onClosedAd");
			notifyMMUAdCloseed();

			
		}
		
		@Override
		public void onClicked(View view)
		{
			UserApp.LogD(TAG, "onClicked");
			notifyMMUAdClicked();
			clickCount++;
			UserApp.LogD(TAG, "点击广告次数:" + clickCount);
		}


	};
	public DBTApiInterstitialCustomAdapter(MMUConfigInterface adapterConfig, SDKEntity.Ration ration) {
		super(adapterConfig, ration);
	}

	@Override
	public void sendAdapterCancel() {

	}

	@Override
	public void startRequestAd() {
		
		activity = getMMUActivity();
		
		if (activity == null) {
			notifyMMUAdRequestAdFail();
		} else {
			try {
				// A malformed config or an absent APPID or PLACEMENTID key raises JSONException,
				// which is caught and reported as a request failure.
				JSONObject data = new JSONObject(getAPPID());
				
				UserApp.LogD(TAG,"请求数据" + data);

				String APPID = data.getString("APPID");
				String PLACEMENTID = data.getString("PLACEMENTID");

				// Replaces any earlier view, so a later show uses this one.
				instertitial = new DBTIView(activity, ADAPTERID,APPID, PLACEMENTID);
				instertitial.setmListener(instertitialListener);
				instertitial.request();
				// Counts calls whose request() returned normally; later load failures are still
				// included.
				totalCount++;
				UserApp.LogD(TAG, "请求总次数" + totalCount);

			} catch (Exception e) {
				e.printStackTrace();
				notifyMMUAdRequestAdFail();
			}
		}

	}

	@Override
	public void startShowAd() {

		Activity activity = getMMUActivity();
		// A missing or finishing activity, or no stored view, leads to a failure notification and
		// no show() call.
		if (activity == null || activity.isFinishing()|| instertitial == null) {
			notifyMMUAdRequestAdFail();
		} else {
			if (instertitial != null) {
				instertitial.show();
				UserApp.LogD(TAG, "展示广告数据");
			}

		}
	}

	@Override
	public void onFinishClearCache() {
		UserApp.LogD(TAG, "销毁广告数据");
	}

}
