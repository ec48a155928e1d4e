/*
 * Base class for the menu screens. onCreate stores the activity in the static context field.
 * Static helpers read and write boolean flags in the shared preferences file. isOnline checks
 * connectivity, and the header methods fill the title, icon, score and hint count and send the
 * back, stats and header-button clicks to one listener.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.GuessTheFoodAppPreferences;

/**
 * Shared parts of the menu screens: the header with its score panel, network state, and the
 * boolean preferences (such as SHOWADS) that billing and ads read.
 */
public class BaseMenuActivity extends BaseActivity {
	/**
	 * Set in onCreate to the menu activity created most recently. It holds that activity itself,
	 * not the application context.
	 */
	public static Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}

	public static void setBooleanPreferences(String key, boolean value, Context ctx) {
		// commit() writes synchronously and returns a success flag, which is ignored here.
		ctx.getSharedPreferences(GuessTheFoodAppPreferences.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean(key, value).commit();
	}

	public static boolean getBooleanPreferences(String key, Context ctx) {
		return ctx.getSharedPreferences(GuessTheFoodAppPreferences.PREFS_NAME, Context.MODE_PRIVATE)
				.getBoolean(key, true);
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, so that case counts
		// as offline.
		return netInfo != null && netInfo.isConnected();
	}

	public void initHeaderWithScorePanel(int titleRes, int iconRes, int score, int hints,
			View.OnClickListener listener) {
		// Resolves the string resource, then fills the header through the String overload.
		initHeaderWithScorePanel(getString(titleRes), iconRes, score, hints, listener);
	}

	public void initHeaderWithScorePanel(String title, int iconRes, int score, int hints,
			View.OnClickListener listener) {
		((TextView) findViewById(R.id.TV_header_text)).setText(title);
		((ImageView) findViewById(R.id.IV_icon)).setImageResource(iconRes);
		updateHeaderData(score, hints);
		// All three buttons share one listener, so the listener has to tell them apart by view id.
		findViewById(R.id.BTN_back).setOnClickListener(listener);
		findViewById(R.id.BTN_stats).setOnClickListener(listener);
		findViewById(R.id.IV_headerb_button).setOnClickListener(listener);
	}

	public void updateHeaderData(int score, int hints) {
		((TextView) findViewById(R.id.TV_score)).setText(String.valueOf(score));
		((TextView) findViewById(R.id.TV_hints_available)).setText(String.valueOf(hints));
	}

	public void animate(int animRes, View view) {
		view.startAnimation(AnimationUtils.loadAnimation(this, animRes));
	}

	public void vibrate(Context ctx, long milliseconds) {
		((Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
	}
}
