/*
 * SQLiteOpenHelper for the game database file. On the first open it creates the tables and seeds
 * them, and on a version change it hands the whole upgrade to GuessTheFoodDBHelper.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the game database, creating and seeding its tables on first open.
 */
public class GuessTheFoodDatabaseHandler extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "guessthefood.db";
	/**
	 * SQLiteOpenHelper calls onUpgrade when the stored version is lower than this number, so
	 * raising it sends existing installs through GuessTheFoodDBHelper.upgrade instead of onCreate.
	 */
	private static final int DATABASE_VERSION = 1;

	private final Context mCtx;

	public GuessTheFoodDatabaseHandler(Context ctx) {
		super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
		// Kept because onCreate and onUpgrade need a Context for the seeding helpers and do not
		// receive one.
		mCtx = ctx;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The words table is created and initialized before the packs, episodes and word tables
		// are created and filled.
		db.execSQL(GuessTheFoodDBHelper.CREATE_TABLE_WORDS);
		GuessTheFoodDBHelper.initialize(db, mCtx);
		db.execSQL(GuessTheFoodDBHelper.CREATE_TABLE_PACKS);
		db.execSQL(GuessTheFoodDBHelper.CREATE_TABLE_EPISODES);
		db.execSQL(GuessTheFoodDBHelper.CREATE_TABLE_WORD);
		GuessTheFoodDBHelper.insertData(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Every upgrade path goes to one helper, whatever the old and new versions are.
		GuessTheFoodDBHelper.upgrade(db, mCtx);
	}
}
