/*
 * Application subclass that adds nothing to the platform Application.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi;

import android.app.Application;

public class GuessTheFoodApplication extends Application {

}
