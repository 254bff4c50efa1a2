/*
 * Stand-in for the DBT ad API (an ad service no registry serves): only what the custom adapters
 * use. Not the API itself.
 */
package com.weltaria.adsapi;

import android.app.Activity;

/** A banner: once it has come, it is displayed where its caller puts it. */
public class DBTBView extends DBTAdView {

	public DBTBView(Activity activity, int adapterId, String appId, String placementId) {
		super(activity, adapterId, appId, placementId);
	}

	@Override
	protected void onReceived() {
		listener.onDisplayed(this);
	}
}
