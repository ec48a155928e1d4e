/*
 * Writes debug log lines under the FOODQUIZ tag, prefixing each message with "GAME: ".
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi.utility;

import android.util.Log;

public class Logger {
    public static final String tag = "FOODQUIZ";

    public static void log(String message) {
        Log.d(tag, "GAME: " + message);

    }
}
