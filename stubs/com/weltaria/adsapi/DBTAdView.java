/*
 * Stand-in for the DBT ad API (an ad service no registry serves): only what the custom adapters
 * use. Not the API itself. No network: an ad source with an app id and a placement id always has
 * an ad, and the answer comes later on the main thread, as a network answer would.
 */
package com.weltaria.adsapi;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.weltaria.adsapi.interfaces.DBTListener;

/** The shared base of DBTBView, DBTIView and DBTSView. */
public abstract class DBTAdView extends View {
	private final int adapterId;
	private final String appId;
	private final String placementId;
	protected DBTListener listener;
	private boolean received;

	protected DBTAdView(Activity activity, int adapterId, String appId, String placementId) {
		super(activity);
		this.adapterId = adapterId;
		this.appId = appId;
		this.placementId = placementId;
		setOnClickListener(v -> listener.onClicked(this));
	}

	public void setmListener(DBTListener listener) {
		this.listener = listener;
	}

	/** Asks for an ad; the listener hears the answer once the main looper runs. */
	public void request() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(placementId)) {
				listener.onRecieveFailed(this, "adapter " + adapterId + ": no ad without an app id and a placement id");
				return;
			}
			received = true;
			listener.onRecievedSuccess(this);
			onReceived();
		});
	}

	/** What happens once an ad has come. */
	protected abstract void onReceived();

	/** Shows the ad over the activity, once it has come; dismissing it closes the ad. */
	protected void show() {
		if (!received) {
			return;
		}
		Dialog dialog = new Dialog(getContext());
		dialog.setContentView(this);
		dialog.setOnDismissListener(d -> listener.onClosedAd(this));
		dialog.show();
		listener.onDisplayed(this);
	}
}
