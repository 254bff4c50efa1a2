/*
 * Stand-in for the DBT ad API (an ad service no registry serves): only what the custom adapters
 * use. Not the API itself.
 */
package com.weltaria.adsapi.interfaces;

import android.view.View;

/** Hears what happens to one DBT ad view. */
public interface DBTListener {
	void onRecieveFailed(View view, String reason);

	void onRecievedSuccess(View view);

	void onDisplayed(View view);

	void onClosedAd(View view);

	void onClicked(View view);

	void onSpreadPrepareClosed();
}
