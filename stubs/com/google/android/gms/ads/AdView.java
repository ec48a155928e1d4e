// Stand-in for Google ads: fetches nothing, a loaded banner is a plain grey strip.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Paints the view grey and fetches nothing, while the real loadAd requests an ad.
	 */
	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.LTGRAY);
	}

	public void destroy() {
		setBackground(null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int h = adSize == null ? 0 : (int) (adSize.heightDp * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}
}
