// Stand-in for the ad SDK's AdView: an empty view group that shows no ad, calls no server and so measures to no size.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	/**
	 * The request is ignored and nothing is fetched, so no ad appears; the real AdView loads an ad
	 * asynchronously into the view.
	 */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
