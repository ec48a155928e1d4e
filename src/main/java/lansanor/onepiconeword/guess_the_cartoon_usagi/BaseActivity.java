/*
 * Base activity that gives subclasses a DLog instance, created in onCreate, and helpers that load
 * a font from the assets folder and apply it to a TextView.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.DLog;

public class BaseActivity extends Activity {
	public DLog log;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		log = new DLog();
	}

	public void initFont(TextView tv) {
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/abeatbyKaiRegular.otf");
		tv.setTypeface(tf);
	}

	public void initStationFont(TextView tv) {
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Station.ttf");
		tv.setTypeface(tf);
	}
}
