/*
 * Stand-in for the Alimama MMU ad-mediation SDK (no registry serves it): only what the custom
 * adapters use. Not the SDK itself.
 */
package com.alimama.config;

import android.app.Activity;
import android.view.View;

/** What the mediation side hands a custom adapter. */
public interface MMUConfigInterface {

	/** The notices an adapter sends back. */
	enum Notice {
		REQUEST_SUCCESS, REQUEST_FAIL, SHOW_SUCCESS, CLICKED, CLOSED
	}

	/** The Activity that ads are shown in, or null when there is none. */
	Activity getActivity();

	/** Takes a view that an adapter adds to show its ad in. */
	void addAdView(View view);

	/** Takes each notice. */
	void onNotice(Notice notice);
}
