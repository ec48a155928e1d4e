/*
 * Robolectric tests that open a level of episode 1, pack 0 either from the pack screen's play
 * button or from the level grid, spell the answer on the letter grid, and check the passed count
 * and the coin reward. tap clicks tiles one letter at a time, and setPassed seeds progress before
 * a screen is built, so each test starts from known progress.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import lansanor.onepiconeword.guess_the_cartoon_usagi.common.GuessTheFoodLetterInfo;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.GuessTheFoodAppPreferences;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.GuessTheFoodUtility;

@RunWith(RobolectricTestRunner.class)
public class PlayLevelActivityTest {
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final GuessTheFoodAppPreferences prefs = new GuessTheFoodAppPreferences(ctx);

	/**
	 * The row view comes straight from the adapter instead of a laid-out list, and the click goes
	 * to the child with id 0 inside the play button layout.
	 */
	private PlayLevelActivity playFromPackScreen() {
		Intent i = new Intent(ctx, SelectPackActivity.class).putExtra("EPISODE_ID", 1);
		SelectPackActivity packs = Robolectric.buildActivity(SelectPackActivity.class, i).setup().get();
		ListView list = (ListView) packs.findViewById(R.id.LV_questionButtons);
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.LL_question_play_btn).findViewById(0).performClick();
		Intent started = shadowOf(packs).getNextStartedActivity();
		assertEquals(PlayLevelActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(PlayLevelActivity.class, started).setup().get();
	}

	/**
	 * Each letter clicks the first tile that is still visible and shows it, and break keeps one
	 * click per letter; a used tile turns invisible, so a repeated letter takes the next matching
	 * tile. A letter with no visible tile is skipped without failing.
	 */
	private void tap(PlayLevelActivity play, String word) {
		GridView gv = (GridView) play.findViewById(R.id.gvLetters);
		for (char c : word.toCharArray()) {
			for (int i = 0; i < gv.getAdapter().getCount(); i++) {
				GuessTheFoodLetterInfo tile = (GuessTheFoodLetterInfo) gv.getAdapter().getItem(i);
				if (tile.Visible && tile.Letter.equals(String.valueOf(c))) {
					gv.performItemClick(null, i, i);
					break;
				}
			}
		}
	}

	/**
	 * Overwrites only the passed count of episode 1, pack 0 in the comma-joined solved list.
	 */
	private void setPassed(int n) {
		ArrayList<String> solved = prefs.convertToArray(prefs.getSolvedLevel(ctx));
		solved.set(prefs.getIndexFromSolvedLevelList(1, 0), String.valueOf(n));
		prefs.saveSolvedLevel(String.join(",", solved), ctx);
	}

	@Test
	public void playButtonOpensFirstLevelAndSolvingItPassesIt() {
		int coins = prefs.getCoins();
		PlayLevelActivity play = playFromPackScreen();
		String answer = play.getString(R.string.word01_01);
		// The target row has one slot per letter of the answer.
		assertEquals(answer.length(), ((GridView) play.findViewById(R.id.gvTargetWord)).getAdapter().getCount());

		tap(play, answer);

		assertEquals(1, GuessTheFoodUtility.getPassedLevelNumber(ctx, 1, 0));
		// A first solve adds exactly base_score coins.
		assertEquals(coins + ctx.getResources().getInteger(R.integer.base_score), prefs.getCoins());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(answer, ((TextView) dialog.findViewById(R.id.tvSuccessMessage)).getText().toString());
		// Next loads level 2, whose title is suggestion01_02.
		dialog.findViewById(R.id.tvNext).performClick();
		assertEquals(play.getString(R.string.suggestion01_02),
				((TextView) play.findViewById(R.id.tvLevel_title)).getText().toString());
	}

	@Test
	public void wrongSpellingChangesNothingAndSlotGivesLetterBack() {
		int coins = prefs.getCoins();
		PlayLevelActivity play = playFromPackScreen();
		GridView letters = (GridView) play.findViewById(R.id.gvLetters);
		// Clicks the first tiles in grid order, as many as the answer has letters; the test relies
		// on that order not spelling the answer.
		for (int i = 0; i < play.getString(R.string.word01_01).length(); i++)
			letters.performItemClick(null, i, i);

		assertEquals(play.getString(R.string.wrong), ShadowToast.getTextOfLatestToast());
		assertEquals(0, GuessTheFoodUtility.getPassedLevelNumber(ctx, 1, 0));
		assertEquals(coins, prefs.getCoins());
		// Tile 0 is hidden once used and shows again after its slot in the target word is clicked.
		assertFalse(((GuessTheFoodLetterInfo) letters.getAdapter().getItem(0)).Visible);
		((GridView) play.findViewById(R.id.gvTargetWord)).performItemClick(null, 0, 0);
		assertTrue(((GuessTheFoodLetterInfo) letters.getAdapter().getItem(0)).Visible);
	}

	@Test
	public void replayingSolvedLevelFromGridAddsNoCoins() {
		// With one level already passed, cell 0 opens level 2001 again; solving it leaves the
		// count at 1 and adds no coins.
		setPassed(1);
		int coins = prefs.getCoins();
		Intent i = new Intent(ctx, DetailActivity.class).putExtra("EPISODE_ID", 1).putExtra("PACK_ID", 0);
		DetailActivity grid = Robolectric.buildActivity(DetailActivity.class, i).setup().get();
		((GridView) grid.findViewById(R.id.gridview_item)).performItemClick(null, 0, 0);
		Intent started = shadowOf(grid).getNextStartedActivity();
		assertEquals(2001, started.getIntExtra("level", -1));
		PlayLevelActivity play = Robolectric.buildActivity(PlayLevelActivity.class, started).setup().get();

		tap(play, play.getString(R.string.word01_01));

		assertEquals(1, GuessTheFoodUtility.getPassedLevelNumber(ctx, 1, 0));
		assertEquals(coins, prefs.getCoins());
	}

	@Test
	public void playButtonOpensLevelAfterThePassedOnes() {
		// With three passed, the play button opens the fourth level, titled suggestion01_04.
		setPassed(3);
		PlayLevelActivity play = playFromPackScreen();
		assertEquals(play.getString(R.string.suggestion01_04),
				((TextView) play.findViewById(R.id.tvLevel_title)).getText().toString());
	}
}
