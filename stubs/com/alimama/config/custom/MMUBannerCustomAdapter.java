/*
 * Stand-in for the Alimama MMU ad-mediation SDK (no registry serves it): only what the custom
 * adapters use. Not the SDK itself.
 */
package com.alimama.config.custom;

import com.alimama.config.MMUConfigInterface;
import com.taobao.newxp.network.SDKEntity;

public abstract class MMUBannerCustomAdapter extends MMUCustomAdapter {

	public MMUBannerCustomAdapter(MMUConfigInterface configInterface, SDKEntity.Ration ration) {
		super(configInterface, ration);
	}
}
