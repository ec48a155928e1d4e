/*
 * Robolectric tests for public helpers. They check that resetDB restores the seeded tables after
 * an episode is unlocked, that getRecord returns an inserted row, and that the music classes and
 * the logger work with Robolectric's MediaPlayer shadow.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;

import lansanor.onepiconeword.guess_the_cartoon_usagi.db.GuessTheFoodDBHelper;
import lansanor.onepiconeword.guess_the_cartoon_usagi.db.GuessTheFoodInitializeDBValues;
import lansanor.onepiconeword.guess_the_cartoon_usagi.db.GuessTheFoodWordInfoDB;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.Logger;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.MusicBgroundCtrl;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.MusicHandler;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.MusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The public helpers that no screen calls yet: database reset, the music players and the logger.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	/**
	 * Robolectric supplies the application context, and each test gets a new environment.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();

	/**
	 * Counts every row of a table and closes the cursor.
	 */
	private int count(GuessTheFoodWordInfoDB db, String table) {
		Cursor cur = db.queryRecords(table);
		int n = cur.getCount();
		cur.close();
		return n;
	}

	@Test
	public void resetDBRebuildsTheSeededTables() {
		GuessTheFoodInitializeDBValues.CreateWords(ctx);
		GuessTheFoodWordInfoDB db = new GuessTheFoodWordInfoDB(ctx).open();
		// The unlock changes episode 2 before the reset, so the later STATE_CLOSED check shows
		// that the reset undid it.
		assertTrue(db.unlockEpisode(2, 1));
		db.close();

		GuessTheFoodDBHelper helper = new GuessTheFoodDBHelper(ctx).open();
		assertTrue(helper.resetDB());
		helper.close();

		// The same helper object is opened again after resetDB, so the counts read the rebuilt
		// tables.
		db.open();
		// After the reset the seeded counts are back: 5 episodes and 375 word rows.
		assertEquals(5, count(db, GuessTheFoodWordInfoDB.TABLE_EPISODE));
		assertEquals(375, count(db, GuessTheFoodWordInfoDB.TABLE_WORD));
		assertEquals(2, db.getCount());
		Cursor episode = db.queryRecord(GuessTheFoodWordInfoDB.TABLE_EPISODE, 2);
		episode.moveToFirst();
		assertEquals(GuessTheFoodWordInfoDB.STATE_CLOSED, episode.getInt(episode.getColumnIndex("state")));
		episode.close();
		db.close();
	}

	@Test
	public void getRecordReturnsTheInsertedWordsRow() {
		GuessTheFoodWordInfoDB db = new GuessTheFoodWordInfoDB(ctx).open();
		long id = db.insert(0, null, 0, 1, 0, 0, "FISH", "FISHQWERTYUI", "3", "It swims");
		// getRecord takes the row id that insert returned.
		Cursor row = db.getRecord(id);
		assertTrue(row.moveToFirst());
		assertEquals("FISH", row.getString(row.getColumnIndex(GuessTheFoodWordInfoDB.WORD)));
		row.close();
		db.close();
	}

	@Test
	public void musicHelpersPlayPauseAndRelease() {
		// Every file-descriptor source maps to the key "media", so any asset opened that way finds
		// the MediaInfo registered next.
		DataSource.setFileDescriptorTransform((fd, offset) -> "media");
		// MediaInfo takes a duration of 1000 ms and a preparation delay of 0.
		ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(1000, 0);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("media"), info);
		// The raw resource URI needs its own entry so that loadMenuMusic's player can be prepared.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
				"android.resource://" + ctx.getPackageName() + "/" + R.raw.music_background1), info);

		// These calls have no assertions; the check is that the whole sequence runs without
		// throwing.
		MusicBgroundCtrl ctrl = new MusicBgroundCtrl();
		ctrl.loadMenuMusic(ctx);
		ctrl.playMusic();
		ctrl.pauseMusic();
		ctrl.resumeMusic();
		ctrl.releaseMusic();

		MusicHandler handler = MusicHandler.getInstance();
		// Any asset that aapt leaves uncompressed can be opened as the song.
		handler.initMediaPlayer(ctx, "pics/1001.jpg", null, null);
		MediaPlayer mp = handler.getMediaPlayer();
		handler.playMediaPlayer();
		assertTrue(mp.isPlaying());
		handler.releaseMediaPlayer();
		// Releasing the player also clears the handler's reference to it.
		assertNull(handler.getMediaPlayer());

		// The service is created through Robolectric, and the test gets its instance through the
		// binder from onBind.
		MusicService service = ((MusicService.MusicBinder) Robolectric.buildService(MusicService.class).create()
				.get().onBind(null)).getService();
		service.setSong("pics/1001.jpg");
		service.playSong();
		// Runs the queued main-looper tasks, so playback started through them is visible to the
		// check that follows.
		ShadowLooper.idleMainLooper();
		// The player is a private field, so reflection reads it.
		MediaPlayer song = ReflectionHelpers.getField(service, "player");
		assertTrue(song.isPlaying());
		service.stopSong();
		assertFalse(song.isPlaying());
		assertFalse(service.onUnbind(null));

		Logger.log("done");
		// Expects the message under Logger.tag to carry the "GAME: " prefix.
		assertEquals("GAME: done", ShadowLog.getLogsForTag(Logger.tag).get(0).msg);
	}
}
