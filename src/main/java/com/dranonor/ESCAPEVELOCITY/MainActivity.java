/*
 * Shows the configured website in a full-screen WebView, with each Appcontent setting read into an
 * instance field so a caller can change it before onCreate. onCreate loads the homepage, may add a
 * banner and counts launches in "MyPref" for the rating dialog. MainViewClient keeps links in the
 * WebView and toasts load errors. The back key, menu and share action work from the WebView's
 * current page and history.
 */
package com.dranonor.ESCAPEVELOCITY;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.talderia.the.islands.R;

public class MainActivity extends Activity {
	Boolean saveLastUrl = Appcontent.saveLastUrl; // Back key: last clicked url, else homepage
	Boolean rateActive = Appcontent.rateActive; // Rating Box Window
	String appName = Appcontent.appName;
	String webUrl = Appcontent.webUrl; // HomePage
	String contactUrl = Appcontent.contactUrl;
	String packageName = Appcontent.packageName; // Rated on the market
	String shareMessage = Appcontent.shareMessage;
	String shareUrl = Appcontent.shareUrl; // "null" = the page now shown
	/**
	 * A value of 0 or less never matches, since the stored count starts at 1.
	 */
	int usesBeforeRateLaunch = Appcontent.usesBeforeRateLaunch;
	Boolean admobBannerActive = Appcontent.admobBannerActive;
	String admobBannerID = Appcontent.admobBannerID;
	Boolean topBarActive = Appcontent.topBarActive;
	Boolean optionMenuActive = Appcontent.optionMenuActive;
	Boolean onePageApp = Appcontent.onePageApp; // Back key leaves the app
	String connectionErrorMessage = Appcontent.connectionErrorMessage;

	private WebView mWebView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, since Android throws if a window feature is
		// requested after content is set.
		if (!topBarActive) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.activity_main);
		setTitle(appName);

		mWebView = findViewById(R.id.webView1);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new MainViewClient());
		mWebView.loadUrl(webUrl);

		//ADMOB BANNER under the website
		if (admobBannerActive) {
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(admobBannerID);
			((LinearLayout) findViewById(R.id.mainLayout)).addView(adView);
			adView.loadAd(new AdRequest.Builder().build());
		}

		// count launches for the Rating Box
		SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		// A missing key reads as 0, so the first launch stores 1. With a setting of 3, launches 1
		// and 2 pass and only launch 3 shows the dialog.
		int launches = pref.getInt("Launches", 0) + 1;
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("Launches", launches);
		editor.commit();
		if (rateActive && launches == usesBeforeRateLaunch) {
			rateDialog();
		}
	}

	public void rateDialog() {
		new AlertDialog.Builder(this)
				.setTitle("Rate " + appName)
				.setMessage("If you enjoy " + appName + ", please take a moment to rate it.")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Opens the store listing for packageName through a market: URI. The
						// negative button has no listener, so it only dismisses.
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + packageName)));
					}
				})
				.setNegativeButton("No, thanks", null)
				.show();
	}

	private class MainViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps every link, to any host, in this
			// WebView instead of an outside browser.
			mWebView.loadUrl(url);
			return true; // links stay in the app
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			toast(connectionErrorMessage);
		}
	}

	@Override
	public void onBackPressed() {
		// canGoBack is false when nothing comes before the current entry, and then the activity
		// finishes.
		if (onePageApp || !mWebView.canGoBack()) {
			super.onBackPressed(); // leave the app
		} else if (saveLastUrl) {
			mWebView.goBack(); // last page opened
		} else {
			// homepage: the first page of the history
			mWebView.goBackOrForward(-mWebView.copyBackForwardList().getCurrentIndex());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (optionMenuActive) {
			getMenuInflater().inflate(R.menu.main, menu);
		}
		// Returning false means no menu is shown at all.
		return optionMenuActive;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_home) {
			mWebView.loadUrl(webUrl);
		} else if (id == R.id.action_contact) {
			mWebView.loadUrl(contactUrl);
		} else if (id == R.id.action_share) {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT,
					shareMessage + (shareUrl.equals("null") ? mWebView.getUrl() : shareUrl));
			startActivity(Intent.createChooser(share, appName));
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

//Toast Activity & function for displaying quick messages
public void toast(String message) {
Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
}

}
