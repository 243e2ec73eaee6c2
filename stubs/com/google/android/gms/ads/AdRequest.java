// Stand-in for the ad SDK's AdRequest and its Builder: an empty request that loads nothing.
package com.google.android.gms.ads;

public final class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "EMULATOR";

	private AdRequest() {
	}

	public static final class Builder {

		/**
		 * The device ID is ignored here and build returns an empty request, whereas the real
		 * builder records the test devices.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
