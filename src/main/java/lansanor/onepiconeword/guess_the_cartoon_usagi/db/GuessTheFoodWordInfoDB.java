package lansanor.onepiconeword.guess_the_cartoon_usagi.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * Wraps the WORDS and WORD tables plus episode and pack. Call open() before any other method, and
 * close every returned Cursor.
 */
public class GuessTheFoodWordInfoDB {
	// Database table
		public static final String DATABASE_TABLE = "WORDS";

		// Table rows/fields
		public static final String ROW_ID = "_id";
		public static final String UNLOCKED = "unlocked";
		public static final String SOLVED = "solved";
		public static final String SCORE = "score";
		public static final String WORD = "word";
		public static final String LETTERS = "letters";
		public static final String IMAGE = "image";
		public static final String SUGGESTION = "suggestion";
		
		// tables
		public static final String TABLE_EPISODE = "episode";
		public static final String TABLE_PACK = "pack";
		public static final String TABLE_WORD = "WORD";
		
		// common data fields 
		public static final String P_ID = "id";
		public static final String P_NAME = "name";
		public static final String P_REQPOINTS = "req_point";
		public static final String P_STATE = "state";
		
		/**
		 * Same column name as P_ID; in WORD queries it selects the episode a word belongs to.
		 */
		public static final String E_ID = "id";
		public static final String E_NAME = "name";
		public static final String E_REQPOINTS = "req_point";
		public static final String E_STATE = "state";
		public static final String E_PACKS = "pack_number";
		
		public static final String PACK = "pack_id";
		
		/**
		 * Values kept in the state column of episode and pack rows.
		 */
		public static final int STATE_CLOSED = 0;
		public static final int STATE_OPEN = 1;
		
		private final Context mCtx;
		
		private GuessTheFoodDatabaseHandler mDbHandler; 
		private SQLiteDatabase mDb;

		public GuessTheFoodWordInfoDB(Context ctx) {
			
			// keep the context; the database is opened in open()
			mCtx = ctx;

		}

		// DB HELPER METHODS
		// open method for other classes to access the database
		public GuessTheFoodWordInfoDB open() throws SQLException {
			// Open connection to database
			mDbHandler = new GuessTheFoodDatabaseHandler(mCtx);
			// mDb keeps its value after close(), so call open() again before querying once more.
			mDb = mDbHandler.getWritableDatabase();
			return this;
		}

		// close method for other classes to close the database
		public void close() {
			// Close connection to the database
			mDbHandler.close();
		}
		
		/**
		 * catID, catName and levelID are not stored. Returns the new row id, or -1 if SQLite
		 * rejects the row.
		 */
		public long insert(int catID, String catName, int levelID, int unlocked, int solved, int score, String word,
				String letters, String image, String suggestion) {
			// Create a container for the row values
			ContentValues initialValues = new ContentValues();

			// Put UNLOCKED, SOLVED, SCORE, WORD, LETTERS, IMAGE, SUGGESTION values into container, 
			initialValues.put(UNLOCKED, unlocked);
			initialValues.put(SOLVED, solved);
			initialValues.put(SCORE, score);
			initialValues.put(WORD, word);
			initialValues.put(LETTERS, letters);
			initialValues.put(IMAGE, image);
			initialValues.put(SUGGESTION, suggestion);
			
			// Insert the row into the database and return its ID
			return mDb.insert(DATABASE_TABLE, null, initialValues);
		}
		

		// Update a Word
		public boolean update(long rowId, int unlocked, int solved, int score) {
			// Create a container for the changed values
			ContentValues args = new ContentValues();

			// Put the new state into the container
			args.put(UNLOCKED, unlocked);
			// Returns true only when a row with rowId was changed; the other update methods follow
			// the same rule.
			args.put(SOLVED, solved);
			args.put(SCORE, score);

			// Update the row
			return mDb.update(DATABASE_TABLE, args, ROW_ID + "=" + rowId, null) > 0;
		}
		
