/*
 * Every setting and stat goes through the same private SharedPreferences file, and every write
 * uses a synchronous commit. The coin, sound and current-id methods use the context given to the
 * constructor; the other methods take a Context argument. Progress is kept as comma-separated
 * strings that convertToArray splits and getIndexFromSolvedLevelList addresses.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi.utility;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The game's settings and stats, all kept in one SharedPreferences file. Coins are the stat S_COINS.
 * The solved-levels list holds one entry per pack (five packs) of every episode id 0 to 10: the
 * number of levels passed in that pack.
 */
public class GuessTheFoodAppPreferences {
	public static final String PREFS_NAME = "GuessTheFoodAppPreferences";
	private static final String COINS = "S_COINS";
	private static final String SOUND = "SOUND";
	private static final String SOLVED_LEVEL = "SOLVED_LEVEL";
	private static final String HIGHEST_SCORE = "HIGHEST_SCORE";
	private static final String CUR_EPISODE_ID = "CUR_EPISODE_ID";
	private static final String CUR_PACK_ID = "CUR_PACK_ID";
	private static final int EPISODE_IDS = 11;
	private static final int PACKS_PER_EPISODE = 5;

	private static GuessTheFoodAppPreferences instance;
	private final Context context;

	public GuessTheFoodAppPreferences(Context context) {
		this.context = context;
	}

	/**
	 * The shared instance has a null context, so only the methods that take a Context argument
	 * work on it.
	 */
	public static GuessTheFoodAppPreferences getInstance() {
		if (instance == null) {
			instance = new GuessTheFoodAppPreferences(null);
		}
		return instance;
	}

	private static SharedPreferences prefs(Context ctx) {
		return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public int getCoins() {
		return getStat(COINS, context);
	}

	public void saveCoins(int coins) {
		prefs(context).edit().putInt(COINS, coins).commit();
	}

	public boolean getSound() {
		return prefs(context).getBoolean(SOUND, true);
	}

	public void setSound(boolean sound) {
		prefs(context).edit().putBoolean(SOUND, sound).commit();
	}

	public void setCurEpisodeID(int episodeId) {
		prefs(context).edit().putInt(CUR_EPISODE_ID, episodeId).commit();
	}

	public void setCurPackID(int packId) {
		prefs(context).edit().putInt(CUR_PACK_ID, packId).commit();
	}

	public int getStat(String key, Context ctx) {
		// A stat that was never stored reads as 0.
		return prefs(ctx).getInt(key, 0);
	}

	/**
	 * Adds value to the stat.
	 */
	public void setStat(String key, int value, Context ctx) {
		// For example, a stored 40 and a value of 10 give 50.
		prefs(ctx).edit().putInt(key, getStat(key, ctx) + value).commit();
	}

	public void resetStats(String key, Context ctx) {
		prefs(ctx).edit().putInt(key, 0).commit();
	}

	public String getSolvedLevel(Context ctx) {
		// The default is 55 comma-separated zeros (11 × 5), one for each pack.
		return prefs(ctx).getString(SOLVED_LEVEL, zeros(EPISODE_IDS * PACKS_PER_EPISODE));
	}

	public void saveSolvedLevel(String solvedLevel, Context ctx) {
		prefs(ctx).edit().putString(SOLVED_LEVEL, solvedLevel).commit();
	}

	public String getHighestScore(Context ctx) {
		// The default is 11 comma-separated zeros, one for each episode id.
		return prefs(ctx).getString(HIGHEST_SCORE, zeros(EPISODE_IDS));
	}

	public ArrayList<String> convertToArray(String str) {
		// Splits on commas without trimming; the result is a new, resizable list.
		return new ArrayList<String>(Arrays.asList(str.split(",")));
	}

	public int getIndexFromSolvedLevelList(int episodeId, int packId) {
		// For example, episode 2 pack 3 gives 13. Pack ids 0 to 4 keep the episodes' entries from
		// overlapping.
		return episodeId * PACKS_PER_EPISODE + packId;
	}

	/**
	 * For example, zeros(3) gives "0,0,0"; a count of 0 or 1 still gives "0".
	 */
	private static String zeros(int count) {
		StringBuilder sb = new StringBuilder("0");
		for (int i = 1; i < count; i++) {
			sb.append(",0");
		}
		return sb.toString();
	}
}
