/*
 * Creates, seeds and resets the SQLite tables of a word-guessing game whose levels are grouped
 * into episodes and packs. An instance gets a writable database from GuessTheFoodDatabaseHandler
 * in open(). resetDB() then drops the episode, WORD and WORDS tables, recreates WORDS, runs the
 * InitializeDB.txt asset script, recreates episode and WORD, and fills them through insertData.
 * The static methods take the database as a parameter, so they work on any SQLiteDatabase without
 * an instance; upgrade runs the upgradeDB.txt script and ignores errors one statement at a time.
 * The WORD and episode rows store Android string resource ids rather than text, so readers must
 * resolve them through the app resources.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import lansanor.onepiconeword.guess_the_cartoon_usagi.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Instances are meant to be used as constructor, then open(), then resetDB() as often as needed,
 * then close(). resetDB() drops before it creates, so calling it again on the same open database
 * rebuilds the same rows.
 */
public class GuessTheFoodDBHelper {

	/**
	 * This field is static, so each new helper overwrites the context seen by every instance.
	 * open() and resetDB() read whichever context was stored last, and the field stays null until
	 * a constructor has run.
	 */
	private static Context mCtx;
	/**
	 * Only open() sets this field, and close() dereferences it directly, so calling close() before
	 * open() throws NullPointerException.
	 */
	private GuessTheFoodDatabaseHandler mDbHandler;
	/**
	 * open() sets this to the handler's writable database. Every statement in resetDB() runs on
	 * it, so resetDB() also needs open() first.
	 */
	private SQLiteDatabase mDb;
	/**
	 * The WORDS schema keeps word, letters, image and suggestion as TEXT. The statement has no IF
	 * NOT EXISTS clause, so running it while WORDS exists makes execSQL throw SQLException; that
	 * is why resetDB() drops the table first.
	 */
	public static final String CREATE_TABLE_WORDS = "create table WORDS (_id integer primary key autoincrement, unlocked INTEGER,solved INTEGER,score INTEGER,word TEXT,letters TEXT,image TEXT,suggestion TEXT);";
	/**
	 * The pack table is written by createPack. Its name and req_point columns are integers, so a
	 * pack name is stored as a number, not as text.
	 */
	public static final String CREATE_TABLE_PACKS = "CREATE TABLE pack ( id INTEGER PRIMARY KEY AUTOINCREMENT, name INT NOT NULL, req_point INT NOT NULL, state INT NOT NULL);";
	/**
	 * The episode table is filled by createEpisode, which always supplies id itself, so
	 * AUTOINCREMENT never chooses the key there. Every other column is NOT NULL, and createEpisode
	 * puts all of them.
	 */
	public static final String CREATE_TABLE_EPISODES = "CREATE TABLE episode ( id INTEGER PRIMARY KEY AUTOINCREMENT, name INT NOT NULL, pack_number INT NOT NULL, req_point INT NOT NULL, state INT NOT NULL);";
	/**
	 * In the WORD table, _id is the level key, id holds the episode number and pack_id the pack
	 * within it. word, letters and suggestion hold string resource ids, while image receives the
	 * level key itself.
	 */
	public static final String CREATE_TABLE_WORD = "create table WORD (_id integer primary key autoincrement, id INT NOT NULL, pack_id INT NOT NULL, unlocked INTEGER,solved INTEGER,score INTEGER,word INT,letters INT,image INT,suggestion INT);";

	/**
	 * The constructor only stores the context; no database is touched until open().
	 */
	public GuessTheFoodDBHelper(Context ctx) {
		mCtx = ctx;
	}

	/**
	 * Each line of the UTF-8 asset is sent to execSQL as one statement, so every statement must
	 * fit on a single line; a statement split over two lines is executed in pieces and fails.
	 * resetDB() calls this right after WORDS is recreated and before episode and WORD exist.
	 */
	public static void initialize(SQLiteDatabase db, Context context) {

		// Only IOException is caught here. A missing asset or a read error is printed and the
		// method returns as if the script had run. A SQLException from a bad line propagates to
		// the caller, and no later line is executed.
		try {
			// Open the SQL script in the assets folder
			BufferedReader in = new BufferedReader(new InputStreamReader(
					context.getAssets().open("InitializeDB.txt"), "UTF-8"));

			// readLine drops the line terminator and returns null at end of stream, which ends the
			// loop; an asset with no lines runs no statements.
			String mLine = in.readLine();
			while (mLine != null) {

				// Each line of the script is one statement
				db.execSQL(mLine);

				// Read next line
				mLine = in.readLine();
			}
			// The reader is closed only when every line succeeded. Closing it also closes the
			// InputStreamReader and the asset stream beneath it.
			in.close();
		} catch (IOException e) {
			// The stack trace goes to standard error and nothing is rethrown, so the caller cannot
			// tell that the script was skipped.
			e.printStackTrace();
		}
	}

