// Stand-in for the ad service's banner size (the real SDK is not served here).
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * Carries no size, unlike the SDK's 320 by 50 banner.
	 */
	public static final AdSize BANNER = new AdSize();
}
