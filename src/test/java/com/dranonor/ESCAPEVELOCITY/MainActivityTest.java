/*
 * Drives MainActivity under Robolectric: start changes its setting fields before onCreate, and the
 * WebView's shadow reports which URL was loaded. start and follow push each shown URL into the
 * shadow's history, so canGoBack, goBack and goBackOrForward have entries to move through. The
 * tests cover links and errors, the title bar, menu actions and sharing, the back key, the
 * launch-counted rating dialog and the banner.
 */
package com.dranonor.ESCAPEVELOCITY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.talderia.the.islands.R;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts MainActivity with its fields set before onCreate; the homepage enters the history. */
	private MainActivity start(Consumer<MainActivity> settings) {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		// Runs on the constructed but not yet created activity, so onCreate sees the changed
		// fields.
		settings.accept(controller.get());
		MainActivity activity = controller.setup().get();
		// Runs queued main-thread work, such as the banner's posted load, before any assertion.
		ShadowLooper.idleMainLooper();
		// The homepage becomes the first history entry, at index 0.
		shadowOf(web(activity)).pushEntryToHistory(shown(activity));
		return activity;
	}

	private WebView web(MainActivity activity) {
		return activity.findViewById(R.id.webView1);
	}

	private String shown(MainActivity activity) {
		return shadowOf(web(activity)).getLastLoadedUrl();
	}

	/** Plays the page's part: the user follows a link, and what the app loads enters the history. */
	private void follow(MainActivity activity, String url) {
		// Calls the client as a clicked link would and requires true, meaning the app loads the
		// link itself.
		assertTrue(shadowOf(web(activity)).getWebViewClient().shouldOverrideUrlLoading(web(activity), url));
		shadowOf(web(activity)).pushEntryToHistory(shown(activity));
	}

	private String shared(MainActivity activity) {
		shadowOf(activity).clickMenuItem(R.id.action_share);
		// The share intent arrives wrapped in a chooser, and its text sits in EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void homePageOpensWithLinksInTheAppAndErrorsShown() {
		MainActivity activity = start(a -> { });
		assertEquals(Appcontent.webUrl, shown(activity));
		assertTrue(web(activity).getSettings().getJavaScriptEnabled());
		follow(activity, Appcontent.webUrl + "/menu");
		assertEquals(Appcontent.webUrl + "/menu", shown(activity));

		// Any error code gives the same toast, the configured connection error message.
		shadowOf(web(activity)).getWebViewClient().onReceivedError(web(activity), -2, "host lookup", Appcontent.webUrl);
		assertEquals(Appcontent.connectionErrorMessage, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void topBarShowsAppNameOnlyWhenActive() {
		MainActivity activity = start(a -> a.appName = "Kitchen");
		assertTrue(activity.getActionBar().isShowing());
		assertEquals("Kitchen", activity.getTitle().toString());
		// Without the title feature there is no action bar, so getActionBar returns null.
		assertNull(start(a -> a.topBarActive = false).getActionBar());
	}

	@Test
	public void optionsMenuLoadsHomeAndContactAndShares() {
		MainActivity activity = start(a -> a.optionMenuActive = false);
		RoboMenu menu = new RoboMenu(activity);
		assertFalse(activity.onCreateOptionsMenu(menu));
		assertEquals(0, menu.size());

		activity = start(a -> { });
		// The same menu, still empty from the refused call, now holds the three inflated items.
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(3, menu.size());
		// clickMenuItem goes through onOptionsItemSelected, which loads the URL.
		shadowOf(activity).clickMenuItem(R.id.action_contact);
		assertEquals(Appcontent.contactUrl, shown(activity));
		shadowOf(activity).clickMenuItem(R.id.action_home);
		assertEquals(Appcontent.webUrl, shown(activity));

		follow(activity, Appcontent.webUrl + "/menu");
		assertEquals("shareUrl \"null\": the page shown", Appcontent.shareMessage + Appcontent.webUrl + "/menu", shared(activity));
		assertEquals(Appcontent.shareMessage + "http://share.example", shared(start(a -> a.shareUrl = "http://share.example")));
	}

	@Test
	public void backKeyGoesToLastPageOrHomeThenLeaves() {
		MainActivity activity = start(a -> { });
		// History is homepage, a, b, with b at index 2. The first back goes to a and the second
		// reaches the homepage at index 0. The third finds canGoBack false and finishes the
		// activity.
		follow(activity, "http://a.example");
		follow(activity, "http://b.example");
		activity.onBackPressed();
		assertEquals("http://a.example", web(activity).getUrl());
		activity.onBackPressed();
		activity.onBackPressed();
		assertTrue("on the homepage the back key leaves", activity.isFinishing());

		activity = start(a -> a.saveLastUrl = false);
		follow(activity, "http://a.example");
		follow(activity, "http://b.example");
		// From index 2, goBackOrForward(-2) jumps straight to the homepage, and the activity stays
		// open.
		activity.onBackPressed();
		assertEquals(Appcontent.webUrl, web(activity).getUrl());
		assertFalse(activity.isFinishing());

		activity = start(a -> a.onePageApp = true);
		follow(activity, "http://a.example");
		activity.onBackPressed();
		assertTrue("a one page app leaves at once", activity.isFinishing());
	}

	@Test
	public void rateDialogAtTheSetLaunchOpensTheMarket() {
		// The launch count lives in preferences that last for the whole test, so the starts count
		// 1, 2, 3, 4, 5 in order. Launch 1 has rating off and launch 2 is below 3. Launch 3 shows
		// the dialog, launch 4 passes it, and launch 5 matches the new setting of 5.
		start(a -> a.usesBeforeRateLaunch = 1);
		start(a -> { a.rateActive = true; a.usesBeforeRateLaunch = 3; });
		assertNull("none while off, none before launch 3", ShadowAlertDialog.getLatestAlertDialog());

		MainActivity activity = start(a -> { a.rateActive = true; a.usesBeforeRateLaunch = 3; });
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Lets the dismissal run before the dialog is checked.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		start(a -> { a.rateActive = true; a.usesBeforeRateLaunch = 3; });
		// Launch 4 made no new dialog, so the latest is still the one from launch 3.
		assertSame("only at launch 3", dialog, ShadowAlertDialog.getLatestAlertDialog());

		activity = start(a -> { a.rateActive = true; a.usesBeforeRateLaunch = 5; });
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + Appcontent.packageName, market.getDataString());
	}

	@Test
	public void bannerUnderTheWebsiteWhenActive() {
		LinearLayout layout = start(a -> { }).findViewById(R.id.mainLayout);
		// With the banner off, mainLayout holds only the WebView.
		assertEquals(1, layout.getChildCount());

		layout = start(a -> { a.admobBannerActive = true; a.admobBannerID = "banner-unit"; }).findViewById(R.id.mainLayout);
		assertTrue(layout.getChildAt(0) instanceof WebView);
		AdView banner = (AdView) layout.getChildAt(1);
		assertEquals("banner-unit", banner.getAdUnitId());
		// Visible because start already ran the banner's posted load.
		assertEquals(View.VISIBLE, banner.getVisibility());
	}
}
