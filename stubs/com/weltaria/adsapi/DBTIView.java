/*
 * Stand-in for the DBT ad API (an ad service no registry serves): only what the custom adapters
 * use. Not the API itself.
 */
package com.weltaria.adsapi;

import android.app.Activity;

/** An interstitial: once it has come, it waits for show(). */
public class DBTIView extends DBTAdView {

	public DBTIView(Activity activity, int adapterId, String appId, String placementId) {
		super(activity, adapterId, appId, placementId);
	}

	@Override
	protected void onReceived() {
	}

	@Override
	public void show() {
		super.show();
	}
}
