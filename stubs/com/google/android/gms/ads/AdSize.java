// Stand-in for Google ads: a banner size, full width by heightDp.
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * Fixed at 50 dp here; the real smart banner picks its height from the screen size.
	 */
	public static final AdSize SMART_BANNER = new AdSize(50);

	final int heightDp;

	private AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
