// Stand-in for the ad SDK's AdSize: only the banner size that the app asks for.
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * BANNER here carries no width or height, unlike the real 320x50 banner.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
