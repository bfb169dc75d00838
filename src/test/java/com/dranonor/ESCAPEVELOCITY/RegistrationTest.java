/*
 * Tests the Registration screen under Robolectric: register fills the name, mobile and age fields,
 * presses the button and returns the screen. sent reads the URL its WebView was asked to load,
 * which is null when nothing was sent. The tests check which input each rule refuses with which
 * toast, the query sent to phpUrl, what "MyPref" keeps and which screen follows once the page
 * finishes or fails.
 */
package com.dranonor.ESCAPEVELOCITY;

import static com.dranonor.ESCAPEVELOCITY.SplashscreenTest.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.talderia.the.islands.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	private Registration register(boolean targetGlobal, String name, String mobile, String age) {
		ActivityController<Registration> controller = Robolectric.buildActivity(Registration.class);
		// Set before setup, so the screen has it from the start.
		controller.get().targetGlobal = targetGlobal;
		Registration activity = controller.setup().get();
		((EditText) activity.findViewById(R.id.editText1)).setText(name);
		((EditText) activity.findViewById(R.id.editText2)).setText(mobile);
		((EditText) activity.findViewById(R.id.editText3)).setText(age);
		activity.findViewById(R.id.button1).performClick();
		return activity;
	}

	private String sent(Registration activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl();
	}

	private void refused(boolean targetGlobal, String name, String mobile, String age, String message) {
		// A null last URL means validation stopped the request.
		assertNull(sent(register(targetGlobal, name, mobile, age)));
		assertEquals(message, ShadowToast.getTextOfLatestToast());
	}

	/** Plays the page's part: the request fails or not, then finishes loading, as a WebView does. */
	private String answer(Registration activity, boolean error) {
		WebView web = activity.findViewById(R.id.webView1);
		if (error) {
			shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", sent(activity));
		}
		shadowOf(web).getWebViewClient().onPageFinished(web, sent(activity));
		assertTrue(activity.isFinishing());
		// Gives the latest toast and the started class joined by " > ", such as "Error code:1 > "
		// and then the Splashscreen class name.
		return ShadowToast.getTextOfLatestToast() + " > " + nextActivity(activity);
	}

	@Test
	public void validFormIsSentAndSaved() {
		Registration activity = register(false, "Jo Smith", "91234567", "25");
		assertEquals(Appcontent.loadingMessage, ((Button) activity.findViewById(R.id.button1)).getText().toString());
		// Mobile goes to w, name to x with its space encoded as %20, and age to e.
		assertEquals(Appcontent.phpUrl + "?w=91234567&x=Jo%20Smith&e=25", sent(activity));
		SharedPreferences pref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		assertEquals("Jo Smith", pref.getString("SharedSname", null));
		assertEquals("25", pref.getString("SharedSage", null));
		// a global target does not check the mobile number
		assertEquals(Appcontent.phpUrl + "?w=123&x=Joe&e=25", sent(register(true, "Joe", "123", "25")));
	}

	@Test
	public void invalidFormShowsItsMessageAndSendsNothing() {
		for (boolean global : new boolean[] { false, true }) {
			// Each call breaks one rule with otherwise valid input: an empty mobile, a two-letter
			// name, ages 123 and 99999999999, and an age of 17.
			refused(global, "Joe", "", "25", Appcontent.emptyFieldErrorMessage);
			refused(global, "Jo", "91234567", "25", Appcontent.inValidNameErrorMessage);
			refused(global, "Joe", "91234567", "123", Appcontent.invalidAgeErrorMessage);
			refused(global, "Joe", "91234567", "99999999999", Appcontent.invalidAgeErrorMessage);
			refused(global, "Joe", "91234567", "17", Appcontent.underageErrorMessage);
		}
		// Only the non-global target checks the mobile number: seven digits and a leading 8 are
		// both refused.
		refused(false, "Joe", "9123456", "25", Appcontent.invalidMobileNumberErrorMessage);
		refused(false, "Joe", "81234567", "25", Appcontent.invalidMobileNumberErrorMessage);
	}

	@Test
	public void pageFinishedOrFailedLeadsOn() {
		Registration failed = register(false, "Joe", "91234567", "25");
		// On failure the last toast is the error code; the connection message came before it.
		assertEquals("Error code:1 > " + Splashscreen.class.getName(), answer(failed, true));
		assertTrue(ShadowToast.showedToast(Appcontent.connectionErrorMessage));
		// getNextStartedActivity consumed the one start, so a second read finds nothing.
		assertNull("one screen only", nextActivity(failed));
		// Valid stays 0 after a failure and becomes 7 after a success.
		assertEquals(0, failed.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("Valid", 0));

		Registration user = register(false, "Joe", "91234567", "25");
		assertEquals(Appcontent.welcomeMessage + " > " + Splashscreen.class.getName(), answer(user, false));
		assertEquals(7, user.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("Valid", 0));

		// A name containing adminName toasts "Admin Mode" and goes straight to MainActivity.
		Registration admin = register(false, "the " + Appcontent.adminName, "91234567", "25");
		assertEquals("Admin Mode > " + MainActivity.class.getName(), answer(admin, false));
	}
}
