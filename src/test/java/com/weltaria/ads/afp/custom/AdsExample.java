/*
 * Holds the shared harness: the Mmu recorder on the SDK side, a reflective factory for adapters,
 * and a drain for the main looper. It also has one test that runs a single adapter, chosen by the
 * adapter and appid system properties. run follows the SDK's order: it requests, drains the looper
 * and, for an interstitial, shows and drains again.
 */
package com.weltaria.ads.afp.custom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alimama.config.MMUConfigInterface;
import com.alimama.config.custom.MMUCustomAdapter;
import com.alimama.config.custom.MMUInterstitialCustomAdapter;
import com.taobao.newxp.network.SDKEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs one custom adapter as the MMU SDK does:
 * mvn -B -ntp test -Dtest=AdsExample -Dadapter=ZXApiBannerCustomAdapter '-Dappid={"APPID":"demo","PLACEMENTID":"home"}'
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {

	/** The MMU SDK's side: the activity, where added views go, and the notices it hears. */
	static class Mmu implements MMUConfigInterface {
		final Activity activity;
		/**
		 * Views from addAdView, in the order they were added, so tests can inspect the first one.
		 */
		final List<View> added = new ArrayList<>();
		final List<Notice> notices = new ArrayList<>();

		Mmu(Activity activity) {
			this.activity = activity;
		}

		@Override
		public Activity getActivity() {
			return activity;
		}

		@Override
		public void addAdView(View view) {
			added.add(view);
			// Also attaches the view to the activity's window, full width and wrap-content height,
			// so it takes part in layout.
			activity.addContentView(view, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		@Override
		public void onNotice(Notice notice) {
			// Notices are kept in arrival order, and tests compare the whole list.
			notices.add(notice);
			System.out.println("MMU notice: " + notice);
		}
	}

	/** Creates the named adapter with a Ration that carries the given key. */
	static MMUCustomAdapter create(String adapter, Mmu mmu, String key) throws Exception {
		SDKEntity.Ration ration = new SDKEntity.Ration();
		// The key reaches the adapter through getAPPID, which returns ration.key.
		ration.key = key;
		// Resolves the name in AdsExample's package and needs a public (MMUConfigInterface,
		// Ration) constructor. An unknown name throws ClassNotFoundException.
		return (MMUCustomAdapter) Class.forName(AdsExample.class.getPackage().getName() + "." + adapter)
				.getConstructor(MMUConfigInterface.class, SDKEntity.Ration.class)
				.newInstance(mmu, ration);
	}

	static void idle() {
		// Runs every task that is due on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void run() throws Exception {
		// Sends Robolectric's android.util.Log output to standard out.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A missing adapter property makes forName look up a class named null in this package and
		// throw. A missing appid leaves the key null.
		MMUCustomAdapter adapter = create(System.getProperty("adapter"), new Mmu(activity),
				System.getProperty("appid"));
		adapter.startRequestAd();
		idle();
		if (adapter instanceof MMUInterstitialCustomAdapter) {
			((MMUInterstitialCustomAdapter) adapter).startShowAd();
			idle();
		}
	}
}
