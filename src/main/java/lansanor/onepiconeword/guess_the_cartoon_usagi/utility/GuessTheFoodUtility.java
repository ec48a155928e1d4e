/*
 * Static helpers. One reads a pack's progress from the preferences; the others read episode rows
 * from the database. Each database helper opens the database, reads with a cursor, then closes the
 * cursor and the database.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi.utility;

import android.content.Context;
import android.database.Cursor;

import lansanor.onepiconeword.guess_the_cartoon_usagi.common.Episode;
import lansanor.onepiconeword.guess_the_cartoon_usagi.db.GuessTheFoodWordInfoDB;

import java.util.ArrayList;
import java.util.List;

public class GuessTheFoodUtility {

	/**
	 * The number of levels passed in one pack of one episode.
	 */
	public static int getPassedLevelNumber(Context ctx, int episodeId, int packId) {
		// The shared instance has no context, which works here because getSolvedLevel is given
		// ctx.
		GuessTheFoodAppPreferences prefs = GuessTheFoodAppPreferences.getInstance();
		ArrayList<String> solved = prefs.convertToArray(prefs.getSolvedLevel(ctx));
		// For example, if entry 13 of the list is "4", episode 2 pack 3 has 4 levels passed.
		return Integer.parseInt(solved.get(prefs.getIndexFromSolvedLevelList(episodeId, packId)));
	}

	/**
	 * Every row of the episode table, in row order.
	 */
	public static List<Episode> getAllEpisodes(Context ctx) {
		List<Episode> episodes = new ArrayList<Episode>();
		GuessTheFoodWordInfoDB db = new GuessTheFoodWordInfoDB(ctx);
		db.open();
		Cursor cur = db.queryRecords(GuessTheFoodWordInfoDB.TABLE_EPISODE);
		while (cur.moveToNext()) {
			// The name column holds a string resource id, which getString resolves into text.
			episodes.add(new Episode(cur.getInt(cur.getColumnIndex(GuessTheFoodWordInfoDB.E_ID)),
					ctx.getString(cur.getInt(cur.getColumnIndex(GuessTheFoodWordInfoDB.E_NAME))),
					cur.getInt(cur.getColumnIndex(GuessTheFoodWordInfoDB.E_REQPOINTS)),
					cur.getInt(cur.getColumnIndex(GuessTheFoodWordInfoDB.E_STATE))));
		}
		cur.close();
		db.close();
		return episodes;
	}

	/**
	 * The episode's name, or an empty string when no episode has this id.
	 */
	public static String getEpisodeName(Context ctx, int episodeId) {
		String name = "";
		GuessTheFoodWordInfoDB db = new GuessTheFoodWordInfoDB(ctx);
		db.open();
		Cursor cur = db.queryRecord(GuessTheFoodWordInfoDB.TABLE_EPISODE, episodeId);
		// moveToFirst is false when no row has this id, so the name stays empty.
		if (cur.moveToFirst()) {
			name = ctx.getString(cur.getInt(cur.getColumnIndex(GuessTheFoodWordInfoDB.E_NAME)));
		}
		cur.close();
		db.close();
		return name;
	}
}
