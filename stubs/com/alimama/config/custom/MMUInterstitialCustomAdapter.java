/*
 * Stand-in for the Alimama MMU ad-mediation SDK (no registry serves it): only what the custom
 * adapters use. Not the SDK itself.
 */
package com.alimama.config.custom;

import com.alimama.config.MMUConfigInterface;
import com.taobao.newxp.network.SDKEntity;

public abstract class MMUInterstitialCustomAdapter extends MMUCustomAdapter {

	public MMUInterstitialCustomAdapter(MMUConfigInterface configInterface, SDKEntity.Ration ration) {
		super(configInterface, ration);
	}

	/** Shows the ad that startRequestAd loaded. */
	public abstract void startShowAd();

	public abstract void sendAdapterCancel();
}
