/*
 * Stand-in for the DBT ad API (an ad service no registry serves): only what the custom adapters
 * use. Not the API itself.
 */
package com.weltaria.adsapi;

import android.app.Activity;

/** A splash: once it has come, it shows itself at once. */
public class DBTSView extends DBTAdView {

	public DBTSView(Activity activity, int adapterId, String appId, String placementId) {
		super(activity, adapterId, appId, placementId);
	}

	@Override
	protected void onReceived() {
		show();
	}
}