	/**
	 * This reads lines the same way as initialize, but from upgradeDB.txt and with each line
	 * guarded on its own. A line that throws, for example a CREATE TABLE for a table that already
	 * exists, is skipped and the next line still runs.
	 */
	public static void upgrade(SQLiteDatabase db, Context context) {

		// As in initialize, an IOException while opening or reading the asset is printed and
		// swallowed, so an unreadable script changes nothing and raises nothing.
		try {
			// Open the SQL script in the assets folder
			BufferedReader in = new BufferedReader(new InputStreamReader(
					context.getAssets().open("upgradeDB.txt"), "UTF-8"));
			String mLine = in.readLine();
			while (mLine != null) {

				// Each line of the script is one statement; failing ones are
				// skipped
				try {
					// Any Exception is caught here, not just SQLException, so no single line can
					// abort the run. The empty catch also means failures of individual lines are
					// not reported anywhere.
					db.execSQL(mLine);
				} catch (Exception ex) {

				}
				// Read next line
				mLine = in.readLine();

			}
			// The reader is closed only after the whole script has been read, whatever happened to
			// individual statements.
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Drops the episode, WORD and WORDS tables.
	 * 
	 * @param db
	 *            SQLite database to clear
	 */
	public static void restartDatabase(SQLiteDatabase db) {
		// Drop older database table if existed, all data will be gone!!!
		db.execSQL("DROP TABLE IF EXISTS episode;");
		// IF EXISTS turns each drop into a no-op when the table is absent, so this works on a
		// fresh database as well as on a populated one.
		db.execSQL("DROP TABLE IF EXISTS WORD;");
		// The pack table is not dropped here, so any rows it holds survive restartDatabase and
		// resetDB.
		db.execSQL("DROP TABLE IF EXISTS WORDS;");
	}

	/**
	 * This seeds five episode rows and 375 WORD rows: 75 per episode, in five packs of 15. It runs
	 * no CREATE, so both tables must already exist. db.insert reports a duplicate key by returning
	 * -1 instead of throwing, so a second call without a reset adds no rows and raises no error.
	 * No transaction is opened here, so each insert commits on its own unless the caller wraps the
	 * call in one.
	 */
	public static void insertData(SQLiteDatabase db) {
		// ----------------------------Episode---------------------------//
		createEpisode(db, R.string.ep_01, 5, 0, 1, 1);
		// createEpisode takes its arguments as name resource, pack count, required points, state
		// and id. The ep_01 call just above therefore becomes episode id 1 with 5 packs, 0
		// required points and state 1, while ep_00 here becomes id 0, needing 5000 points, with
		// state 0.
		createEpisode(db, R.string.ep_00, 5, 5000, 0, 0);
		// ep_02 gets id 2, the value that WORD rows 3001 to 3415 carry in their id column.
		createEpisode(db, R.string.ep_02, 5, 5000, 0, 2);
		// Each episode row declares 5 packs, matching the pack_id values 0 to 4 that its levels
		// receive below.
		createEpisode(db, R.string.ep_03, 5, 5000, 0, 3);
		// The last episode jumps to id 10 rather than 4, and its levels accordingly use the keys
		// 11001 to 11415.
		createEpisode(db, R.string.ep_10, 5, 5000, 0, 10);
		// ----------------------------Pack 00---------------------------//
		createLevel(db, 1001, 0, 0, 0, 0, 0, R.string.word00_01,
				R.string.letter00_01, 1001, R.string.suggestion00_01);
		// Each level key is (episode + 1) * 1000 + pack * 100 + position, so 1002 is episode 0,
		// pack 0, position 2. The image column receives the same number. The resource names carry
		// a suffix of pack * 15 + position, here 0 * 15 + 2 = 02.
		createLevel(db, 1002, 0, 0, 0, 0, 0, R.string.word00_02,
				R.string.letter00_02, 1002, R.string.suggestion00_02);
		// The three zeros after the pack id fill unlocked, solved and score, so every seeded row
		// starts with all three at 0.
		createLevel(db, 1003, 0, 0, 0, 0, 0, R.string.word00_03,
				R.string.letter00_03, 1003, R.string.suggestion00_03);
		createLevel(db, 1004, 0, 0, 0, 0, 0, R.string.word00_04,
				R.string.letter00_04, 1004, R.string.suggestion00_04);
		createLevel(db, 1005, 0, 0, 0, 0, 0, R.string.word00_05,
				R.string.letter00_05, 1005, R.string.suggestion00_05);
		createLevel(db, 1006, 0, 0, 0, 0, 0, R.string.word00_06,
				R.string.letter00_06, 1006, R.string.suggestion00_06);
		createLevel(db, 1007, 0, 0, 0, 0, 0, R.string.word00_07,
				R.string.letter00_07, 1007, R.string.suggestion00_07);
		createLevel(db, 1008, 0, 0, 0, 0, 0, R.string.word00_08,
				R.string.letter00_08, 1008, R.string.suggestion00_08);
		createLevel(db, 1009, 0, 0, 0, 0, 0, R.string.word00_09,
				R.string.letter00_09, 1009, R.string.suggestion00_09);
		// Position 10 gives 1010, not 110, because the position always takes two decimal digits;
		// the scheme holds only while a pack has at most 99 levels.
		createLevel(db, 1010, 0, 0, 0, 0, 0, R.string.word00_10,
				R.string.letter00_10, 1010, R.string.suggestion00_10);
		createLevel(db, 1011, 0, 0, 0, 0, 0, R.string.word00_11,
				R.string.letter00_11, 1011, R.string.suggestion00_11);
		createLevel(db, 1012, 0, 0, 0, 0, 0, R.string.word00_12,
				R.string.letter00_12, 1012, R.string.suggestion00_12);
		createLevel(db, 1013, 0, 0, 0, 0, 0, R.string.word00_13,
				R.string.letter00_13, 1013, R.string.suggestion00_13);
		createLevel(db, 1014, 0, 0, 0, 0, 0, R.string.word00_14,
				R.string.letter00_14, 1014, R.string.suggestion00_14);
		// Position 15 closes pack 0. The next key jumps from 1015 to 1101 because the pack digit
		// changes, so level keys are not contiguous.
		createLevel(db, 1015, 0, 0, 0, 0, 0, R.string.word00_15,
				R.string.letter00_15, 1015, R.string.suggestion00_15);
		// ----------------------------Pack 01---------------------------//
		createLevel(db, 1101, 0, 1, 0, 0, 0, R.string.word00_16,
				R.string.letter00_16, 1101, R.string.suggestion00_16);
		// Pack 1 shifts the resource suffix by 15: position 2 here gives 1 * 15 + 2 = 17, hence
		// word00_17, while the key is 1000 + 1 * 100 + 2 = 1102.
		createLevel(db, 1102, 0, 1, 0, 0, 0, R.string.word00_17,
				R.string.letter00_17, 1102, R.string.suggestion00_17);
		createLevel(db, 1103, 0, 1, 0, 0, 0, R.string.word00_18,
				R.string.letter00_18, 1103, R.string.suggestion00_18);
		createLevel(db, 1104, 0, 1, 0, 0, 0, R.string.word00_19,
				R.string.letter00_19, 1104, R.string.suggestion00_19);
		createLevel(db, 1105, 0, 1, 0, 0, 0, R.string.word00_20,
				R.string.letter00_20, 1105, R.string.suggestion00_20);
		createLevel(db, 1106, 0, 1, 0, 0, 0, R.string.word00_21,
				R.string.letter00_21, 1106, R.string.suggestion00_21);
		createLevel(db, 1107, 0, 1, 0, 0, 0, R.string.word00_22,
				R.string.letter00_22, 1107, R.string.suggestion00_22);
		createLevel(db, 1108, 0, 1, 0, 0, 0, R.string.word00_23,
				R.string.letter00_23, 1108, R.string.suggestion00_23);
		createLevel(db, 1109, 0, 1, 0, 0, 0, R.string.word00_24,
				R.string.letter00_24, 1109, R.string.suggestion00_24);
		// 1110 decodes as episode 0, pack 1, position 10, with suffix 1 * 15 + 10 = 25.
		createLevel(db, 1110, 0, 1, 0, 0, 0, R.string.word00_25,
				R.string.letter00_25, 1110, R.string.suggestion00_25);
		createLevel(db, 1111, 0, 1, 0, 0, 0, R.string.word00_26,
				R.string.letter00_26, 1111, R.string.suggestion00_26);
		createLevel(db, 1112, 0, 1, 0, 0, 0, R.string.word00_27,
				R.string.letter00_27, 1112, R.string.suggestion00_27);
		createLevel(db, 1113, 0, 1, 0, 0, 0, R.string.word00_28,
				R.string.letter00_28, 1113, R.string.suggestion00_28);
		createLevel(db, 1114, 0, 1, 0, 0, 0, R.string.word00_29,
				R.string.letter00_29, 1114, R.string.suggestion00_29);
		// Suffix 30 ends pack 1. Suffixes within an episode run from 01 to 75 without gaps, even
		// though the keys have gaps between packs.
		createLevel(db, 1115, 0, 1, 0, 0, 0, R.string.word00_30,
				R.string.letter00_30, 1115, R.string.suggestion00_30);
		// ----------------------------Pack 02---------------------------//
		createLevel(db, 1201, 0, 2, 0, 0, 0, R.string.word00_31,
				R.string.letter00_31, 1201, R.string.suggestion00_31);
		// Pack 2 starts at suffix 2 * 15 + 1 = 31 for key 1201, so 1202 here uses 32.
		createLevel(db, 1202, 0, 2, 0, 0, 0, R.string.word00_32,
				R.string.letter00_32, 1202, R.string.suggestion00_32);
		createLevel(db, 1203, 0, 2, 0, 0, 0, R.string.word00_33,
				R.string.letter00_33, 1203, R.string.suggestion00_33);
		createLevel(db, 1204, 0, 2, 0, 0, 0, R.string.word00_34,
				R.string.letter00_34, 1204, R.string.suggestion00_34);
		createLevel(db, 1205, 0, 2, 0, 0, 0, R.string.word00_35,
				R.string.letter00_35, 1205, R.string.suggestion00_35);
		createLevel(db, 1206, 0, 2, 0, 0, 0, R.string.word00_36,
				R.string.letter00_36, 1206, R.string.suggestion00_36);
		createLevel(db, 1207, 0, 2, 0, 0, 0, R.string.word00_37,
				R.string.letter00_37, 1207, R.string.suggestion00_37);
		createLevel(db, 1208, 0, 2, 0, 0, 0, R.string.word00_38,
				R.string.letter00_38, 1208, R.string.suggestion00_38);
		createLevel(db, 1209, 0, 2, 0, 0, 0, R.string.word00_39,
				R.string.letter00_39, 1209, R.string.suggestion00_39);
		createLevel(db, 1210, 0, 2, 0, 0, 0, R.string.word00_40,
				R.string.letter00_40, 1210, R.string.suggestion00_40);
		createLevel(db, 1211, 0, 2, 0, 0, 0, R.string.word00_41,
				R.string.letter00_41, 1211, R.string.suggestion00_41);
		createLevel(db, 1212, 0, 2, 0, 0, 0, R.string.word00_42,
				R.string.letter00_42, 1212, R.string.suggestion00_42);
		createLevel(db, 1213, 0, 2, 0, 0, 0, R.string.word00_43,
				R.string.letter00_43, 1213, R.string.suggestion00_43);
		createLevel(db, 1214, 0, 2, 0, 0, 0, R.string.word00_44,
				R.string.letter00_44, 1214, R.string.suggestion00_44);
		// 1215 maps to suffix 2 * 15 + 15 = 45, the last one in pack 2.
		createLevel(db, 1215, 0, 2, 0, 0, 0, R.string.word00_45,
				R.string.letter00_45, 1215, R.string.suggestion00_45);
		// ----------------------------Pack 03---------------------------//
		createLevel(db, 1301, 0, 3, 0, 0, 0, R.string.word00_46,
				R.string.letter00_46, 1301, R.string.suggestion00_46);
		// In pack 3, key 1302 maps to suffix 3 * 15 + 2 = 47.
		createLevel(db, 1302, 0, 3, 0, 0, 0, R.string.word00_47,
				R.string.letter00_47, 1302, R.string.suggestion00_47);
		createLevel(db, 1303, 0, 3, 0, 0, 0, R.string.word00_48,
				R.string.letter00_48, 1303, R.string.suggestion00_48);
		createLevel(db, 1304, 0, 3, 0, 0, 0, R.string.word00_49,
				R.string.letter00_49, 1304, R.string.suggestion00_49);
		createLevel(db, 1305, 0, 3, 0, 0, 0, R.string.word00_50,
				R.string.letter00_50, 1305, R.string.suggestion00_50);
		createLevel(db, 1306, 0, 3, 0, 0, 0, R.string.word00_51,
				R.string.letter00_51, 1306, R.string.suggestion00_51);
		createLevel(db, 1307, 0, 3, 0, 0, 0, R.string.word00_52,
				R.string.letter00_52, 1307, R.string.suggestion00_52);
		createLevel(db, 1308, 0, 3, 0, 0, 0, R.string.word00_53,
				R.string.letter00_53, 1308, R.string.suggestion00_53);
		createLevel(db, 1309, 0, 3, 0, 0, 0, R.string.word00_54,
				R.string.letter00_54, 1309, R.string.suggestion00_54);
		createLevel(db, 1310, 0, 3, 0, 0, 0, R.string.word00_55,
				R.string.letter00_55, 1310, R.string.suggestion00_55);
		createLevel(db, 1311, 0, 3, 0, 0, 0, R.string.word00_56,
				R.string.letter00_56, 1311, R.string.suggestion00_56);
		createLevel(db, 1312, 0, 3, 0, 0, 0, R.string.word00_57,
				R.string.letter00_57, 1312, R.string.suggestion00_57);
		createLevel(db, 1313, 0, 3, 0, 0, 0, R.string.word00_58,
				R.string.letter00_58, 1313, R.string.suggestion00_58);
		createLevel(db, 1314, 0, 3, 0, 0, 0, R.string.word00_59,
				R.string.letter00_59, 1314, R.string.suggestion00_59);
		// 1315 ends pack 3 at suffix 3 * 15 + 15 = 60.
		createLevel(db, 1315, 0, 3, 0, 0, 0, R.string.word00_60,
				R.string.letter00_60, 1315, R.string.suggestion00_60);
		// ----------------------------Pack 04---------------------------//
		createLevel(db, 1401, 0, 4, 0, 0, 0, R.string.word00_61,
				R.string.letter00_61, 1401, R.string.suggestion00_61);
		// Pack 4 is the highest pack each episode uses, consistent with the pack count of 5 passed
		// to createEpisode; 1402 uses suffix 4 * 15 + 2 = 62.
		createLevel(db, 1402, 0, 4, 0, 0, 0, R.string.word00_62,
				R.string.letter00_62, 1402, R.string.suggestion00_62);
		createLevel(db, 1403, 0, 4, 0, 0, 0, R.string.word00_63,
				R.string.letter00_63, 1403, R.string.suggestion00_63);
		createLevel(db, 1404, 0, 4, 0, 0, 0, R.string.word00_64,
				R.string.letter00_64, 1404, R.string.suggestion00_64);
		createLevel(db, 1405, 0, 4, 0, 0, 0, R.string.word00_65,
				R.string.letter00_65, 1405, R.string.suggestion00_65);
		createLevel(db, 1406, 0, 4, 0, 0, 0, R.string.word00_66,
				R.string.letter00_66, 1406, R.string.suggestion00_66);
		createLevel(db, 1407, 0, 4, 0, 0, 0, R.string.word00_67,
				R.string.letter00_67, 1407, R.string.suggestion00_67);
		createLevel(db, 1408, 0, 4, 0, 0, 0, R.string.word00_68,
				R.string.letter00_68, 1408, R.string.suggestion00_68);
		createLevel(db, 1409, 0, 4, 0, 0, 0, R.string.word00_69,
				R.string.letter00_69, 1409, R.string.suggestion00_69);
		createLevel(db, 1410, 0, 4, 0, 0, 0, R.string.word00_70,
				R.string.letter00_70, 1410, R.string.suggestion00_70);
		createLevel(db, 1411, 0, 4, 0, 0, 0, R.string.word00_71,
				R.string.letter00_71, 1411, R.string.suggestion00_71);
		createLevel(db, 1412, 0, 4, 0, 0, 0, R.string.word00_72,
				R.string.letter00_72, 1412, R.string.suggestion00_72);
		createLevel(db, 1413, 0, 4, 0, 0, 0, R.string.word00_73,
				R.string.letter00_73, 1413, R.string.suggestion00_73);
		createLevel(db, 1414, 0, 4, 0, 0, 0, R.string.word00_74,
				R.string.letter00_74, 1414, R.string.suggestion00_74);
		// 1415 closes episode 0 at suffix 75, the highest an episode reaches with five packs of
		// fifteen.
		createLevel(db, 1415, 0, 4, 0, 0, 0, R.string.word00_75,
				R.string.letter00_75, 1415, R.string.suggestion00_75);

		// ----------------------------Episode01---------------------------//
		// ----------------------------Pack 00---------------------------//
		createLevel(db, 2001, 1, 0, 0, 0, 0, R.string.word01_01,
				R.string.letter01_01, 2001, R.string.suggestion01_01);
		// Episode 1 repeats the layout with the thousands digit at 2: 2002 = (1 + 1) * 1000 + 0 *
		// 100 + 2. The resource names switch to the 01 prefix, and the suffix restarts at 02.
		createLevel(db, 2002, 1, 0, 0, 0, 0, R.string.word01_02,
				R.string.letter01_02, 2002, R.string.suggestion01_02);
		createLevel(db, 2003, 1, 0, 0, 0, 0, R.string.word01_03,
				R.string.letter01_03, 2003, R.string.suggestion01_03);
		createLevel(db, 2004, 1, 0, 0, 0, 0, R.string.word01_04,
				R.string.letter01_04, 2004, R.string.suggestion01_04);
		createLevel(db, 2005, 1, 0, 0, 0, 0, R.string.word01_05,
				R.string.letter01_05, 2005, R.string.suggestion01_05);
		createLevel(db, 2006, 1, 0, 0, 0, 0, R.string.word01_06,
				R.string.letter01_06, 2006, R.string.suggestion01_06);
		createLevel(db, 2007, 1, 0, 0, 0, 0, R.string.word01_07,
				R.string.letter01_07, 2007, R.string.suggestion01_07);
		createLevel(db, 2008, 1, 0, 0, 0, 0, R.string.word01_08,
				R.string.letter01_08, 2008, R.string.suggestion01_08);
		createLevel(db, 2009, 1, 0, 0, 0, 0, R.string.word01_09,
				R.string.letter01_09, 2009, R.string.suggestion01_09);
		// The second argument, 1, is stored in WORD.id and links each of these rows to the episode
		// row with id 1, which is built from ep_01.
		createLevel(db, 2010, 1, 0, 0, 0, 0, R.string.word01_10,
				R.string.letter01_10, 2010, R.string.suggestion01_10);
		createLevel(db, 2011, 1, 0, 0, 0, 0, R.string.word01_11,
				R.string.letter01_11, 2011, R.string.suggestion01_11);
		createLevel(db, 2012, 1, 0, 0, 0, 0, R.string.word01_12,
				R.string.letter01_12, 2012, R.string.suggestion01_12);
		createLevel(db, 2013, 1, 0, 0, 0, 0, R.string.word01_13,
				R.string.letter01_13, 2013, R.string.suggestion01_13);
		createLevel(db, 2014, 1, 0, 0, 0, 0, R.string.word01_14,
				R.string.letter01_14, 2014, R.string.suggestion01_14);
		createLevel(db, 2015, 1, 0, 0, 0, 0, R.string.word01_15,
				R.string.letter01_15, 2015, R.string.suggestion01_15);
		// ----------------------------Pack 01---------------------------//
		createLevel(db, 2101, 1, 1, 0, 0, 0, R.string.word01_16,
				R.string.letter01_16, 2101, R.string.suggestion01_16);
		// 2102 decodes as episode 1, pack 1, position 2, with suffix 1 * 15 + 2 = 17.
		createLevel(db, 2102, 1, 1, 0, 0, 0, R.string.word01_17,
				R.string.letter01_17, 2102, R.string.suggestion01_17);
		createLevel(db, 2103, 1, 1, 0, 0, 0, R.string.word01_18,
				R.string.letter01_18, 2103, R.string.suggestion01_18);
		createLevel(db, 2104, 1, 1, 0, 0, 0, R.string.word01_19,
				R.string.letter01_19, 2104, R.string.suggestion01_19);
		createLevel(db, 2105, 1, 1, 0, 0, 0, R.string.word01_20,
				R.string.letter01_20, 2105, R.string.suggestion01_20);
		createLevel(db, 2106, 1, 1, 0, 0, 0, R.string.word01_21,
				R.string.letter01_21, 2106, R.string.suggestion01_21);
		createLevel(db, 2107, 1, 1, 0, 0, 0, R.string.word01_22,
				R.string.letter01_22, 2107, R.string.suggestion01_22);
		createLevel(db, 2108, 1, 1, 0, 0, 0, R.string.word01_23,
				R.string.letter01_23, 2108, R.string.suggestion01_23);
		createLevel(db, 2109, 1, 1, 0, 0, 0, R.string.word01_24,
				R.string.letter01_24, 2109, R.string.suggestion01_24);
		createLevel(db, 2110, 1, 1, 0, 0, 0, R.string.word01_25,
				R.string.letter01_25, 2110, R.string.suggestion01_25);
		createLevel(db, 2111, 1, 1, 0, 0, 0, R.string.word01_26,
				R.string.letter01_26, 2111, R.string.suggestion01_26);
		createLevel(db, 2112, 1, 1, 0, 0, 0, R.string.word01_27,
				R.string.letter01_27, 2112, R.string.suggestion01_27);
		createLevel(db, 2113, 1, 1, 0, 0, 0, R.string.word01_28,
				R.string.letter01_28, 2113, R.string.suggestion01_28);
		createLevel(db, 2114, 1, 1, 0, 0, 0, R.string.word01_29,
				R.string.letter01_29, 2114, R.string.suggestion01_29);
		// 2115 ends pack 1 of episode 1 at suffix 30.
		createLevel(db, 2115, 1, 1, 0, 0, 0, R.string.word01_30,
				R.string.letter01_30, 2115, R.string.suggestion01_30);
		// ----------------------------Pack 02---------------------------//
		createLevel(db, 2201, 1, 2, 0, 0, 0, R.string.word01_31,
				R.string.letter01_31, 2201, R.string.suggestion01_31);
		// 2202 is pack 2, position 2, with suffix 32.
		createLevel(db, 2202, 1, 2, 0, 0, 0, R.string.word01_32,
				R.string.letter01_32, 2202, R.string.suggestion01_32);
		createLevel(db, 2203, 1, 2, 0, 0, 0, R.string.word01_33,
				R.string.letter01_33, 2203, R.string.suggestion01_33);
		createLevel(db, 2204, 1, 2, 0, 0, 0, R.string.word01_34,
				R.string.letter01_34, 2204, R.string.suggestion01_34);
		createLevel(db, 2205, 1, 2, 0, 0, 0, R.string.word01_35,
				R.string.letter01_35, 2205, R.string.suggestion01_35);
		createLevel(db, 2206, 1, 2, 0, 0, 0, R.string.word01_36,
				R.string.letter01_36, 2206, R.string.suggestion01_36);
		createLevel(db, 2207, 1, 2, 0, 0, 0, R.string.word01_37,
				R.string.letter01_37, 2207, R.string.suggestion01_37);
		createLevel(db, 2208, 1, 2, 0, 0, 0, R.string.word01_38,
				R.string.letter01_38, 2208, R.string.suggestion01_38);
		createLevel(db, 2209, 1, 2, 0, 0, 0, R.string.word01_39,
				R.string.letter01_39, 2209, R.string.suggestion01_39);
		createLevel(db, 2210, 1, 2, 0, 0, 0, R.string.word01_40,
				R.string.letter01_40, 2210, R.string.suggestion01_40);
		createLevel(db, 2211, 1, 2, 0, 0, 0, R.string.word01_41,
				R.string.letter01_41, 2211, R.string.suggestion01_41);
		createLevel(db, 2212, 1, 2, 0, 0, 0, R.string.word01_42,
				R.string.letter01_42, 2212, R.string.suggestion01_42);
		createLevel(db, 2213, 1, 2, 0, 0, 0, R.string.word01_43,
				R.string.letter01_43, 2213, R.string.suggestion01_43);
		createLevel(db, 2214, 1, 2, 0, 0, 0, R.string.word01_44,
				R.string.letter01_44, 2214, R.string.suggestion01_44);
		createLevel(db, 2215, 1, 2, 0, 0, 0, R.string.word01_45,
				R.string.letter01_45, 2215, R.string.suggestion01_45);
		// ----------------------------Pack 03---------------------------//
		createLevel(db, 2301, 1, 3, 0, 0, 0, R.string.word01_46,
				R.string.letter01_46, 2301, R.string.suggestion01_46);
		// 2302 is pack 3, position 2, with suffix 47.
		createLevel(db, 2302, 1, 3, 0, 0, 0, R.string.word01_47,
				R.string.letter01_47, 2302, R.string.suggestion01_47);
		createLevel(db, 2303, 1, 3, 0, 0, 0, R.string.word01_48,
				R.string.letter01_48, 2303, R.string.suggestion01_48);
		createLevel(db, 2304, 1, 3, 0, 0, 0, R.string.word01_49,
				R.string.letter01_49, 2304, R.string.suggestion01_49);
		createLevel(db, 2305, 1, 3, 0, 0, 0, R.string.word01_50,
				R.string.letter01_50, 2305, R.string.suggestion01_50);
		createLevel(db, 2306, 1, 3, 0, 0, 0, R.string.word01_51,
				R.string.letter01_51, 2306, R.string.suggestion01_51);
		createLevel(db, 2307, 1, 3, 0, 0, 0, R.string.word01_52,
				R.string.letter01_52, 2307, R.string.suggestion01_52);
		createLevel(db, 2308, 1, 3, 0, 0, 0, R.string.word01_53,
				R.string.letter01_53, 2308, R.string.suggestion01_53);
		createLevel(db, 2309, 1, 3, 0, 0, 0, R.string.word01_54,
				R.string.letter01_54, 2309, R.string.suggestion01_54);
		createLevel(db, 2310, 1, 3, 0, 0, 0, R.string.word01_55,
				R.string.letter01_55, 2310, R.string.suggestion01_55);
		createLevel(db, 2311, 1, 3, 0, 0, 0, R.string.word01_56,
				R.string.letter01_56, 2311, R.string.suggestion01_56);
		createLevel(db, 2312, 1, 3, 0, 0, 0, R.string.word01_57,
				R.string.letter01_57, 2312, R.string.suggestion01_57);
		createLevel(db, 2313, 1, 3, 0, 0, 0, R.string.word01_58,
				R.string.letter01_58, 2313, R.string.suggestion01_58);
		createLevel(db, 2314, 1, 3, 0, 0, 0, R.string.word01_59,
				R.string.letter01_59, 2314, R.string.suggestion01_59);
		createLevel(db, 2315, 1, 3, 0, 0, 0, R.string.word01_60,
				R.string.letter01_60, 2315, R.string.suggestion01_60);
		// ----------------------------Pack 04---------------------------//
		createLevel(db, 2401, 1, 4, 0, 0, 0, R.string.word01_61,
				R.string.letter01_61, 2401, R.string.suggestion01_61);
		// 2402 is pack 4, position 2, with suffix 62.
		createLevel(db, 2402, 1, 4, 0, 0, 0, R.string.word01_62,
				R.string.letter01_62, 2402, R.string.suggestion01_62);
		createLevel(db, 2403, 1, 4, 0, 0, 0, R.string.word01_63,
				R.string.letter01_63, 2403, R.string.suggestion01_63);
		createLevel(db, 2404, 1, 4, 0, 0, 0, R.string.word01_64,
				R.string.letter01_64, 2404, R.string.suggestion01_64);
		createLevel(db, 2405, 1, 4, 0, 0, 0, R.string.word01_65,
				R.string.letter01_65, 2405, R.string.suggestion01_65);
		createLevel(db, 2406, 1, 4, 0, 0, 0, R.string.word01_66,
				R.string.letter01_66, 2406, R.string.suggestion01_66);
		createLevel(db, 2407, 1, 4, 0, 0, 0, R.string.word01_67,
				R.string.letter01_67, 2407, R.string.suggestion01_67);
		createLevel(db, 2408, 1, 4, 0, 0, 0, R.string.word01_68,
				R.string.letter01_68, 2408, R.string.suggestion01_68);
		createLevel(db, 2409, 1, 4, 0, 0, 0, R.string.word01_69,
				R.string.letter01_69, 2409, R.string.suggestion01_69);
		createLevel(db, 2410, 1, 4, 0, 0, 0, R.string.word01_70,
				R.string.letter01_70, 2410, R.string.suggestion01_70);
		createLevel(db, 2411, 1, 4, 0, 0, 0, R.string.word01_71,
				R.string.letter01_71, 2411, R.string.suggestion01_71);
		createLevel(db, 2412, 1, 4, 0, 0, 0, R.string.word01_72,
				R.string.letter01_72, 2412, R.string.suggestion01_72);
		createLevel(db, 2413, 1, 4, 0, 0, 0, R.string.word01_73,
				R.string.letter01_73, 2413, R.string.suggestion01_73);
		createLevel(db, 2414, 1, 4, 0, 0, 0, R.string.word01_74,
				R.string.letter01_74, 2414, R.string.suggestion01_74);
		// 2415 ends episode 1, and its image column receives 2415 just as its _id does.
		createLevel(db, 2415, 1, 4, 0, 0, 0, R.string.word01_75,
				R.string.letter01_75, 2415, R.string.suggestion01_75);

		// ----------------------------Episode02---------------------------//
		// ----------------------------Pack 00---------------------------//
		createLevel(db, 3001, 2, 0, 0, 0, 0, R.string.word02_01,
				R.string.letter02_01, 3001, R.string.suggestion02_01);
		// Episode 2 moves the thousands digit to 3: 3002 = (2 + 1) * 1000 + 0 * 100 + 2, with
		// resource prefix 02 and suffix 02.
		createLevel(db, 3002, 2, 0, 0, 0, 0, R.string.word02_02,
				R.string.letter02_02, 3002, R.string.suggestion02_02);
		createLevel(db, 3003, 2, 0, 0, 0, 0, R.string.word02_03,
				R.string.letter02_03, 3003, R.string.suggestion02_03);
		createLevel(db, 3004, 2, 0, 0, 0, 0, R.string.word02_04,
				R.string.letter02_04, 3004, R.string.suggestion02_04);
		createLevel(db, 3005, 2, 0, 0, 0, 0, R.string.word02_05,
				R.string.letter02_05, 3005, R.string.suggestion02_05);
		createLevel(db, 3006, 2, 0, 0, 0, 0, R.string.word02_06,
				R.string.letter02_06, 3006, R.string.suggestion02_06);
		createLevel(db, 3007, 2, 0, 0, 0, 0, R.string.word02_07,
				R.string.letter02_07, 3007, R.string.suggestion02_07);
		createLevel(db, 3008, 2, 0, 0, 0, 0, R.string.word02_08,
				R.string.letter02_08, 3008, R.string.suggestion02_08);
		createLevel(db, 3009, 2, 0, 0, 0, 0, R.string.word02_09,
				R.string.letter02_09, 3009, R.string.suggestion02_09);
		// Every row from 3001 to 3415 gets 2 in its id column, tying it to the episode row built
		// from ep_02.
		createLevel(db, 3010, 2, 0, 0, 0, 0, R.string.word02_10,
				R.string.letter02_10, 3010, R.string.suggestion02_10);
		createLevel(db, 3011, 2, 0, 0, 0, 0, R.string.word02_11,
				R.string.letter02_11, 3011, R.string.suggestion02_11);
		createLevel(db, 3012, 2, 0, 0, 0, 0, R.string.word02_12,
				R.string.letter02_12, 3012, R.string.suggestion02_12);
		createLevel(db, 3013, 2, 0, 0, 0, 0, R.string.word02_13,
				R.string.letter02_13, 3013, R.string.suggestion02_13);
		createLevel(db, 3014, 2, 0, 0, 0, 0, R.string.word02_14,
				R.string.letter02_14, 3014, R.string.suggestion02_14);
		createLevel(db, 3015, 2, 0, 0, 0, 0, R.string.word02_15,
				R.string.letter02_15, 3015, R.string.suggestion02_15);
		// ----------------------------Pack 01---------------------------//
		createLevel(db, 3101, 2, 1, 0, 0, 0, R.string.word02_16,
				R.string.letter02_16, 3101, R.string.suggestion02_16);
		// 3102 is pack 1, position 2, with suffix 17.
		createLevel(db, 3102, 2, 1, 0, 0, 0, R.string.word02_17,
				R.string.letter02_17, 3102, R.string.suggestion02_17);
		createLevel(db, 3103, 2, 1, 0, 0, 0, R.string.word02_18,
				R.string.letter02_18, 3103, R.string.suggestion02_18);
		createLevel(db, 3104, 2, 1, 0, 0, 0, R.string.word02_19,
				R.string.letter02_19, 3104, R.string.suggestion02_19);
		createLevel(db, 3105, 2, 1, 0, 0, 0, R.string.word02_20,
				R.string.letter02_20, 3105, R.string.suggestion02_20);
		createLevel(db, 3106, 2, 1, 0, 0, 0, R.string.word02_21,
				R.string.letter02_21, 3106, R.string.suggestion02_21);
		createLevel(db, 3107, 2, 1, 0, 0, 0, R.string.word02_22,
				R.string.letter02_22, 3107, R.string.suggestion02_22);
		createLevel(db, 3108, 2, 1, 0, 0, 0, R.string.word02_23,
				R.string.letter02_23, 3108, R.string.suggestion02_23);
		createLevel(db, 3109, 2, 1, 0, 0, 0, R.string.word02_24,
				R.string.letter02_24, 3109, R.string.suggestion02_24);
		createLevel(db, 3110, 2, 1, 0, 0, 0, R.string.word02_25,
				R.string.letter02_25, 3110, R.string.suggestion02_25);
		createLevel(db, 3111, 2, 1, 0, 0, 0, R.string.word02_26,
				R.string.letter02_26, 3111, R.string.suggestion02_26);
		createLevel(db, 3112, 2, 1, 0, 0, 0, R.string.word02_27,
				R.string.letter02_27, 3112, R.string.suggestion02_27);
		createLevel(db, 3113, 2, 1, 0, 0, 0, R.string.word02_28,
				R.string.letter02_28, 3113, R.string.suggestion02_28);
		createLevel(db, 3114, 2, 1, 0, 0, 0, R.string.word02_29,
				R.string.letter02_29, 3114, R.string.suggestion02_29);
		createLevel(db, 3115, 2, 1, 0, 0, 0, R.string.word02_30,
				R.string.letter02_30, 3115, R.string.suggestion02_30);
		// ----------------------------Pack 02---------------------------//
		createLevel(db, 3201, 2, 2, 0, 0, 0, R.string.word02_31,
				R.string.letter02_31, 3201, R.string.suggestion02_31);
		// 3202 is pack 2, position 2, with suffix 32.
		createLevel(db, 3202, 2, 2, 0, 0, 0, R.string.word02_32,
				R.string.letter02_32, 3202, R.string.suggestion02_32);
		createLevel(db, 3203, 2, 2, 0, 0, 0, R.string.word02_33,
				R.string.letter02_33, 3203, R.string.suggestion02_33);
		createLevel(db, 3204, 2, 2, 0, 0, 0, R.string.word02_34,
				R.string.letter02_34, 3204, R.string.suggestion02_34);
		createLevel(db, 3205, 2, 2, 0, 0, 0, R.string.word02_35,
				R.string.letter02_35, 3205, R.string.suggestion02_35);
		createLevel(db, 3206, 2, 2, 0, 0, 0, R.string.word02_36,
				R.string.letter02_36, 3206, R.string.suggestion02_36);
		createLevel(db, 3207, 2, 2, 0, 0, 0, R.string.word02_37,
				R.string.letter02_37, 3207, R.string.suggestion02_37);
		createLevel(db, 3208, 2, 2, 0, 0, 0, R.string.word02_38,
				R.string.letter02_38, 3208, R.string.suggestion02_38);
		createLevel(db, 3209, 2, 2, 0, 0, 0, R.string.word02_39,
				R.string.letter02_39, 3209, R.string.suggestion02_39);
		createLevel(db, 3210, 2, 2, 0, 0, 0, R.string.word02_40,
				R.string.letter02_40, 3210, R.string.suggestion02_40);
		createLevel(db, 3211, 2, 2, 0, 0, 0, R.string.word02_41,
				R.string.letter02_41, 3211, R.string.suggestion02_41);
		createLevel(db, 3212, 2, 2, 0, 0, 0, R.string.word02_42,
				R.string.letter02_42, 3212, R.string.suggestion02_42);
		createLevel(db, 3213, 2, 2, 0, 0, 0, R.string.word02_43,
				R.string.letter02_43, 3213, R.string.suggestion02_43);
		createLevel(db, 3214, 2, 2, 0, 0, 0, R.string.word02_44,
				R.string.letter02_44, 3214, R.string.suggestion02_44);
		createLevel(db, 3215, 2, 2, 0, 0, 0, R.string.word02_45,
				R.string.letter02_45, 3215, R.string.suggestion02_45);
		// ----------------------------Pack 03---------------------------//
		createLevel(db, 3301, 2, 3, 0, 0, 0, R.string.word02_46,
				R.string.letter02_46, 3301, R.string.suggestion02_46);
		// 3302 is pack 3, position 2, with suffix 47.
		createLevel(db, 3302, 2, 3, 0, 0, 0, R.string.word02_47,
				R.string.letter02_47, 3302, R.string.suggestion02_47);
		createLevel(db, 3303, 2, 3, 0, 0, 0, R.string.word02_48,
				R.string.letter02_48, 3303, R.string.suggestion02_48);
		createLevel(db, 3304, 2, 3, 0, 0, 0, R.string.word02_49,
				R.string.letter02_49, 3304, R.string.suggestion02_49);
		createLevel(db, 3305, 2, 3, 0, 0, 0, R.string.word02_50,
				R.string.letter02_50, 3305, R.string.suggestion02_50);
		createLevel(db, 3306, 2, 3, 0, 0, 0, R.string.word02_51,
				R.string.letter02_51, 3306, R.string.suggestion02_51);
		createLevel(db, 3307, 2, 3, 0, 0, 0, R.string.word02_52,
				R.string.letter02_52, 3307, R.string.suggestion02_52);
		createLevel(db, 3308, 2, 3, 0, 0, 0, R.string.word02_53,
				R.string.letter02_53, 3308, R.string.suggestion02_53);
		createLevel(db, 3309, 2, 3, 0, 0, 0, R.string.word02_54,
				R.string.letter02_54, 3309, R.string.suggestion02_54);
		createLevel(db, 3310, 2, 3, 0, 0, 0, R.string.word02_55,
				R.string.letter02_55, 3310, R.string.suggestion02_55);
		createLevel(db, 3311, 2, 3, 0, 0, 0, R.string.word02_56,
				R.string.letter02_56, 3311, R.string.suggestion02_56);
		createLevel(db, 3312, 2, 3, 0, 0, 0, R.string.word02_57,
				R.string.letter02_57, 3312, R.string.suggestion02_57);
		createLevel(db, 3313, 2, 3, 0, 0, 0, R.string.word02_58,
				R.string.letter02_58, 3313, R.string.suggestion02_58);
		createLevel(db, 3314, 2, 3, 0, 0, 0, R.string.word02_59,
				R.string.letter02_59, 3314, R.string.suggestion02_59);
		createLevel(db, 3315, 2, 3, 0, 0, 0, R.string.word02_60,
				R.string.letter02_60, 3315, R.string.suggestion02_60);
		// ----------------------------Pack 04---------------------------//
		createLevel(db, 3401, 2, 4, 0, 0, 0, R.string.word02_61,
				R.string.letter02_61, 3401, R.string.suggestion02_61);
		// 3402 is pack 4, position 2, with suffix 62.
		createLevel(db, 3402, 2, 4, 0, 0, 0, R.string.word02_62,
				R.string.letter02_62, 3402, R.string.suggestion02_62);
		createLevel(db, 3403, 2, 4, 0, 0, 0, R.string.word02_63,
				R.string.letter02_63, 3403, R.string.suggestion02_63);
		createLevel(db, 3404, 2, 4, 0, 0, 0, R.string.word02_64,
				R.string.letter02_64, 3404, R.string.suggestion02_64);
		createLevel(db, 3405, 2, 4, 0, 0, 0, R.string.word02_65,
				R.string.letter02_65, 3405, R.string.suggestion02_65);
		createLevel(db, 3406, 2, 4, 0, 0, 0, R.string.word02_66,
				R.string.letter02_66, 3406, R.string.suggestion02_66);
		createLevel(db, 3407, 2, 4, 0, 0, 0, R.string.word02_67,
				R.string.letter02_67, 3407, R.string.suggestion02_67);
		createLevel(db, 3408, 2, 4, 0, 0, 0, R.string.word02_68,
				R.string.letter02_68, 3408, R.string.suggestion02_68);
		createLevel(db, 3409, 2, 4, 0, 0, 0, R.string.word02_69,
				R.string.letter02_69, 3409, R.string.suggestion02_69);
		createLevel(db, 3410, 2, 4, 0, 0, 0, R.string.word02_70,
				R.string.letter02_70, 3410, R.string.suggestion02_70);
		createLevel(db, 3411, 2, 4, 0, 0, 0, R.string.word02_71,
				R.string.letter02_71, 3411, R.string.suggestion02_71);
		createLevel(db, 3412, 2, 4, 0, 0, 0, R.string.word02_72,
				R.string.letter02_72, 3412, R.string.suggestion02_72);
		createLevel(db, 3413, 2, 4, 0, 0, 0, R.string.word02_73,
				R.string.letter02_73, 3413, R.string.suggestion02_73);
		createLevel(db, 3414, 2, 4, 0, 0, 0, R.string.word02_74,
				R.string.letter02_74, 3414, R.string.suggestion02_74);
		// 3415 is the 75th and last row of episode 2.
		createLevel(db, 3415, 2, 4, 0, 0, 0, R.string.word02_75,
				R.string.letter02_75, 3415, R.string.suggestion02_75);

		// ----------------------------Episode03---------------------------//
		// ----------------------------Pack 00---------------------------//
		createLevel(db, 4001, 3, 0, 0, 0, 0, R.string.word03_01,
				R.string.letter03_01, 4001, R.string.suggestion03_01);
		// Episode 3 uses 4xxx keys: 4002 = (3 + 1) * 1000 + 2, with resource prefix 03.
		createLevel(db, 4002, 3, 0, 0, 0, 0, R.string.word03_02,
				R.string.letter03_02, 4002, R.string.suggestion03_02);
		createLevel(db, 4003, 3, 0, 0, 0, 0, R.string.word03_03,
				R.string.letter03_03, 4003, R.string.suggestion03_03);
		createLevel(db, 4004, 3, 0, 0, 0, 0, R.string.word03_04,
				R.string.letter03_04, 4004, R.string.suggestion03_04);
		createLevel(db, 4005, 3, 0, 0, 0, 0, R.string.word03_05,
				R.string.letter03_05, 4005, R.string.suggestion03_05);
		createLevel(db, 4006, 3, 0, 0, 0, 0, R.string.word03_06,
				R.string.letter03_06, 4006, R.string.suggestion03_06);
		createLevel(db, 4007, 3, 0, 0, 0, 0, R.string.word03_07,
				R.string.letter03_07, 4007, R.string.suggestion03_07);
		createLevel(db, 4008, 3, 0, 0, 0, 0, R.string.word03_08,
				R.string.letter03_08, 4008, R.string.suggestion03_08);
		createLevel(db, 4009, 3, 0, 0, 0, 0, R.string.word03_09,
				R.string.letter03_09, 4009, R.string.suggestion03_09);
		createLevel(db, 4010, 3, 0, 0, 0, 0, R.string.word03_10,
				R.string.letter03_10, 4010, R.string.suggestion03_10);
		createLevel(db, 4011, 3, 0, 0, 0, 0, R.string.word03_11,
				R.string.letter03_11, 4011, R.string.suggestion03_11);
		createLevel(db, 4012, 3, 0, 0, 0, 0, R.string.word03_12,
				R.string.letter03_12, 4012, R.string.suggestion03_12);
		createLevel(db, 4013, 3, 0, 0, 0, 0, R.string.word03_13,
				R.string.letter03_13, 4013, R.string.suggestion03_13);
		createLevel(db, 4014, 3, 0, 0, 0, 0, R.string.word03_14,
				R.string.letter03_14, 4014, R.string.suggestion03_14);
		createLevel(db, 4015, 3, 0, 0, 0, 0, R.string.word03_15,
				R.string.letter03_15, 4015, R.string.suggestion03_15);
		// ----------------------------Pack 01---------------------------//
		createLevel(db, 4101, 3, 1, 0, 0, 0, R.string.word03_16,
				R.string.letter03_16, 4101, R.string.suggestion03_16);
		// 4102 is pack 1, position 2, with suffix 17.
		createLevel(db, 4102, 3, 1, 0, 0, 0, R.string.word03_17,
				R.string.letter03_17, 4102, R.string.suggestion03_17);
		createLevel(db, 4103, 3, 1, 0, 0, 0, R.string.word03_18,
				R.string.letter03_18, 4103, R.string.suggestion03_18);
		createLevel(db, 4104, 3, 1, 0, 0, 0, R.string.word03_19,
				R.string.letter03_19, 4104, R.string.suggestion03_19);
		createLevel(db, 4105, 3, 1, 0, 0, 0, R.string.word03_20,
				R.string.letter03_20, 4105, R.string.suggestion03_20);
		createLevel(db, 4106, 3, 1, 0, 0, 0, R.string.word03_21,
				R.string.letter03_21, 4106, R.string.suggestion03_21);
		createLevel(db, 4107, 3, 1, 0, 0, 0, R.string.word03_22,
				R.string.letter03_22, 4107, R.string.suggestion03_22);
		createLevel(db, 4108, 3, 1, 0, 0, 0, R.string.word03_23,
				R.string.letter03_23, 4108, R.string.suggestion03_23);
		createLevel(db, 4109, 3, 1, 0, 0, 0, R.string.word03_24,
				R.string.letter03_24, 4109, R.string.suggestion03_24);
		createLevel(db, 4110, 3, 1, 0, 0, 0, R.string.word03_25,
				R.string.letter03_25, 4110, R.string.suggestion03_25);
		createLevel(db, 4111, 3, 1, 0, 0, 0, R.string.word03_26,
				R.string.letter03_26, 4111, R.string.suggestion03_26);
		createLevel(db, 4112, 3, 1, 0, 0, 0, R.string.word03_27,
				R.string.letter03_27, 4112, R.string.suggestion03_27);
		createLevel(db, 4113, 3, 1, 0, 0, 0, R.string.word03_28,
				R.string.letter03_28, 4113, R.string.suggestion03_28);
		createLevel(db, 4114, 3, 1, 0, 0, 0, R.string.word03_29,
				R.string.letter03_29, 4114, R.string.suggestion03_29);
		createLevel(db, 4115, 3, 1, 0, 0, 0, R.string.word03_30,
				R.string.letter03_30, 4115, R.string.suggestion03_30);
		// ----------------------------Pack 02---------------------------//
		createLevel(db, 4201, 3, 2, 0, 0, 0, R.string.word03_31,
				R.string.letter03_31, 4201, R.string.suggestion03_31);
		// 4202 is pack 2, position 2, with suffix 32.
		createLevel(db, 4202, 3, 2, 0, 0, 0, R.string.word03_32,
				R.string.letter03_32, 4202, R.string.suggestion03_32);
		createLevel(db, 4203, 3, 2, 0, 0, 0, R.string.word03_33,
				R.string.letter03_33, 4203, R.string.suggestion03_33);
		createLevel(db, 4204, 3, 2, 0, 0, 0, R.string.word03_34,
				R.string.letter03_34, 4204, R.string.suggestion03_34);
		createLevel(db, 4205, 3, 2, 0, 0, 0, R.string.word03_35,
				R.string.letter03_35, 4205, R.string.suggestion03_35);
		createLevel(db, 4206, 3, 2, 0, 0, 0, R.string.word03_36,
				R.string.letter03_36, 4206, R.string.suggestion03_36);
		createLevel(db, 4207, 3, 2, 0, 0, 0, R.string.word03_37,
				R.string.letter03_37, 4207, R.string.suggestion03_37);
		createLevel(db, 4208, 3, 2, 0, 0, 0, R.string.word03_38,
				R.string.letter03_38, 4208, R.string.suggestion03_38);
		createLevel(db, 4209, 3, 2, 0, 0, 0, R.string.word03_39,
				R.string.letter03_39, 4209, R.string.suggestion03_39);
		createLevel(db, 4210, 3, 2, 0, 0, 0, R.string.word03_40,
				R.string.letter03_40, 4210, R.string.suggestion03_40);
		createLevel(db, 4211, 3, 2, 0, 0, 0, R.string.word03_41,
				R.string.letter03_41, 4211, R.string.suggestion03_41);
		createLevel(db, 4212, 3, 2, 0, 0, 0, R.string.word03_42,
				R.string.letter03_42, 4212, R.string.suggestion03_42);
		createLevel(db, 4213, 3, 2, 0, 0, 0, R.string.word03_43,
				R.string.letter03_43, 4213, R.string.suggestion03_43);
		createLevel(db, 4214, 3, 2, 0, 0, 0, R.string.word03_44,
				R.string.letter03_44, 4214, R.string.suggestion03_44);
		createLevel(db, 4215, 3, 2, 0, 0, 0, R.string.word03_45,
				R.string.letter03_45, 4215, R.string.suggestion03_45);
		// ----------------------------Pack 03---------------------------//
		createLevel(db, 4301, 3, 3, 0, 0, 0, R.string.word03_46,
				R.string.letter03_46, 4301, R.string.suggestion03_46);
		// 4302 is pack 3, position 2, with suffix 47.
		createLevel(db, 4302, 3, 3, 0, 0, 0, R.string.word03_47,
				R.string.letter03_47, 4302, R.string.suggestion03_47);
		createLevel(db, 4303, 3, 3, 0, 0, 0, R.string.word03_48,
				R.string.letter03_48, 4303, R.string.suggestion03_48);
		createLevel(db, 4304, 3, 3, 0, 0, 0, R.string.word03_49,
				R.string.letter03_49, 4304, R.string.suggestion03_49);
		createLevel(db, 4305, 3, 3, 0, 0, 0, R.string.word03_50,
				R.string.letter03_50, 4305, R.string.suggestion03_50);
		createLevel(db, 4306, 3, 3, 0, 0, 0, R.string.word03_51,
				R.string.letter03_51, 4306, R.string.suggestion03_51);
		createLevel(db, 4307, 3, 3, 0, 0, 0, R.string.word03_52,
				R.string.letter03_52, 4307, R.string.suggestion03_52);
		createLevel(db, 4308, 3, 3, 0, 0, 0, R.string.word03_53,
				R.string.letter03_53, 4308, R.string.suggestion03_53);
		createLevel(db, 4309, 3, 3, 0, 0, 0, R.string.word03_54,
				R.string.letter03_54, 4309, R.string.suggestion03_54);
		createLevel(db, 4310, 3, 3, 0, 0, 0, R.string.word03_55,
				R.string.letter03_55, 4310, R.string.suggestion03_55);
		createLevel(db, 4311, 3, 3, 0, 0, 0, R.string.word03_56,
				R.string.letter03_56, 4311, R.string.suggestion03_56);
		createLevel(db, 4312, 3, 3, 0, 0, 0, R.string.word03_57,
				R.string.letter03_57, 4312, R.string.suggestion03_57);
		createLevel(db, 4313, 3, 3, 0, 0, 0, R.string.word03_58,
				R.string.letter03_58, 4313, R.string.suggestion03_58);
		createLevel(db, 4314, 3, 3, 0, 0, 0, R.string.word03_59,
				R.string.letter03_59, 4314, R.string.suggestion03_59);
		createLevel(db, 4315, 3, 3, 0, 0, 0, R.string.word03_60,
				R.string.letter03_60, 4315, R.string.suggestion03_60);
		// ----------------------------Pack 04---------------------------//
		createLevel(db, 4401, 3, 4, 0, 0, 0, R.string.word03_61,
				R.string.letter03_61, 4401, R.string.suggestion03_61);
		// 4402 is pack 4, position 2, with suffix 62.
		createLevel(db, 4402, 3, 4, 0, 0, 0, R.string.word03_62,
				R.string.letter03_62, 4402, R.string.suggestion03_62);
		createLevel(db, 4403, 3, 4, 0, 0, 0, R.string.word03_63,
				R.string.letter03_63, 4403, R.string.suggestion03_63);
		createLevel(db, 4404, 3, 4, 0, 0, 0, R.string.word03_64,
				R.string.letter03_64, 4404, R.string.suggestion03_64);
		createLevel(db, 4405, 3, 4, 0, 0, 0, R.string.word03_65,
				R.string.letter03_65, 4405, R.string.suggestion03_65);
		createLevel(db, 4406, 3, 4, 0, 0, 0, R.string.word03_66,
				R.string.letter03_66, 4406, R.string.suggestion03_66);
		createLevel(db, 4407, 3, 4, 0, 0, 0, R.string.word03_67,
				R.string.letter03_67, 4407, R.string.suggestion03_67);
		createLevel(db, 4408, 3, 4, 0, 0, 0, R.string.word03_68,
				R.string.letter03_68, 4408, R.string.suggestion03_68);
		createLevel(db, 4409, 3, 4, 0, 0, 0, R.string.word03_69,
				R.string.letter03_69, 4409, R.string.suggestion03_69);
		createLevel(db, 4410, 3, 4, 0, 0, 0, R.string.word03_70,
				R.string.letter03_70, 4410, R.string.suggestion03_70);
		createLevel(db, 4411, 3, 4, 0, 0, 0, R.string.word03_71,
				R.string.letter03_71, 4411, R.string.suggestion03_71);
		createLevel(db, 4412, 3, 4, 0, 0, 0, R.string.word03_72,
				R.string.letter03_72, 4412, R.string.suggestion03_72);
		createLevel(db, 4413, 3, 4, 0, 0, 0, R.string.word03_73,
				R.string.letter03_73, 4413, R.string.suggestion03_73);
		createLevel(db, 4414, 3, 4, 0, 0, 0, R.string.word03_74,
				R.string.letter03_74, 4414, R.string.suggestion03_74);
		// 4415 closes episode 3, whose rows carry 3 in the id column, matching the episode row
		// built from ep_03.
		createLevel(db, 4415, 3, 4, 0, 0, 0, R.string.word03_75,
				R.string.letter03_75, 4415, R.string.suggestion03_75);
		// ----------------------------Episode10---------------------------//
		// ----------------------------Pack 00---------------------------//
		createLevel(db, 11001, 10, 0, 0, 0, 0, R.string.word10_01,
				R.string.letter10_01, 11001, R.string.suggestion10_01);
		// Episode 10 gives five-digit keys because (10 + 1) * 1000 = 11000. 11002 is therefore
		// pack 0, position 2, and its id column holds 10 to match the episode row with id 10.
		createLevel(db, 11002, 10, 0, 0, 0, 0, R.string.word10_02,
				R.string.letter10_02, 11002, R.string.suggestion10_02);
		createLevel(db, 11003, 10, 0, 0, 0, 0, R.string.word10_03,
				R.string.letter10_03, 11003, R.string.suggestion10_03);
		createLevel(db, 11004, 10, 0, 0, 0, 0, R.string.word10_04,
				R.string.letter10_04, 11004, R.string.suggestion10_04);
		createLevel(db, 11005, 10, 0, 0, 0, 0, R.string.word10_05,
				R.string.letter10_05, 11005, R.string.suggestion10_05);
		createLevel(db, 11006, 10, 0, 0, 0, 0, R.string.word10_06,
				R.string.letter10_06, 11006, R.string.suggestion10_06);
		createLevel(db, 11007, 10, 0, 0, 0, 0, R.string.word10_07,
				R.string.letter10_07, 11007, R.string.suggestion10_07);
		createLevel(db, 11008, 10, 0, 0, 0, 0, R.string.word10_08,
				R.string.letter10_08, 11008, R.string.suggestion10_08);
		createLevel(db, 11009, 10, 0, 0, 0, 0, R.string.word10_09,
				R.string.letter10_09, 11009, R.string.suggestion10_09);
		createLevel(db, 11010, 10, 0, 0, 0, 0, R.string.word10_10,
				R.string.letter10_10, 11010, R.string.suggestion10_10);
		createLevel(db, 11011, 10, 0, 0, 0, 0, R.string.word10_11,
				R.string.letter10_11, 11011, R.string.suggestion10_11);
		createLevel(db, 11012, 10, 0, 0, 0, 0, R.string.word10_12,
				R.string.letter10_12, 11012, R.string.suggestion10_12);
		createLevel(db, 11013, 10, 0, 0, 0, 0, R.string.word10_13,
				R.string.letter10_13, 11013, R.string.suggestion10_13);
		createLevel(db, 11014, 10, 0, 0, 0, 0, R.string.word10_14,
				R.string.letter10_14, 11014, R.string.suggestion10_14);
		createLevel(db, 11015, 10, 0, 0, 0, 0, R.string.word10_15,
				R.string.letter10_15, 11015, R.string.suggestion10_15);
		// ----------------------------Pack 01---------------------------//
		createLevel(db, 11101, 10, 1, 0, 0, 0, R.string.word10_16,
				R.string.letter10_16, 11101, R.string.suggestion10_16);
		// 11102 = 11000 + 1 * 100 + 2, with suffix 17 in the resource names that use prefix 10.
		createLevel(db, 11102, 10, 1, 0, 0, 0, R.string.word10_17,
				R.string.letter10_17, 11102, R.string.suggestion10_17);
		createLevel(db, 11103, 10, 1, 0, 0, 0, R.string.word10_18,
				R.string.letter10_18, 11103, R.string.suggestion10_18);
		createLevel(db, 11104, 10, 1, 0, 0, 0, R.string.word10_19,
				R.string.letter10_19, 11104, R.string.suggestion10_19);
		createLevel(db, 11105, 10, 1, 0, 0, 0, R.string.word10_20,
				R.string.letter10_20, 11105, R.string.suggestion10_20);
		createLevel(db, 11106, 10, 1, 0, 0, 0, R.string.word10_21,
				R.string.letter10_21, 11106, R.string.suggestion10_21);
		createLevel(db, 11107, 10, 1, 0, 0, 0, R.string.word10_22,
				R.string.letter10_22, 11107, R.string.suggestion10_22);
		createLevel(db, 11108, 10, 1, 0, 0, 0, R.string.word10_23,
				R.string.letter10_23, 11108, R.string.suggestion10_23);
		createLevel(db, 11109, 10, 1, 0, 0, 0, R.string.word10_24,
				R.string.letter10_24, 11109, R.string.suggestion10_24);
		createLevel(db, 11110, 10, 1, 0, 0, 0, R.string.word10_25,
				R.string.letter10_25, 11110, R.string.suggestion10_25);
		// 11111 decodes as pack 1, position 11, with suffix 1 * 15 + 11 = 26.
		createLevel(db, 11111, 10, 1, 0, 0, 0, R.string.word10_26,
				R.string.letter10_26, 11111, R.string.suggestion10_26);
		createLevel(db, 11112, 10, 1, 0, 0, 0, R.string.word10_27,
				R.string.letter10_27, 11112, R.string.suggestion10_27);
		createLevel(db, 11113, 10, 1, 0, 0, 0, R.string.word10_28,
				R.string.letter10_28, 11113, R.string.suggestion10_28);
		createLevel(db, 11114, 10, 1, 0, 0, 0, R.string.word10_29,
				R.string.letter10_29, 11114, R.string.suggestion10_29);
		createLevel(db, 11115, 10, 1, 0, 0, 0, R.string.word10_30,
				R.string.letter10_30, 11115, R.string.suggestion10_30);
		// ----------------------------Pack 02---------------------------//
		createLevel(db, 11201, 10, 2, 0, 0, 0, R.string.word10_31,
				R.string.letter10_31, 11201, R.string.suggestion10_31);
		// 11202 is pack 2, position 2, with suffix 32.
		createLevel(db, 11202, 10, 2, 0, 0, 0, R.string.word10_32,
				R.string.letter10_32, 11202, R.string.suggestion10_32);
		createLevel(db, 11203, 10, 2, 0, 0, 0, R.string.word10_33,
				R.string.letter10_33, 11203, R.string.suggestion10_33);
		createLevel(db, 11204, 10, 2, 0, 0, 0, R.string.word10_34,
				R.string.letter10_34, 11204, R.string.suggestion10_34);
		createLevel(db, 11205, 10, 2, 0, 0, 0, R.string.word10_35,
				R.string.letter10_35, 11205, R.string.suggestion10_35);
		createLevel(db, 11206, 10, 2, 0, 0, 0, R.string.word10_36,
				R.string.letter10_36, 11206, R.string.suggestion10_36);
		createLevel(db, 11207, 10, 2, 0, 0, 0, R.string.word10_37,
				R.string.letter10_37, 11207, R.string.suggestion10_37);
		createLevel(db, 11208, 10, 2, 0, 0, 0, R.string.word10_38,
				R.string.letter10_38, 11208, R.string.suggestion10_38);
		createLevel(db, 11209, 10, 2, 0, 0, 0, R.string.word10_39,
				R.string.letter10_39, 11209, R.string.suggestion10_39);
		createLevel(db, 11210, 10, 2, 0, 0, 0, R.string.word10_40,
				R.string.letter10_40, 11210, R.string.suggestion10_40);
		createLevel(db, 11211, 10, 2, 0, 0, 0, R.string.word10_41,
				R.string.letter10_41, 11211, R.string.suggestion10_41);
		createLevel(db, 11212, 10, 2, 0, 0, 0, R.string.word10_42,
				R.string.letter10_42, 11212, R.string.suggestion10_42);
		createLevel(db, 11213, 10, 2, 0, 0, 0, R.string.word10_43,
				R.string.letter10_43, 11213, R.string.suggestion10_43);
		createLevel(db, 11214, 10, 2, 0, 0, 0, R.string.word10_44,
				R.string.letter10_44, 11214, R.string.suggestion10_44);
		createLevel(db, 11215, 10, 2, 0, 0, 0, R.string.word10_45,
				R.string.letter10_45, 11215, R.string.suggestion10_45);
		// ----------------------------Pack 03---------------------------//
		createLevel(db, 11301, 10, 3, 0, 0, 0, R.string.word10_46,
				R.string.letter10_46, 11301, R.string.suggestion10_46);
		// 11302 is pack 3, position 2, with suffix 47.
		createLevel(db, 11302, 10, 3, 0, 0, 0, R.string.word10_47,
				R.string.letter10_47, 11302, R.string.suggestion10_47);
		createLevel(db, 11303, 10, 3, 0, 0, 0, R.string.word10_48,
				R.string.letter10_48, 11303, R.string.suggestion10_48);
		createLevel(db, 11304, 10, 3, 0, 0, 0, R.string.word10_49,
				R.string.letter10_49, 11304, R.string.suggestion10_49);
		createLevel(db, 11305, 10, 3, 0, 0, 0, R.string.word10_50,
				R.string.letter10_50, 11305, R.string.suggestion10_50);
		createLevel(db, 11306, 10, 3, 0, 0, 0, R.string.word10_51,
				R.string.letter10_51, 11306, R.string.suggestion10_51);
		createLevel(db, 11307, 10, 3, 0, 0, 0, R.string.word10_52,
				R.string.letter10_52, 11307, R.string.suggestion10_52);
		createLevel(db, 11308, 10, 3, 0, 0, 0, R.string.word10_53,
				R.string.letter10_53, 11308, R.string.suggestion10_53);
		createLevel(db, 11309, 10, 3, 0, 0, 0, R.string.word10_54,
				R.string.letter10_54, 11309, R.string.suggestion10_54);
		createLevel(db, 11310, 10, 3, 0, 0, 0, R.string.word10_55,
				R.string.letter10_55, 11310, R.string.suggestion10_55);
		createLevel(db, 11311, 10, 3, 0, 0, 0, R.string.word10_56,
				R.string.letter10_56, 11311, R.string.suggestion10_56);
		createLevel(db, 11312, 10, 3, 0, 0, 0, R.string.word10_57,
				R.string.letter10_57, 11312, R.string.suggestion10_57);
		createLevel(db, 11313, 10, 3, 0, 0, 0, R.string.word10_58,
				R.string.letter10_58, 11313, R.string.suggestion10_58);
		createLevel(db, 11314, 10, 3, 0, 0, 0, R.string.word10_59,
				R.string.letter10_59, 11314, R.string.suggestion10_59);
		createLevel(db, 11315, 10, 3, 0, 0, 0, R.string.word10_60,
				R.string.letter10_60, 11315, R.string.suggestion10_60);
		// ----------------------------Pack 04---------------------------//
		createLevel(db, 11401, 10, 4, 0, 0, 0, R.string.word10_61,
				R.string.letter10_61, 11401, R.string.suggestion10_61);
		// 11402 is pack 4, position 2, with suffix 62.
		createLevel(db, 11402, 10, 4, 0, 0, 0, R.string.word10_62,
				R.string.letter10_62, 11402, R.string.suggestion10_62);
		createLevel(db, 11403, 10, 4, 0, 0, 0, R.string.word10_63,
				R.string.letter10_63, 11403, R.string.suggestion10_63);
		createLevel(db, 11404, 10, 4, 0, 0, 0, R.string.word10_64,
				R.string.letter10_64, 11404, R.string.suggestion10_64);
		createLevel(db, 11405, 10, 4, 0, 0, 0, R.string.word10_65,
				R.string.letter10_65, 11405, R.string.suggestion10_65);
		createLevel(db, 11406, 10, 4, 0, 0, 0, R.string.word10_66,
				R.string.letter10_66, 11406, R.string.suggestion10_66);
		createLevel(db, 11407, 10, 4, 0, 0, 0, R.string.word10_67,
				R.string.letter10_67, 11407, R.string.suggestion10_67);
		createLevel(db, 11408, 10, 4, 0, 0, 0, R.string.word10_68,
				R.string.letter10_68, 11408, R.string.suggestion10_68);
		createLevel(db, 11409, 10, 4, 0, 0, 0, R.string.word10_69,
				R.string.letter10_69, 11409, R.string.suggestion10_69);
		createLevel(db, 11410, 10, 4, 0, 0, 0, R.string.word10_70,
				R.string.letter10_70, 11410, R.string.suggestion10_70);
		createLevel(db, 11411, 10, 4, 0, 0, 0, R.string.word10_71,
				R.string.letter10_71, 11411, R.string.suggestion10_71);
		createLevel(db, 11412, 10, 4, 0, 0, 0, R.string.word10_72,
				R.string.letter10_72, 11412, R.string.suggestion10_72);
		createLevel(db, 11413, 10, 4, 0, 0, 0, R.string.word10_73,
				R.string.letter10_73, 11413, R.string.suggestion10_73);
		createLevel(db, 11414, 10, 4, 0, 0, 0, R.string.word10_74,
				R.string.letter10_74, 11414, R.string.suggestion10_74);
		// 11415 is the largest key inserted and the last call of insertData.
		createLevel(db, 11415, 10, 4, 0, 0, 0, R.string.word10_75,
				R.string.letter10_75, 11415, R.string.suggestion10_75);
	}

	/**
	 * The explicit id overrides AUTOINCREMENT. An id already present breaks the primary key, and
	 * db.insert reports that by returning -1, which is ignored here, so such a call silently adds
	 * nothing.
	 */
	private static void createEpisode(SQLiteDatabase db, int name, int pack_number, int req_points, int state, int id) {
		ContentValues cv = new ContentValues();
		// name receives the resource id as an integer, matching the INT column of the episode
		// schema.
		cv.put("name", name);
		cv.put("pack_number", pack_number);
		cv.put("req_point", req_points);
		cv.put("state", state);
		cv.put("id", id);
		// The null nullColumnHack matters only for empty ContentValues, which cannot happen here
		// because five columns are always put.
		db.insert("episode", null, cv);
	}

	/**
	 * This builds a pack row the same way createEpisode builds an episode row, but without
	 * pack_number. If the pack table does not exist in db, insert returns -1 instead of throwing,
	 * and the row is lost without notice.
	 */
	private static void createPack(SQLiteDatabase db, int name, int req_points, int state, int id) {
		ContentValues cv = new ContentValues();
		cv.put("name", name);
		cv.put("req_point", req_points);
		cv.put("state", state);
		cv.put("id", id);
		db.insert("pack", null, cv);
	}

	/**
	 * One WORD row is inserted per call. The id parameter becomes _id, while episode_id goes into
	 * the column named id, so the two similarly named columns hold different things.
	 */
	private static void createLevel(SQLiteDatabase db, int id, int episode_id,
			int pack_id, int unlocked, int solved, int score,
			int word, int letters, int image, int suggestion) {
		ContentValues cv1 = new ContentValues();
		// Setting _id explicitly means that after every resetDB the same level has the same key,
		// for example 2305 for episode 1, pack 3, position 5.
		cv1.put("_id", id);
		cv1.put("id", episode_id);
		cv1.put("pack_id", pack_id);
		cv1.put("unlocked", unlocked);
		cv1.put("solved", solved);
		cv1.put("score", score);
		cv1.put("word", word);
		cv1.put("letters", letters);
		// image receives an int like the resource columns; insertData passes the level key itself
		// here, not a resource id.
		cv1.put("image", image);
		cv1.put("suggestion", suggestion);
		// Unlike execSQL, insert does not throw on a constraint failure or a missing table; it
		// returns -1, and that result is ignored here.
		db.insert("WORD", null, cv1);
	}

	/**
	 * Each call creates a new handler from the static context and takes its writable database. It
	 * returns this, so calls can be chained, as in new GuessTheFoodDBHelper(ctx).open().resetDB().
	 */
	public GuessTheFoodDBHelper open() throws SQLException {
		mDbHandler = new GuessTheFoodDatabaseHandler(mCtx);
		// getWritableDatabase can throw SQLiteException, a subclass of the declared SQLException,
		// when the database cannot be opened for writing; in that case mDb keeps its previous
		// value.
		mDb = mDbHandler.getWritableDatabase();
		return this;
	}

	public void close() {
		// The call goes straight to the handler, so it throws NullPointerException if open() was
		// never called.
		mDbHandler.close();
	}

	/**
	 * The order matters. The tables are dropped before the CREATE statements, which lack IF NOT
	 * EXISTS and would otherwise throw, and insertData runs only after episode and WORD exist.
	 */
	public boolean resetDB() {
		restartDatabase(mDb);
		// WORDS is recreated before initialize, so the script lines can refer to it.
		mDb.execSQL(GuessTheFoodDBHelper.CREATE_TABLE_WORDS);
		// If the InitializeDB.txt asset cannot be read, initialize only prints the error and the
		// reset goes on with an empty WORDS table. A bad SQL line instead throws out of resetDB
		// before episode and WORD are recreated.
		GuessTheFoodDBHelper.initialize(mDb, mCtx);
		// These two tables are created after the script, so a script line that names episode or
		// WORD fails because the table does not exist.
		mDb.execSQL(GuessTheFoodDBHelper.CREATE_TABLE_EPISODES);
		mDb.execSQL(GuessTheFoodDBHelper.CREATE_TABLE_WORD);
		// The tables were just created and are empty, so none of the explicit keys in insertData
		// can collide.
		insertData(mDb);
		// The method returns true whenever it gets this far; failures surface as exceptions
		// instead of a false result.
		return true;
	}
}
