/* Stand-in for the ad SDK's banner sizes (an ad service is not rebuilt here). */
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * Height only; the SDK's BANNER is also 320 dp wide.
	 */
	public static final AdSize BANNER = new AdSize(50);

	final int heightDp;

	private AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
