/*
 * Checks every seeded level row: there must be 375 of them. The word, tiles and clue are resolved
 * from their string ids; the word must be 3 to 8 capital letters and the tiles exactly 12
 * characters, containing every letter of the word. The clue must not be empty, and the picture in
 * the assets must decode.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import java.io.InputStream;
import lansanor.onepiconeword.guess_the_cartoon_usagi.db.GuessTheFoodWordInfoDB;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelContentTest {

	@Test
	public void everySeededLevelHasWordTilesClueAndPicture() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		GuessTheFoodWordInfoDB db = new GuessTheFoodWordInfoDB(ctx).open();
		Cursor c = db.queryRecords(GuessTheFoodWordInfoDB.TABLE_WORD);
		assertEquals(375, c.getCount());
		while (c.moveToNext()) {
			int key = c.getInt(c.getColumnIndexOrThrow("_id"));
			String word = ctx.getString(c.getInt(c.getColumnIndexOrThrow(GuessTheFoodWordInfoDB.WORD)));
			String tiles = ctx.getString(c.getInt(c.getColumnIndexOrThrow(GuessTheFoodWordInfoDB.LETTERS)));
			String clue = ctx.getString(c.getInt(c.getColumnIndexOrThrow(GuessTheFoodWordInfoDB.SUGGESTION)));
			assertTrue(key + " " + word, word.matches("[A-Z]{3,8}"));
			assertEquals(key + " " + tiles, 12, tiles.length());
			// Each letter found is deleted, so repeated letters need repeated tiles. For example,
			// "BOOK" needs two O tiles, because the second indexOf runs after the first O is gone.
			StringBuilder left = new StringBuilder(tiles);
			for (char ch : word.toCharArray()) {
				int i = left.indexOf(String.valueOf(ch));
				assertTrue(key + " " + word + " " + tiles, i >= 0);
				left.deleteCharAt(i);
			}
			assertTrue(clue.length() > 0);
			// Row 4001 is also checked against one specific clue resource.
			if (key == 4001)
				assertEquals(ctx.getString(R.string.suggestion03_01), clue);
			int image = c.getInt(c.getColumnIndexOrThrow(GuessTheFoodWordInfoDB.IMAGE));
			// Builds the same pics/N.jpg path as PlayLevelActivity; try-with-resources closes each
			// stream.
			try (InputStream in = ctx.getAssets().open("pics/" + image + ".jpg")) {
				assertNotNull("pics/" + image, BitmapFactory.decodeStream(in));
			}
		}
		c.close();
		db.close();
	}
}
