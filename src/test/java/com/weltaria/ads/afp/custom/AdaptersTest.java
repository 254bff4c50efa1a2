/*
 * Drives each named custom adapter through the calls the MMU SDK makes, with a Mmu recorder on the
 * SDK side, and checks the exact sequence of notices each adapter reports. Every test loops over a
 * name list and reuses request, which builds the adapter, starts its request and drains the main
 * looper so that answers posted there arrive before any assertion. Banners are checked for layout,
 * interstitials for load then show, and splashes for showing straight after load.
 */
package com.weltaria.ads.afp.custom;

import static com.alimama.config.MMUConfigInterface.Notice.CLICKED;
import static com.alimama.config.MMUConfigInterface.Notice.CLOSED;
import static com.alimama.config.MMUConfigInterface.Notice.REQUEST_FAIL;
import static com.alimama.config.MMUConfigInterface.Notice.REQUEST_SUCCESS;
import static com.alimama.config.MMUConfigInterface.Notice.SHOW_SUCCESS;
import static com.weltaria.ads.afp.custom.AdsExample.create;
import static com.weltaria.ads.afp.custom.AdsExample.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alimama.config.MMUConfigInterface.Notice;
import com.alimama.config.custom.MMUCustomAdapter;
import com.alimama.config.custom.MMUInterstitialCustomAdapter;
import com.weltaria.adsapi.DBTBView;
import com.weltaria.ads.afp.custom.AdsExample.Mmu;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The adapters as the MMU SDK drives them, at density 1.5 (hdpi). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class AdaptersTest {
	/**
	 * Carries both an app id and a placement id. NO_PLACEMENT below is well-formed JSON with an
	 * empty placement id, so any failure it causes comes from the empty value and not from
	 * parsing.
	 */
	static final String GOOD = "{\"APPID\":\"demo\",\"PLACEMENTID\":\"home\"}";
	static final String NO_PLACEMENT = "{\"APPID\":\"demo\",\"PLACEMENTID\":\"\"}";
	/**
	 * Simple class names that create resolves in this test's package.
	 */
	static final String[] BANNERS = { "ZXApiBannerCustomAdapter", "YZApiBannerCustomAdapter",
			"DBTApiBannerCustomAdapter", "AdViewApiBannerCustomAdapter", "ApiBannerCustomAdapter7",
			"ApiBannerCustomAdapter8" };
	static final String[] INTERSTITIALS = { "ZXApiInterstitialCustomAdapter",
			"YZApiInterstitialCustomAdapter", "DBTApiInterstitialCustomAdapter",
			"AdViewApiInterstitialCustomAdapter", "ApiInterstitialCustomAdapter7",
			"ApiInterstitialCustomAdapter8" };
	static final String[] SPLASHES = { "YZApiSplashCustomAdapter", "UYApiSplashCustomAdapter",
			"AdViewApiSplashCustomAdapter", "ApiSplashCustomAdapter7", "ApiSplashCustomAdapter8" };

	private Activity activity;
	/**
	 * The adapter from the latest request call, kept so that interstitial tests can call
	 * startShowAd on it afterwards.
	 */
	private MMUCustomAdapter adapter;

	@Before
	public void setUp() {
		// setup() brings the activity up to resumed, so adapters can add views to it and open
		// dialogs over it.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private Mmu request(String name, Activity activity, String key) throws Exception {
		Mmu mmu = new Mmu(activity);
		adapter = create(name, mmu, key);
		adapter.startRequestAd();
		// Without this drain, answers posted to the main looper would not have run, and notices
		// would still be empty.
		idle();
		return mmu;
	}

	/** Clicks the ad that shows in the latest dialog, then closes it. */
	private void clickAndClose(String name, Mmu mmu, Notice... before) {
		// Checks the earlier notices first, so that the CLICKED and CLOSED added below can only
		// come from this click and dismiss.
		assertEquals(name, List.of(before), mmu.notices);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
		dialog.dismiss();
		idle();
		// For an interstitial, before is [REQUEST_SUCCESS, SHOW_SUCCESS], so the expected list is
		// [REQUEST_SUCCESS, SHOW_SUCCESS, CLICKED, CLOSED].
		List<Notice> expected = new ArrayList<>(List.of(before));
		expected.addAll(List.of(CLICKED, CLOSED));
		assertEquals(name, expected, mmu.notices);
	}

	@Test
	public void bannerWithAGoodKeyIsPutFullWidth50dpHighAndCentred() throws Exception {
		for (String name : BANNERS) {
			Mmu mmu = request(name, activity, GOOD);
			assertEquals(name, List.of(REQUEST_SUCCESS), mmu.notices);
			// The first view handed to addAdView must be a container whose only child is the
			// banner.
			RelativeLayout container = (RelativeLayout) mmu.added.get(0);
			assertEquals(name, 1, container.getChildCount());
			View banner = container.getChildAt(0);
			assertTrue(name, banner instanceof DBTBView);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
			assertEquals(name, ViewGroup.LayoutParams.MATCH_PARENT, params.width);
			// At hdpi, density is 1.5, so a 50dp height becomes 50 × 1.5 = 75 px.
			assertEquals(name, 75, params.height);
			assertEquals(name, RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
		}
	}

	@Test
	public void bannerRequestFails() throws Exception {
		for (String name : BANNERS) {
			// An empty placement id must give a single REQUEST_FAIL.
			assertEquals(name, List.of(REQUEST_FAIL), request(name, activity, NO_PLACEMENT).notices);
			// Truncated JSON and JSON with no PLACEMENTID must also fail, and no view may be
			// added.
			for (String bad : new String[] { "{\"APPID\":", "{\"APPID\":\"demo\"}" }) {
				Mmu mmu = request(name, activity, bad);
				assertEquals(name, List.of(REQUEST_FAIL), mmu.notices);
				assertTrue(name, mmu.added.isEmpty());
			}
			// A null activity must fail even when the key is good.
			assertEquals(name, List.of(REQUEST_FAIL), request(name, null, GOOD).notices);
		}
	}

	@Test
	public void interstitialLoadsShowsIsClickedAndCloses() throws Exception {
		for (String name : INTERSTITIALS) {
			Mmu mmu = request(name, activity, GOOD);
			assertEquals(name, List.of(REQUEST_SUCCESS), mmu.notices);
			((MMUInterstitialCustomAdapter) adapter).startShowAd();
			idle();
			clickAndClose(name, mmu, REQUEST_SUCCESS, SHOW_SUCCESS);
		}
	}

	@Test
	public void interstitialShownWithNoRequestFails() throws Exception {
		for (String name : INTERSTITIALS) {
			Mmu mmu = new Mmu(activity);
			((MMUInterstitialCustomAdapter) create(name, mmu, GOOD)).startShowAd();
			assertEquals(name, List.of(REQUEST_FAIL), mmu.notices);
			mmu = request(name, activity, NO_PLACEMENT);
			((MMUInterstitialCustomAdapter) adapter).startShowAd();
			idle();
			assertEquals(name, List.of(REQUEST_FAIL), mmu.notices);
			// No dialog is made anywhere in this test, so the latest dialog must stay null.
			assertNull(name, ShadowDialog.getLatestDialog());
		}
	}

	@Test
	public void splashShowsAtOnceIsClickedAndCloses() throws Exception {
		for (String name : SPLASHES) {
			// A splash shows as soon as it loads, so SHOW_SUCCESS is the only notice before the
			// click, with no REQUEST_SUCCESS.
			clickAndClose(name, request(name, activity, GOOD), SHOW_SUCCESS);
		}
	}

	@Test
	public void splashRequestFails() throws Exception {
		for (String name : SPLASHES) {
			for (String bad : new String[] { NO_PLACEMENT, "{\"APPID\":", "{\"APPID\":\"demo\"}" }) {
				assertEquals(name, List.of(REQUEST_FAIL), request(name, activity, bad).notices);
			}
		}
	}
}
