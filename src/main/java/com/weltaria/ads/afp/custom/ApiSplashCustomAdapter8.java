/*
 * Connects the MMU welcome (splash) adapter to a DBTSView splash ad, using adapter id 12.
 * startRequestAd reads APPID and PLACEMENTID from the JSON config, builds the view, attaches
 * SplashListener and starts loading. The listener then reports display, close, click and load
 * failure to MMU, and no show call is needed. Static counters, shared by all instances, track
 * displays, closes and clicks for the log.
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

public class ApiSplashCustomAdapter8 extends MMUWelcomeCustomAdapter
{

	private static final String TAG = "API splash";
	private static final int ADAPTERID = 12;

    public static final int ID = 322;


	private Activity activity;
	/**
	 * totalCount is incremented on each close, not on each request.
	 */
	static int totalCount = 0;
	static int successCount = 0;
	static int clickCount = 0;

	DBTListener SplashListener= new DBTListener()
     {
		
		@Override
		public void onSpreadPrepareClosed() {
			
		}
		
		@Override
		public void onRecieveFailed( View view,String error) {
			notifyMMUAdRequestAdFail();			
			
		}
		
		// Nothing is reported here; MMU learns of a successful ad through onDisplayed.
		@Override
		public void onRecievedSuccess(View view) {
			
		}
		
		@Override
		public void onDisplayed(View view) {
			notifyMMUAdShowSuccess();
			successCount++;
			UserApp.LogD(TAG, "显示广告:" + successCount);
		}
		
		// Forwards each close to MMU and increments the shared close count.
		@Override
		public void onClosedAd( View view) {
			notifyMMUAdCloseed();
			totalCount++;
			UserApp.LogD(TAG, "关闭广告:" + totalCount);
		}
		
		@Override
		public void onClicked(View view)
		{
			notifyMMUAdClicked();
			UserApp.LogD("AdsMOGO SDK", "mobgi banner onClicked");
			clickCount++;
			UserApp.LogD(TAG, "点击广告" + clickCount);
		}


	};

    public ApiSplashCustomAdapter8(MMUConfigInterface adapterConfig, SDKEntity.Ration ration) {
        super(adapterConfig, ration);
    }

    @Override
    public void onFinishClearCache() {
        UserApp.LogD(TAG, "关闭广告");
    }

    @Override
    public void startRequestAd() {
        // The view created below is held only as a local, so this adapter keeps no handle on it
        // once request() is called.
        activity = getMMUActivity();
        if (getMMUActivity() == null) {
            notifyMMUAdRequestAdFail();
        } else {
            try {
                // getAPPID() must be a JSON object with string keys APPID and PLACEMENTID. Any
                // exception in this block is printed, logged and reported as a request failure.
                JSONObject data = new JSONObject(getAPPID());
                UserApp.LogD(TAG, "请求数据" + data);

                String APPID = data.getString("APPID");
                String PLACEMENTID = data.getString("PLACEMENTID");
                DBTSView splashView = new DBTSView(activity, ADAPTERID, APPID, PLACEMENTID);
                splashView.setmListener(SplashListener);
                splashView.request();
            } catch (Exception e) {
                e.printStackTrace();
                UserApp.LogD(TAG, "error msg:" + e.toString());
                notifyMMUAdRequestAdFail();
            }

        }

    }
}
