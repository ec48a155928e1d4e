/*
 * Lazily created singleton that holds one tracker. Every event uses the action "button_press" and
 * differs only in category and label.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi.utility;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Sends the app's events through one Google Analytics tracker.
 */
public class Analytics {
	private static final String TRACKING_ID = "UA-XXXXXXXX-X";
	private static Analytics instance;
	private final Tracker tracker;

	private Analytics(Context context) {
		tracker = GoogleAnalytics.getInstance(context).newTracker(TRACKING_ID);
	}

	/**
	 * synchronized so that two first calls racing each other still create a single instance. The
	 * application context is kept so the singleton never holds an activity.
	 */
	public static synchronized Analytics getInstance(Context context) {
		if (instance == null) {
			instance = new Analytics(context.getApplicationContext());
		}
		return instance;
	}

	public void sendUiClickEvent(String label) {
		sendEvent("ui_action", "button_press", label);
	}

	public void sendPromoEvent(String label) {
		sendEvent("promotion", "button_press", label);
	}

	/**
	 * Builds and sends one event hit carrying the given category, action and label.
	 */
	private void sendEvent(String category, String action, String label) {
		tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action)
				.setLabel(label).build());
	}
}
