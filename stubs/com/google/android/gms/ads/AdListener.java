/* Stand-in for the ad SDK's listener (an ad service is not rebuilt here): the callbacks the app overrides. */
package com.google.android.gms.ads;

/**
 * Unlike the SDK listener, this stub lacks onAdOpened and other callbacks.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
