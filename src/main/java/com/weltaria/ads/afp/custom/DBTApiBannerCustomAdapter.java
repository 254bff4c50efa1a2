/*
 * Places a DBTBView banner ad inside a RelativeLayout that is handed to MMU. startRequestAd parses
 * APPID and PLACEMENTID from the JSON config, creates the banner with adapter id 6 and starts
 * loading. It then builds the container and its layout params and registers the container with
 * addAdView. The banner is added to the container only in onDisplayed, which is also where MMU is
 * told the request succeeded. Load failures are reported from onRecieveFailed or from the catch
 * block. bannerLayout and bannerLayoutParams are shared between startRequestAd and that callback.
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

public class DBTApiBannerCustomAdapter extends MMUBannerCustomAdapter
{
	private Activity activity;
	private DBTBView banner;
	
	private static final String TAG = "API Banner";
	private static final int ADAPTERID = 6;

    public static final int ID = 297;


	
	/**
	 * Both stay null until startRequestAd creates them after calling request(); onDisplayed reads
	 * both.
	 */
	private RelativeLayout bannerLayout = null;
	private RelativeLayout.LayoutParams bannerLayoutParams = null;
	/**
	 * Static counters shared by every instance of this class; they are used only in log output.
	 */
	static int totalCount = 0;
	static int successCount = 0;
	static int clickCount = 0;

	DBTListener bannerListener = new DBTListener()
     {
		
		@Override
		public void onSpreadPrepareClosed() {
			UserApp.LogD(TAG, "mobgi banner onClosedAdDetails");
		}
		
		@Override
		public void onRecieveFailed( View view,String error) {
			UserApp.LogD(TAG, "mobgi banner onRecieveFailed");
			notifyMMUAdRequestAdFail();			
			
		}
		
		// Loading alone reports nothing to MMU; success is signalled once the banner is displayed.
		@Override
		public void onRecievedSuccess(View view)
		{
			UserApp.LogD(TAG, "mobgi banner onRecievedSuccess");


		}
		
		@Override
		public void onDisplayed( View view)
		{
			// The container registered with addAdView stays empty until this point, when the
			// banner is placed using the full-width, centred params.
			bannerLayout.addView(banner, bannerLayoutParams);
			UserApp.LogD(TAG, "mobgi banner onDisplayed");
			successCount++;
			UserApp.LogD(TAG, "显示Banner" + successCount);
			notifyMMUAdRequestAdSuccess();


		}
		
		// Close and click events are only logged and counted here; neither is forwarded to MMU.
		@Override
		public void onClosedAd(View view) {
			UserApp.LogD(TAG, "mobgi banner onClosedAd");

		}
		
		@Override
		public void onClicked(View view) {
			UserApp.LogD("AdsMOGO SDK", "mobgi banner onClicked");
			clickCount++;
			UserApp.LogD(TAG, "点击广告" + clickCount);
		}
	};

    public DBTApiBannerCustomAdapter(MMUConfigInterface adapterConfig, SDKEntity.Ration ration) {
        super(adapterConfig, ration);
    }

    @Override
    public void onFinishClearCache() {
        UserApp.LogD(TAG, "移除布局");
    }

    @Override
    public void startRequestAd() {
        activity = getMMUActivity();

        if (getMMUActivity() == null) {
            notifyMMUAdRequestAdFail();
        } else {
            try {
                // Invalid JSON or a missing APPID or PLACEMENTID key throws, and the catch below
                // reports a request failure.
                JSONObject data = new JSONObject(getAPPID());
                UserApp.LogD(TAG, "请求数据" + data);
                String APPID = data.getString("APPID");
                String PLACEMENTID = data.getString("PLACEMENTID");

                banner = new DBTBView(activity, ADAPTERID, APPID, PLACEMENTID);
                banner.setmListener(bannerListener);

                // request() runs before the container and params below are created, and
                // onDisplayed relies on both.
                banner.request();

                DisplayMetrics displayMetrics = new DisplayMetrics();
                // The metrics supply the density used for the height.
                WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // 50dp high, full width, centered horizontally
                int bannerHeight = (int) (100.0F * displayMetrics.density / 2.0F + 0.5F);
                // At density 2.0 the height is 100*2/2+0.5 = 100.5, truncated to 100 px. At 1.5 it
                // is 75.5, so 75 px.
                this.bannerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bannerHeight);
                // At density 3.0 the height formula gives 150.5, which the int cast truncates to
                // 150 px.
                this.bannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                this.bannerLayout = new RelativeLayout(this.activity);
                // MMU receives the container at once, before any banner has been added to it.
                addAdView(this.bannerLayout);
                // Counted only when every step above completed without an exception.
                totalCount++;
                UserApp.LogD(TAG, "请求总次数" + totalCount);
            } catch (Exception e) {
                UserApp.LogD(TAG, "error = " + e);
                notifyMMUAdRequestAdFail();
            }
        }
    }


}
