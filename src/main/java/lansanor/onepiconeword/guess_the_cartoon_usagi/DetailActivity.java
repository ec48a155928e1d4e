/*
 * Shows the levels of one pack in one episode as a grid, read from the database by the episode and
 * pack ids passed in the launching intent. Levels whose position is below the stored passed-level
 * count are marked solved. A tap opens PlayLevelActivity only for those levels and the next one,
 * and closes this screen. The screen also hosts a banner ad that is rebuilt on resume and on
 * configuration change, a back button, a rate-the-app dialog, and a click sound controlled by the
 * sound preference.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.BaseColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import lansanor.onepiconeword.guess_the_cartoon_usagi.common.GuessTheFoodWordInfo;
import lansanor.onepiconeword.guess_the_cartoon_usagi.db.GuessTheFoodWordInfoDB;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.GuessTheFoodAppPreferences;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.GuessTheFoodUtility;

import java.util.ArrayList;

public class DetailActivity extends BaseActivity {
	private final String TAG = "DetailActivity";

	private Context context;
	private GridView gridview;
	private DetailAdapter detailAdapter;
	private ArrayList<DetailItem> list;
	private TextView textViewTitle;
	private Typeface face;
	private ImageView imageViewBack, imageViewLogo;
	private MediaPlayer mpButtonClick;
	/**
	 * Created in onCreate before init(), which reads the coin count through it; PlayButtonClick
	 * reads the sound setting through it.
	 */
	private GuessTheFoodAppPreferences _appPrefs;
	private int packId;
	private int episodeId;
	private TextView tvCoins;
	private LinearLayout layoutAdView;
	/**
	 * Scratch holder that LoadWords refills for each row; after loading it holds the last row
	 * read.
	 */
	private GuessTheFoodWordInfo mWordInfo;
	private AdView adViewAdmob;
	private TextView tvLevelNums;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_item_activity);

		// The launching intent must carry extras; a missing EPISODE_ID or PACK_ID key reads as 0
		// from Bundle.getInt.
		Bundle b = getIntent().getExtras();
		this.episodeId = b.getInt("EPISODE_ID");
		this.packId = b.getInt("PACK_ID");
		_appPrefs = new GuessTheFoodAppPreferences(getApplicationContext());

		// init runs after the ids and preferences are set because it queries the database and the
		// passed-level count with them.
		init();

	}

	public void showAdView() {
		// The ad setup is posted to a Handler on the UI thread, so it runs after the current
		// callback returns. Any previous AdView is destroyed and the layout cleared first, so
		// repeated calls from init, onResume and onConfigurationChanged leave a single banner.
		Handler h = new Handler();
		h.post(new Runnable() {

			@Override
			public void run() {
				if (adViewAdmob != null)
					adViewAdmob.destroy();
				adViewAdmob = new AdView(DetailActivity.this);
				adViewAdmob.setAdSize(AdSize.SMART_BANNER);
				adViewAdmob.setAdUnitId(getString(R.string.admob_key));
				layoutAdView.removeAllViews();
				layoutAdView.addView(adViewAdmob);

				AdRequest adRequest = new AdRequest.Builder().build();
				adViewAdmob.loadAd(adRequest);
			}
		});

	}

	/**
	 * Initiate Views and event Handlers
	 */
	private void init() {
		context = this;
		layoutAdView = findViewById(R.id.layout_adview);
		showAdView();
		// Configures the global ImageLoader singleton each time this screen is created.
		DetailActivity.initImageLoader(context);
		list = new ArrayList<DetailItem>();
		// setData replaces the list field, so it must run before the adapter is built; the adapter
		// receives the list loaded here.
		setData(this);
		gridview = findViewById(R.id.gridview_item);
		detailAdapter = new DetailAdapter(context, R.layout.listview_item, list);
		gridview.setAdapter(detailAdapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int index, long id) {
				PlayButtonClick();
				// Grid positions are zero-based while the passed value is a count: with 3 levels
				// passed, positions 0 to 2 are solved and position 3, the next level, is also
				// playable; position 4 and later only play the click sound.
				if (index <= GuessTheFoodUtility.getPassedLevelNumber(
						getApplicationContext(), episodeId, packId)) {
					Intent intent = new Intent(DetailActivity.this,
							PlayLevelActivity.class);
					Bundle b = new Bundle();
					b.putInt("PACK_ID", packId);
					b.putInt("EPISODE_ID", episodeId);
					// The level passed on is the row's database _ID, not the grid position.
					b.putInt("level", list.get(index).getID());
					intent.putExtras(b);
					startActivity(intent);
					// This screen is closed, so leaving the level does not return to it.
					finish();
				}
			}
		});
		face = Typeface.createFromAsset(context.getAssets(), "Chuck.ttf");
		imageViewBack = findViewById(R.id.button_back);
		imageViewLogo = findViewById(R.id.button_logo);
		imageViewBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PlayButtonClick();
				finish();
			}
		});
		imageViewLogo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PlayButtonClick();
				displayThankyouDialog();
			}
		});
		textViewTitle = findViewById(R.id.tvTopBarTitle);
		textViewTitle.setTypeface(face);

		tvLevelNums = findViewById(R.id.tvLevelNums);
		tvLevelNums.setTypeface(face);
		tvLevelNums.setText(GuessTheFoodUtility.getEpisodeName(
				getApplicationContext(), this.episodeId));

		tvCoins = findViewById(R.id.tvTopBarCoins);
		tvCoins.setTypeface(face);
		// Coins are read once here; onResume refreshes only the grid.
		tvCoins.setText(String.valueOf(_appPrefs.getCoins()));
	}

	/**
	 * Worker threads run at NORM_PRIORITY - 2 (5 - 2 = 3). Only one size of each image is kept in
	 * memory. Disk files are named by MD5 hash, the disk cache is capped at 50 * 1024 * 1024 =
	 * 52,428,800 bytes, and tasks run first in, first out.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
				context);
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		config.diskCacheSize(50 * 1024 * 1024); // 50 Mb
		config.tasksProcessingOrder(QueueProcessingType.FIFO);
		config.writeDebugLogs();

		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config.build());
	}

	/***
	 * Show a dialog asking the user to rate the app in the market
	 */
	protected void displayThankyouDialog() {
		LayoutInflater inflater = getLayoutInflater();
		View alertLayout = inflater.inflate(R.layout.custom_alert_dialog_layout,
				null);
		final Dialog alertDialog = new Dialog(this);
		Window window = alertDialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		alertDialog.setContentView(alertLayout);
		// Not cancelable, so only the two buttons close the dialog.
		alertDialog.setCancelable(false);

		Button btnClose = alertLayout.findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				PlayButtonClick();
				alertDialog.dismiss();

			}
		});

		Button btnOk = alertLayout.findViewById(R.id.btn_ok);

		btnOk.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				PlayButtonClick();
				// The market URI opens the store page for this app's package. If no app handles
				// it, ActivityNotFoundException shows a toast instead, and the finally block
				// dismisses the dialog in either case.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(goToMarket);

				} catch (ActivityNotFoundException e) {
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(
									R.string.unable_to_reach_market),
							Toast.LENGTH_LONG).show();
				}
				finally {
					alertDialog.dismiss();

				}
			}
		});
		alertDialog.show();

	}

	/**
	 * Plays the click sound only when the sound preference is on. The previous player is stopped
	 * and released before a new one is created, so rapid taps keep at most one player alive.
	 * MediaPlayer.create returns null on failure, hence the check before start.
	 */
	private void PlayButtonClick() {
		if (_appPrefs.getSound()) {
			if (mpButtonClick != null) {
				mpButtonClick.stop();
				mpButtonClick.release();
			}
			mpButtonClick = MediaPlayer.create(this, R.raw.click);
			if (mpButtonClick != null)
				mpButtonClick.start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adViewAdmob.destroy();
		if (mpButtonClick != null)
			mpButtonClick.release();
		// Cleared so the released player is not stopped or released again.
		mpButtonClick = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		showAdView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		showAdView();

		// The grid refresh is posted to run after resume completes; it re-attaches the adapter and
		// redraws the grid. Any exception during the refresh closes the screen.
		Handler h = new Handler();
		h.post(new Runnable() {

			@Override
			public void run() {
				try {
					detailAdapter.notifyDataSetChanged();
					gridview.setAdapter(detailAdapter);
					gridview.invalidate();

				} catch (Exception e) {
					DetailActivity.this.finish();
				}
			}
		});

	}

	/**
	 * Event Handler for the Hardware Back key press
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		PlayButtonClick();
		finish();
	}

	/**
	 * The current list is cleared and the field is then replaced by a new list from LoadWords, so
	 * any holder of the old list sees it empty.
	 */
	private void setData(Context context) {
		list.clear();
		list = LoadWords();
	}

	/**
	 * Load the levels of the current episode and pack from the DB
	 * 
	 * @return the items to show in the grid
	 */
	private ArrayList<DetailItem> LoadWords() {
		// This local list shadows the field; setData assigns the result.
		ArrayList<DetailItem> list = new ArrayList<DetailItem>();
		// Rows before this count are marked solved: with a count of 2, rows 0 and 1 are solved and
		// later rows are not.
		int passLevelNumber = GuessTheFoodUtility.getPassedLevelNumber(
				getApplicationContext(), episodeId, packId);

		try {
			// Read Words from DB
			GuessTheFoodWordInfoDB db = new GuessTheFoodWordInfoDB(this);
			db.open();
			Cursor cur = db.getAllLevelsFromPackRecord(this.episodeId,
					this.packId);
			int totalWords = cur.getCount();
			String dataString = "";
			int dataInt = 0;

			if (cur != null) {
				cur.moveToFirst();
				for (int id = 0; id < totalWords; id++) {
					cur.moveToPosition(id);
					mWordInfo = new GuessTheFoodWordInfo();
					dataInt = cur.getInt(cur.getColumnIndex("letters"));
					dataString = getString(dataInt);
					mWordInfo.ID = cur.getInt(cur.getColumnIndex(BaseColumns._ID));
					mWordInfo.E_ID = cur.getInt(cur.getColumnIndex("id"));
					mWordInfo.P_ID = cur.getInt(cur.getColumnIndex("id"));
					mWordInfo.Unlocked = id < passLevelNumber;
					mWordInfo.Solved = id < passLevelNumber;
					mWordInfo.Score = cur.getInt(cur.getColumnIndex("score"));
					// The word, letters and suggestion columns hold string resource ids, resolved
					// here with getString. The image column holds a number turned into an asset
					// path, so 12 becomes pics/12.jpg.
					mWordInfo.Word = getString(cur.getInt(cur
							.getColumnIndex("word")));
					mWordInfo.Letters = getString(cur.getInt(cur
							.getColumnIndex("letters")));
					mWordInfo.Image = "pics/" + cur.getInt(cur.getColumnIndex("image")) + ".jpg";
					mWordInfo.Suggestion = getString(cur.getInt(cur
							.getColumnIndex("suggestion")));

					// Each grid item carries the _ID, suggestion text, image path and solved flag.
					DetailItem item = new DetailItem(mWordInfo.ID,
							mWordInfo.Suggestion, mWordInfo.Image,
							mWordInfo.Solved);
					list.add(item);
				}
				cur.close();
			}

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

}
