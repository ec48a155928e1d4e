/*
 * All the work happens in the constructor, so creating an instance is the whole call. The
 * activity's layout must contain LL_ads.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi.utility;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import lansanor.onepiconeword.guess_the_cartoon_usagi.BaseMenuActivity;
import lansanor.onepiconeword.guess_the_cartoon_usagi.R;

/**
 * Type 1 puts a new banner into LL_ads, type 0 reloads the banner already there. With "SHOWADS"
 * off (after a remove-ads purchase) LL_ads is emptied instead.
 */
public class AdController {

	public AdController(Activity activity, Context context, int type) {
		LinearLayout layout = activity.findViewById(R.id.LL_ads);
		// The flag defaults to true, so banners show until false is stored.
		if (!BaseMenuActivity.getBooleanPreferences("SHOWADS", context)) {
			layout.removeAllViews();
		} else if (type == 1) {
			AdView adView = new AdView(activity);
			// A smart banner fits its size to the screen width.
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(context.getString(R.string.admob_key));
			layout.addView(adView);
			adView.loadAd(new AdRequest.Builder().build());
		} else if (type == 0) {
			// Only AdView children are reloaded. Any type other than 0 or 1 does nothing while ads
			// are on.
			for (int i = 0; i < layout.getChildCount(); i++) {
				if (layout.getChildAt(i) instanceof AdView)
					((AdView) layout.getChildAt(i)).loadAd(new AdRequest.Builder().build());
			}
		}
	}
}
