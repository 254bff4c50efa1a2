/*
 * Stand-in for the Alimama MMU ad-mediation SDK (no registry serves it): only what the custom
 * adapters use. Not the SDK itself.
 */
package com.alimama.config.custom;

import android.app.Activity;
import android.view.View;

import com.alimama.config.MMUConfigInterface;
import com.alimama.config.MMUConfigInterface.Notice;
import com.taobao.newxp.network.SDKEntity;

/** The shared base of the banner, interstitial and welcome (splash) custom adapters. */
public abstract class MMUCustomAdapter {
	private final MMUConfigInterface configInterface;
	private final SDKEntity.Ration ration;

	protected MMUCustomAdapter(MMUConfigInterface configInterface, SDKEntity.Ration ration) {
		this.configInterface = configInterface;
		this.ration = ration;
	}

	public abstract void startRequestAd();

	public abstract void onFinishClearCache();

	public Activity getMMUActivity() {
		return configInterface.getActivity();
	}

	public String getAPPID() {
		return ration.key;
	}

	public void addAdView(View view) {
		configInterface.addAdView(view);
	}

	public void notifyMMUAdRequestAdSuccess() {
		configInterface.onNotice(Notice.REQUEST_SUCCESS);
	}

	public void notifyMMUAdRequestAdFail() {
		configInterface.onNotice(Notice.REQUEST_FAIL);
	}

	public void notifyMMUAdShowSuccess() {
		configInterface.onNotice(Notice.SHOW_SUCCESS);
	}

	public void notifyMMUAdClicked() {
		configInterface.onNotice(Notice.CLICKED);
	}

	public void notifyMMUAdCloseed() {
		configInterface.onNotice(Notice.CLOSED);
	}
}
