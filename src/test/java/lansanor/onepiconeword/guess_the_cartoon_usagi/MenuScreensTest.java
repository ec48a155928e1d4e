/*
 * Robolectric tests that walk the menus as a player would: build a screen, click a row or button,
 * then let follow check the intent that click started and build that screen next. Coins and
 * progress are written through prefs before a screen is built, because the screens read them at
 * creation. Rows exist only after populateItems, which episodeScreen and follow run on each new
 * list.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;

import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.GuessTheFoodAppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final GuessTheFoodAppPreferences prefs = new GuessTheFoodAppPreferences(ctx);

	/**
	 * setup runs create, start and resume; populateItems makes the ListView create its row views,
	 * without which row returns null.
	 */
	private SelectEpisodeActivity episodeScreen() {
		SelectEpisodeActivity a = Robolectric.buildActivity(SelectEpisodeActivity.class).setup().get();
		shadowOf((ListView) a.findViewById(R.id.LV_episodeButtons)).populateItems();
		return a;
	}

	private View row(Activity a, int listId, int position) {
		return ((ListView) a.findViewById(listId)).getChildAt(position);
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each start can be followed once,
	 * and a click that started nothing fails here on null. Building the target from that intent
	 * passes on its extras, such as the episode id.
	 */
	private <T extends Activity> T follow(Activity from, Class<T> cls) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		T a = Robolectric.buildActivity(cls, next).setup().get();
		if (a.findViewById(R.id.LV_questionButtons) != null)
			shadowOf((ListView) a.findViewById(R.id.LV_questionButtons)).populateItems();
		return a;
	}

	/**
	 * Rewrites one entry of the comma-joined list of passed-level counts, found by episode and
	 * pack. For example, "15" at the index of episode 1, pack 0 marks all fifteen levels of that
	 * pack passed.
	 */
	private void setSolved(int index, String passed) {
		ArrayList<String> list = prefs.convertToArray(prefs.getSolvedLevel(ctx));
		list.set(index, passed);
		prefs.saveSolvedLevel(String.join(",", list), ctx);
	}

	/**
	 * getCreatedFromResId gives the resource a drawable was loaded from; stars are set as
	 * backgrounds and the sound icon as the image, hence the flag.
	 */
	private int drawableOf(View v, boolean background) {
		return shadowOf(background ? v.getBackground() : ((ImageView) v).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void soundToggleFlipsSettingAndIconOnBothMenus() {
		SelectEpisodeActivity episodes = episodeScreen();
		// Sound starts on, so this first click turns it off and shows the deactivated icon.
		episodes.findViewById(R.id.IV_setting).performClick();
		assertFalse(prefs.getSound());
		assertEquals(R.drawable.icon_sound_deact, drawableOf(episodes.findViewById(R.id.IV_setting), false));

		row(episodes, R.id.LV_episodeButtons, 1).performClick();
		SelectPackActivity packs = follow(episodes, SelectPackActivity.class);
		// A pack screen built afterwards already shows the off icon, so the setting carries across
		// screens.
		assertEquals(R.drawable.icon_sound_deact, drawableOf(packs.findViewById(R.id.IV_setting), false));
		packs.findViewById(R.id.IV_setting).performClick();
		assertTrue(prefs.getSound());
		assertEquals(R.drawable.icon_sound_act, drawableOf(packs.findViewById(R.id.IV_setting), false));
	}

	@Test
	public void openEpisodeListsItsFivePacksWithStarsAndPlayButtons() {
		// Seeds 15 and 6 passed in the first two packs of episode 1; the episode row shows their
		// sum over five packs of fifteen: 21/75.
		setSolved(prefs.getIndexFromSolvedLevelList(1, 0), "15");
		setSolved(prefs.getIndexFromSolvedLevelList(1, 1), "6");
		SelectEpisodeActivity episodes = episodeScreen();
		assertEquals(" 21/75", ((TextView) row(episodes, R.id.LV_episodeButtons, 1)
				.findViewById(R.id.TV_episode_logos_num)).getText());
		row(episodes, R.id.LV_episodeButtons, 1).performClick();
		SelectPackActivity packs = follow(episodes, SelectPackActivity.class);
		assertEquals(1, packs.episodeId);

		ListView list = (ListView) packs.findViewById(R.id.LV_questionButtons);
		assertEquals(5, list.getChildCount());
		String[] counts = { "15/15", "6/15", "0/15", "0/15", "0/15" };
		for (int i = 0; i < 5; i++)
			assertEquals(counts[i], ((TextView) list.getChildAt(i).findViewById(R.id.TV_pack_score_num)).getText());
		// A full pack hides its play button while a part-solved one keeps it.
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.LL_question_play_btn).getVisibility());
		assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.LL_question_play_btn).getVisibility());
		// Lit stars: 15 passed lights star 3, 6 passed lights star 2 but not star 3, and 0 passed
		// leaves star 1 unlit.
		assertEquals(R.drawable.starly, drawableOf(list.getChildAt(0).findViewById(R.id.IV_star3), true));
		assertEquals(R.drawable.starly, drawableOf(list.getChildAt(1).findViewById(R.id.IV_star2), true));
		assertEquals(R.drawable.star, drawableOf(list.getChildAt(1).findViewById(R.id.IV_star3), true));
		assertEquals(R.drawable.star, drawableOf(list.getChildAt(2).findViewById(R.id.IV_star1), true));
	}

	@Test
	public void unlockingTheFifthEpisodeTakesItsPriceAndOpensIt() {
		// 7000 coins, and 3 passed in episode 10, pack 0, the fifth row, which starts locked.
		prefs.saveCoins(7000);
		setSolved(prefs.getIndexFromSolvedLevelList(10, 0), "3");
		SelectEpisodeActivity episodes = episodeScreen();
		View fifth = row(episodes, R.id.LV_episodeButtons, 4);
		fifth.performClick();
		// A click on a locked row vibrates for 300 ms, starts an animation on the row and asks for
		// confirmation in a dialog.
		assertEquals(300L, shadowOf((Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertNotNull(fifth.getAnimation());
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_ok).performClick();

		// Confirming takes 7000 - 2000 = 5000 coins.
		assertEquals(2000, prefs.getCoins());
		// Rows are stale after the unlock, so they are created again before the fifth is read.
		shadowOf((ListView) episodes.findViewById(R.id.LV_episodeButtons)).populateItems();
		View unlocked = row(episodes, R.id.LV_episodeButtons, 4);
		assertEquals(R.drawable.eps_btn_play_2, StartAppTest.playIcon(unlocked));
		assertEquals(" 3/75", ((TextView) unlocked.findViewById(R.id.TV_episode_logos_num)).getText());
		assertTrue(ShadowLog.getLogsForTag(Tracker.TAG).toString().contains("BUTTON EPISODE LOCKED"));

		unlocked.performClick();
		assertEquals(10, follow(episodes, SelectPackActivity.class).episodeId);
	}

	@Test
	public void unlockWithTooFewCoinsOpensTheShopAndKeepsTheEpisodeLocked() {
		// 4999 is one coin short of the 5000 price seen in the previous test.
		prefs.saveCoins(4999);
		SelectEpisodeActivity episodes = episodeScreen();
		row(episodes, R.id.LV_episodeButtons, 0).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		follow(episodes, ShopActivity.class);
		assertEquals(4999, prefs.getCoins());
		// No coins are taken and the row keeps eps_btn_play_3, the locked icon.
		assertEquals(R.drawable.eps_btn_play_3, StartAppTest.playIcon(row(episodes, R.id.LV_episodeButtons, 0)));
	}

	@Test
	public void shopButtonOnTheEpisodeScreenOpensTheShop() {
		SelectEpisodeActivity episodes = episodeScreen();
		episodes.findViewById(R.id.IV_headerb_button).performClick();
		follow(episodes, ShopActivity.class);
	}

	@Test
	public void playingAnOpenEpisodeReachesAnalytics() {
		row(episodeScreen(), R.id.LV_episodeButtons, 1).performClick();
		assertTrue(ShadowLog.getLogsForTag(Tracker.TAG).toString().contains("episode_play"));
	}

	@Test
	public void rateOpensTheStoreOnlineAndShowsNoConnectionOffline() {
		// With no app that handles the market link yet, getMarket finds none.
		assertNull(ShopActivity.getMarket(ctx, ctx.getPackageName()));
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ctx.getPackageName()));
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "store";
		store.activityInfo.name = "Store";
		shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(market, store);
		SelectEpisodeActivity episodes = episodeScreen();
		episodes.findViewById(R.id.IV_icon).performClick();
		assertEquals(market.getData(), shadowOf(episodes).getNextStartedActivity().getData());

		// A null active network makes the device look offline; the rate button then toasts instead
		// of opening the store.
		shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		episodes.findViewById(R.id.IV_icon).performClick();
		assertEquals(ctx.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
		// The earlier store intent was already removed by getNextStartedActivity, so null proves
		// the offline click started nothing.
		assertNull(shadowOf(episodes).getNextStartedActivity());
	}

	@Test
	public void packGridOpensOnlyLevelsUpToThePassedCount() {
		SelectEpisodeActivity episodes = episodeScreen();
		row(episodes, R.id.LV_episodeButtons, 1).performClick();
		SelectPackActivity packs = follow(episodes, SelectPackActivity.class);
		row(packs, R.id.LV_questionButtons, 0).performClick();
		DetailActivity grid = follow(packs, DetailActivity.class);
		// Runs anything the grid screen posted to the main looper before the checks below read its
		// views.
		ShadowLooper.idleMainLooper();

		GridView gridView = (GridView) grid.findViewById(R.id.gridview_item);
		assertEquals(15, gridView.getAdapter().getCount());
		assertTrue(((LinearLayout) grid.findViewById(R.id.layout_adview)).getChildAt(0) instanceof AdView);
		// No level of this pack is passed, so cell 1 starts nothing while cell 0 opens
		// PlayLevelActivity with level extra 2001.
		gridView.performItemClick(null, 1, 0);
		assertNull(shadowOf(grid).getNextStartedActivity());
		gridView.performItemClick(null, 0, 0);
		Intent play = shadowOf(grid).getNextStartedActivity();
		assertEquals(PlayLevelActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(2001, play.getIntExtra("level", 0));

		grid.findViewById(R.id.button_logo).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
