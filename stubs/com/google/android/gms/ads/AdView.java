/* Stand-in for the ad SDK's banner (an ad service is not rebuilt here): no network;
 * loadAd with an ad unit id shows a plain grey bar with the word "Ad" in place of a banner. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class AdView extends TextView {
	private String adUnitId;

	public AdView(Context context) {
		super(context);
		// Hidden until loadAd runs, whereas the SDK's AdView is visible from the start.
		setVisibility(GONE);
	}

	public void setAdSize(AdSize adSize) {
		setHeight((int) (adSize.heightDp * getResources().getDisplayMetrics().density));
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void loadAd(AdRequest request) {
		if (adUnitId == null || adUnitId.isEmpty()) {
			return;
		}
		post(new Runnable() {
			public void run() {
				setText("Ad");
				setGravity(Gravity.CENTER);
				setTextColor(Color.BLACK);
				setBackgroundColor(Color.LTGRAY);
				setVisibility(VISIBLE);
			}
		});
	}
}