		public boolean updateUnlocked(long rowId, int unlocked) {
			// Create a container for the changed values
			ContentValues args = new ContentValues();

			// Put the new state into the container
			args.put(UNLOCKED, unlocked);
	
			// Update the row
			return mDb.update(DATABASE_TABLE, args, ROW_ID + "=" + rowId, null) > 0;
		}
		
		// Unlock an Episode Pack
		public boolean unlockEpisode(int episodeID, int unlocked) {
			// Create a container for the changed values
			ContentValues args = new ContentValues();

			// Put the new state into the container
			args.put(E_STATE, unlocked);

			// Update the row
			return mDb.update(TABLE_EPISODE, args, E_ID +"=" + episodeID, null) > 0;
		}

		public boolean updateSolved(long rowId, int solved) {
			// Create a container for the changed values
			ContentValues args = new ContentValues();

			// Put the new state into the container
			args.put(SOLVED, solved);

			// Update the row
			return mDb.update(DATABASE_TABLE, args, ROW_ID + "=" + rowId, null) > 0;
		}


		
		// GET ALL VALUES
		public Cursor getRecords() {

			// Get all the stored information from the DATABASE_TABLE
			return mDb.query(DATABASE_TABLE, new String[] { ROW_ID, UNLOCKED, SOLVED,
					SCORE, WORD, LETTERS, IMAGE, SUGGESTION }, null, null, null,
					null, null);
		}
		
		/**
		 * tableName is pasted into the SQL, so it must be one of the table constants.
		 */
		public Cursor queryRecords(String tableName) {
			String selectQuery = "SELECT * FROM " + tableName;
			Cursor cursor = mDb.rawQuery(selectQuery, null);
			return cursor;
		}
		
		/**
		 * Matches the id column, which holds the episode id in both WORD and episode.
		 */
		public Cursor queryRecord(String tableName, int episodeID) {
			// Get the rows of the given table with the given id
			String selectQuery = "SELECT * FROM " + tableName + " WHERE id='"+episodeID+"'";
			Cursor cursor = mDb.rawQuery(selectQuery, null);
			return cursor;
		}

		public int getPackSize(int epsID){
			String selectQuery = "SELECT * FROM " + TABLE_EPISODE + " WHERE id=" + epsID;
			Cursor cursor = mDb.rawQuery(selectQuery, null);
			// Stays 0 when no episode row has this id.
			int packSize = 0;
			// Index 2 of SELECT * is taken as the pack count, so this relies on the episode
			// table's column order.
			if(cursor.moveToFirst())
				packSize = cursor.getInt(2);
			
			cursor.close();
			return packSize;
		}
		/**
		 * Counts WORD rows for one episode and pack; 0 when none match.
		 */
		public int getLevelNumberSize(int epsID, int packID){
			int numberSize;
			String selectQuery = "SELECT * FROM " + TABLE_WORD + " WHERE id='" + epsID + "' AND pack_id='" + packID + "'";
			Cursor cursor = mDb.rawQuery(selectQuery, null);
			numberSize = cursor.getCount();
			
			cursor.close();

			return numberSize;
		}
		
		/**
		 * Same count, but across every pack of the episode.
		 */
		public int getLevelNumberSize(int epsID){
			int numberSize;
			String selectQuery = "SELECT * FROM " + TABLE_WORD + " WHERE id='" + epsID + "'";
			Cursor cursor = mDb.rawQuery(selectQuery, null);
			numberSize = cursor.getCount();
			
			cursor.close();

			return numberSize;
		}
		
		/**
		 * curWord is not used: returns the lowest _id in WORDS that is unlocked and unsolved, or
		 * -1 when none remain.
		 */
		public int getNextID(int curWord){
			 int ret = -1;		 
			 String sql = "SELECT _id FROM WORDS WHERE unlocked=1 AND solved=0  ORDER BY _id ASC;";
			 Cursor cur = mDb.rawQuery(sql, null);	  
			 if ( cur != null ) {				    
			  if ( cur.moveToFirst() ) {
			   ret = cur.getInt(0);				    
			   
			  }			  
			  cur.close();			 
			 }		 
			 return ret;
		 }
		
