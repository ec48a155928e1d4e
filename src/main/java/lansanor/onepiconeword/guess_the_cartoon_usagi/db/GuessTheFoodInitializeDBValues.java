/*
 * Opens the word database through GuessTheFoodWordInfoDB, then closes it with no other call
 * between.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi.db;

import android.content.Context;

public class GuessTheFoodInitializeDBValues {
		public static void CreateWords(Context ctx){
			GuessTheFoodWordInfoDB db = new GuessTheFoodWordInfoDB(ctx);
			db.open();
			
			db.close();
		}
}
