/*
 * Finds the launcher activity through the package manager rather than naming it, builds it and
 * checks that of five episode rows only the second shows the open play icon. playIcon is also used
 * by MenuScreensTest to tell open rows, eps_btn_play_2, from locked ones, eps_btn_play_3.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from the manifest's launcher entry and prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

	@Test
	public void launcherShowsFiveEpisodesWithTheFirstOpen() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		// asSubclass throws ClassCastException if the launcher entry is not an Activity.
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.LV_episodeButtons);
		// Rows exist only after populateItems, so the loop below would otherwise see no children.
		shadowOf(list).populateItems();

		System.out.println(cls.getSimpleName() + ": " + activity.getString(R.string.head_select_episode)
				+ ", coins " + ((TextView) activity.findViewById(R.id.TV_hints_available)).getText());
		StringBuilder states = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// Any row without eps_btn_play_2 counts as locked, including one where playIcon
			// returns 0.
			String state = playIcon(row) == R.drawable.eps_btn_play_2 ? "open" : "locked";
			states.append(state).append(' ');
			System.out.println("  " + ((TextView) row.findViewById(R.id.TV_episode_title)).getText() + "  "
					+ ((TextView) row.findViewById(R.id.TV_episode_logos_num)).getText().toString().trim()
					+ "  " + state);
		}
		assertEquals("locked open locked locked locked ", states.toString());
		// The fifth row is episode ep_10 with nothing passed yet.
		assertEquals(activity.getString(R.string.ep_10),
				((TextView) list.getChildAt(4).findViewById(R.id.TV_episode_title)).getText().toString());
		assertEquals(" 0/75", ((TextView) list.getChildAt(4).findViewById(R.id.TV_episode_logos_num)).getText());
	}

	/** The play icon that a row shows: the resource of its ImageView that has one of the play icons. */
	static int playIcon(View view) {
		// Searches depth first, so an icon in an earlier child wins; 0, never a resource id, means
		// neither play icon was found.
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			int res = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
			if (res == R.drawable.eps_btn_play_2 || res == R.drawable.eps_btn_play_3)
				return res;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				int res = playIcon(((ViewGroup) view).getChildAt(i));
				if (res != 0)
					return res;
			}
		}
		return 0;
	}
}