		/**
		 * curWord is not used: returns the lowest unsolved _id in WORD for the episode, whatever
		 * its unlocked value. Returns -1 when the episode has no unsolved words.
		 */
		public int getNextLevel(int epsID, int curWord){
			int ret = -1;		 
			 String sql = "SELECT _id FROM WORD WHERE id="+epsID+" AND solved=0  ORDER BY _id ASC;";
			 Cursor cur = mDb.rawQuery(sql, null);	  
			 if ( cur != null ) {				    
			  if ( cur.moveToFirst() ) {
			   ret = cur.getInt(0);				    
			   
			  }			  
			  cur.close();			 
			 }		 
			 
			return ret;
		 }


		// PRINT ON ALL WORDS/RECORDS
		public Cursor getRecords(long catID, long levelID)
				throws SQLException {

			// Criteria are the following in order
			// Table to query, Columns to return, Selection(Where clause),
			// what selection arguments to match, Groub By, having, order by, limit
			Cursor mCursor = mDb.query(DATABASE_TABLE, new String[] {
					ROW_ID, UNLOCKED, SOLVED, SCORE, WORD, LETTERS, IMAGE, 
					SUGGESTION }, null, null, null,
					null, null, null);

			// catID and levelID do not filter: every WORDS row is returned, as in getRecords().
			return mCursor;
		}


		// QUERY DATABASE FOR THE RECORD /CAN USE FOR SPECIFIC WORD/
		public Cursor getRecord(long rowId) throws SQLException {

			// Criteria are the following in order
			// Table to query, Columns to return, Selection(Where clause),
			// what selection arguments to match, Groub By, having, order by, limit
			Cursor mCursor = mDb.query(DATABASE_TABLE, new String[] {
					ROW_ID, UNLOCKED, SOLVED, SCORE, WORD, LETTERS, IMAGE,
					SUGGESTION }, ROW_ID + "=" + rowId, null, null,
					null, null, null);

			// The cursor is empty when no row has this _id.
			return mCursor;
		}
		// PRINT ON ALL WORDS IN A PACK/RECORDS
		public Cursor getAllLevelsFromPackRecord(int epsID, int packId)
				throws SQLException {

			// Criteria are the following in order
			// Table to query, Columns to return, Selection(Where clause),
			// what selection arguments to match, Groub By, having, order by, limit
			Cursor mCursor = mDb.query(TABLE_WORD, new String[] {
					ROW_ID, E_ID, PACK, UNLOCKED, SOLVED, SCORE, WORD, LETTERS, IMAGE, 
					SUGGESTION }, E_ID + "=" + epsID + " AND " + PACK + "=" + packId, null, null,
					null, null, null);

			return mCursor;
		}
		
		public Cursor getLevelRecord(int epsID, long levelId)
				throws SQLException {

			// Criteria are the following in order
			// Table to query, Columns to return, Selection(Where clause),
			// what selection arguments to match, Groub By, having, order by, limit
			Cursor mCursor = mDb.query(TABLE_WORD, new String[] {
					ROW_ID, E_ID, PACK, UNLOCKED, SOLVED, SCORE, WORD, LETTERS, IMAGE, 
					SUGGESTION }, ROW_ID + "=" + levelId, null, null,
					null, null, null);

			// epsID does not filter; the row is chosen by _id alone.
			return mCursor;
		}

		// RETURNS THE NUMBER OF ENTRIES 
		public int getCount() {
			// DISTINCT on _id counts each id once; the count stays 0 if no cursor comes back.
			Cursor mCursor = mDb.query(true, DATABASE_TABLE,
					new String[] { ROW_ID }, null,
					null, null, null, null, null);
			
			int count = 0;
			
			if ( mCursor != null ) {				
				count = mCursor.getCount();
				mCursor.close();
			}
			
			return count;
		}

	
}
