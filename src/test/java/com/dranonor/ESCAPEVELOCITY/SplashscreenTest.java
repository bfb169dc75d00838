/*
 * Checks Splashscreen under Robolectric by advancing the main looper's clock: nothing starts in
 * the first 3 seconds, and the next screen, chosen by the "Valid" preference, starts by 4. A lost
 * network ends with a toast instead. It also times the interstitial, which shows as an "Ad" toast
 * here, and checks that both option menus inflate. nextActivity is shared with RegistrationTest.
 */
package com.dranonor.ESCAPEVELOCITY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.talderia.the.islands.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {
	private final Context context = RuntimeEnvironment.getApplication();

	static String nextActivity(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// getNextStartedActivity removes the intent it returns, so a second call gives the next
		// start or null.
		return next == null ? null : next.getComponent().getClassName();
	}

	private Splashscreen splash(boolean registrationActive) {
		ActivityController<Splashscreen> controller = Robolectric.buildActivity(Splashscreen.class);
		// Set before setup, so onCreate reads it.
		controller.get().registrationActive = registrationActive;
		controller.setup();
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		return controller.get();
	}

	@Test
	public void appStartsFromItsLauncherAndOpensTheWebsite() {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Splashscreen splash = Robolectric.buildActivity(Splashscreen.class, launch).setup().get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertNull(nextActivity(splash));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertTrue(splash.isFinishing());

		// Built from the very intent the splash started, so the homepage load proves the handoff.
		WebView web = Robolectric.buildActivity(MainActivity.class, next).setup().get().findViewById(R.id.webView1);
		assertEquals(Appcontent.webUrl, shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void splashRoutesByRegistration() {
		assertEquals(Registration.class.getName(), nextActivity(splash(true)));
		// 7 is what a successful registration stores, and it skips Registration even with
		// registration active.
		context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("Valid", 7).commit();
		assertEquals(MainActivity.class.getName(), nextActivity(splash(true)));
	}

	@Test
	public void splashWithoutNetworkShowsErrorAndFinishes() {
		// No active network info makes the device offline.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Splashscreen splash = splash(true);
		assertNull(nextActivity(splash));
		assertEquals(Appcontent.connectionErrorMessage, ShadowToast.getTextOfLatestToast());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void interstitialShowsAfterTwoSecondsAndAgainAMinuteAfterClosingUntilDestroyed() {
		ActivityController<Splashscreen> controller = Robolectric.buildActivity(Splashscreen.class);
		// Only the unit id is set; admobInterstitialActive keeps its default.
		controller.get().admobInterstitialID = "interstitial-unit";
		controller.setup();
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertEquals("no ad while admobInterstitialActive is off", 0, ShadowToast.shownToastCount());

		controller = Robolectric.buildActivity(Splashscreen.class);
		controller.get().admobInterstitialActive = true;
		controller.get().admobInterstitialID = "interstitial-unit";
		controller.setup();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(0, ShadowToast.shownToastCount());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// The first ad shows at 2 seconds and not at 1.
		assertEquals("Ad", ShadowToast.getTextOfLatestToast());
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		// At 62 seconds a second ad has shown, so closing the first one leads to a new one within
		// a minute.
		assertEquals(2, ShadowToast.shownToastCount());
		controller.destroy();
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		// Destroying the splash cancels the pending reload.
		assertEquals("no reload for a destroyed splash", 2, ShadowToast.shownToastCount());
	}

	@Test
	public void optionsMenusOfSplashAndRegistrationInflate() {
		Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
		// Both return true, so each screen shows its inflated menu.
		assertTrue(splash.onCreateOptionsMenu(new RoboMenu(splash)));
		Registration registration = Robolectric.buildActivity(Registration.class).setup().get();
		assertTrue(registration.onCreateOptionsMenu(new RoboMenu(registration)));
	}
}
