/* Stand-in for the ad SDK's interstitial (an ad service is not rebuilt here): no network, no ad is drawn.
 * loadAd with an ad unit id marks the ad loaded and tells the listener on the main thread;
 * show() puts up the word "Ad" in a toast in place of the ad, then closes it with onAdClosed, as a user would. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class InterstitialAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Context context;
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		if (adUnitId == null || adUnitId.isEmpty()) {
			return;
		}
		// Marked loaded at once with no request; the SDK sets this only after a fetched ad
		// arrives.
		loaded = true;
		handler.post(new Runnable() {
			public void run() {
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
			if (adListener != null) {
				adListener.onAdClosed();
			}
		}
	}
}
