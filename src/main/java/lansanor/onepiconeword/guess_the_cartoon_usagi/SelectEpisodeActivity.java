/*
 * Shows the episode selection screen, where each episode row shows its solved-logo progress. An
 * unlocked row opens SelectPackActivity; a locked row offers a coin-paid unlock. onCreate loads
 * the episodes, then each episode's level count from the database and the solved-level and
 * high-score lists from preferences, then wires the header icons and the list adapter. onResume
 * reloads those lists and redraws the rows. The activity is the click listener for the header
 * views and for unlocked rows, and it treats any view id it does not recognise as an episode id.
 * Unlocking goes through a dialog that checks coins, writes the new state to the database and
 * deducts coins only when that write succeeds.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

import lansanor.onepiconeword.guess_the_cartoon_usagi.common.Episode;
import lansanor.onepiconeword.guess_the_cartoon_usagi.db.GuessTheFoodWordInfoDB;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.Analytics;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.GuessTheFoodAppPreferences;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.GuessTheFoodUtility;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.IapBilling;

import java.util.ArrayList;
import java.util.List;

public class SelectEpisodeActivity extends BaseMenuActivity implements View.OnClickListener {

	private ListView container;
	private GoogleApiClient mGoogleApiClient;

	private List<Episode> episodes;
	/**
	 * Number of episodes whose level counts are loaded; getLevelNumberFromAllEpisodes reads
	 * exactly this many, so episodes needs at least this many entries for every row to find its
	 * count.
	 */
	private final int EPISODE_NUMBER = 5;
	private Typeface face;
	/**
	 * Request code passed to the Play Services error dialogs; onActivityResult matches on it to
	 * handle the recovery result.
	 */
	private static int REQUEST_CODE_RECOVER_PLAY_SERVICES = 200;
	private MediaPlayer mpButtonClick, mpWrongSound;
	private GuessTheFoodAppPreferences _appPrefs;
	/**
	 * Parsed from the preference string; entries are located through getIndexFromSolvedLevelList
	 * rather than by row position.
	 */
	private ArrayList<String> solvedLevelList;
	/**
	 * Indexed directly by episode id, not by list position.
	 */
	private ArrayList<String> highestScoreList;
	private ButtonAdapter adapter;
	private Context context;
	/**
	 * Level count per list position; it sets each row's progress bar maximum and the denominator
	 * of its "n/max" text.
	 */
	private List<Integer> maxLevelNumber;
	private ImageView IV_setting;
	private ImageView IV_icon;
	private Button BTN_stats;
	private static final int REQ_COINS_TO_UNLOCK_EPISODE = 5000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_episode);
		RelativeLayout RL_header = findViewById(R.id.RL_header);
		RL_header.setVisibility(View.GONE);
		TextView TV_score = findViewById(R.id.TV_score);
		TV_score.setVisibility(View.GONE);
		_appPrefs = new GuessTheFoodAppPreferences(getApplicationContext());
		configImageLoader();
		// Billing is only initialised when a connection is available at creation time.
		if (isOnline()) {
			IapBilling.initializeBilling();
		}
		context = this;
		// Episodes must be loaded before init, because init reads each episode's level count and
		// creates the adapter that reads this list.
		episodes = GuessTheFoodUtility.getAllEpisodes(getApplicationContext());
		init();

		checkPlayServices();
		// The list builds its rows on a layout pass after onCreate returns, so these lists are
		// already set when getView first reads highestScoreList.
		String solvedLevelStr = GuessTheFoodAppPreferences
				.getInstance().getSolvedLevel(getApplicationContext());
		solvedLevelList = GuessTheFoodAppPreferences
				.getInstance().convertToArray(solvedLevelStr);

		String highestScoreStr = GuessTheFoodAppPreferences
				.getInstance().getHighestScore(getApplicationContext());
		highestScoreList = GuessTheFoodAppPreferences
				.getInstance().convertToArray(highestScoreStr);

	}

	/**
	 * Shows the error dialog and returns false for any status other than SUCCESS, whether or not
	 * the user can resolve it.
	 */
	private boolean checkGooglePlayServices(Context context) {

		int googlePlayStatus = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(context);
		boolean googlePlayServicesActive = true;
		if (googlePlayStatus != ConnectionResult.SUCCESS) {
			Dialog dialog = GooglePlayServicesUtil.getErrorDialog(
					googlePlayStatus, this, REQUEST_CODE_RECOVER_PLAY_SERVICES);
			dialog.show();
			googlePlayServicesActive = false;
		}
		return googlePlayServicesActive;
	}

	/**
	 * Shows a dialog only when the error is user-resolvable and returns false for any other
	 * failure; onCreate ignores the result.
	 */
	private boolean checkPlayServices() {
		GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
		int result = googleAPI.isGooglePlayServicesAvailable(this);
		if (result != ConnectionResult.SUCCESS) {
			if (googleAPI.isUserResolvableError(result)) {
				googleAPI.getErrorDialog(this, result,
						REQUEST_CODE_RECOVER_PLAY_SERVICES).show();
			}
			return false;
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		if (requestCode == REQUEST_CODE_RECOVER_PLAY_SERVICES) {
			if (resultCode == RESULT_OK) {
				// Make sure the app is not already connected or attempting to
				// connect
				if (mGoogleApiClient != null
						&& !mGoogleApiClient.isConnecting()
						&& !mGoogleApiClient.isConnected()) {
					mGoogleApiClient.connect();
				}
			} else if (resultCode == RESULT_CANCELED) {
				// Cancelling the Play Services recovery closes this screen after the toast.
				Toast.makeText(this, "Google Play Services must be installed.",
						Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Either player can still be null here if sound was off or nothing was played, hence the
	 * checks.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mpButtonClick != null)
			mpButtonClick.release();
		if (mpWrongSound != null)
			mpWrongSound.release();
	}

	/**
	 * Level counts are loaded before the adapter is created, because getView reads maxLevelNumber
	 * for every row.
	 */
	private void init() {
		face = Typeface.createFromAsset(getAssets(), "Chuck.ttf");

		getLevelNumberFromAllEpisodes();
		// The current coin count is passed for both header values.
		initHeaderWithScorePanel(R.string.head_select_episode,
				R.drawable.icon_question, _appPrefs.getCoins(),
				_appPrefs.getCoins(), this);

		TextView tv = findViewById(R.id.TV_score);

		tv.setTypeface(face);
		tv = findViewById(R.id.TV_hints_available);
		tv.setTypeface(face);

		BTN_stats = findViewById(R.id.BTN_stats);
		BTN_stats.setOnClickListener(this);

		container = findViewById(R.id.LV_episodeButtons);

		adapter = new ButtonAdapter(this);
		container.setAdapter(adapter);
		IV_icon = findViewById(R.id.IV_icon);
		IV_icon.setOnClickListener(this);

		IV_setting = findViewById(R.id.IV_setting);
		IV_setting.setOnClickListener(this);

		// The settings icon starts out matching the stored sound preference.
		if (_appPrefs.getSound()) {
			IV_setting.setImageResource(R.drawable.icon_sound_act);
		} else {
			IV_setting.setImageResource(R.drawable.icon_sound_deact);
		}

		findViewById(R.id.IV_headerb_button).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		// Runs on every return to this screen, for example from the shop, so the coin header and
		// rows reflect any changes made elsewhere.
		super.onResume();
		updateHeaderData(_appPrefs.getCoins(), _appPrefs.getCoins());
		// Rows are rebuilt on the next layout pass, after this method returns, so they read the
		// lists reloaded below.
		adapter.notifyDataSetChanged();

		String solvedLevelStr = GuessTheFoodAppPreferences
				.getInstance().getSolvedLevel(getApplicationContext());
		solvedLevelList = GuessTheFoodAppPreferences
				.getInstance().convertToArray(solvedLevelStr);

		String highestScoreStr = GuessTheFoodAppPreferences
				.getInstance().getHighestScore(getApplicationContext());
		highestScoreList = GuessTheFoodAppPreferences
				.getInstance().convertToArray(highestScoreStr);

		 // Re-syncs the icon in case the sound setting changed on another screen.
		 if (_appPrefs.getSound()) {
		 IV_setting.setImageResource(R.drawable.icon_sound_act);
		 }
		 else{
		 IV_setting.setImageResource(R.drawable.icon_sound_deact);
		 }

	}

	@Override
	public void onClick(View v) {
		// The click sound uses the setting before any toggle below: turning sound off still plays
		// this click, and turning it on plays none.
		PlayButtonClick();
		if (v.getId() == R.id.BTN_back) {

			finish();
		} else if (v.getId() == R.id.IV_setting) {
			boolean isMusic =_appPrefs.getSound();
			if(isMusic){
				IV_setting.setImageResource(R.drawable.icon_sound_deact);
			}
			else{
				IV_setting.setImageResource(R.drawable.icon_sound_act);
			}
			// The stored preference is flipped after the icon is swapped, so the icon always shows
			// the new state.
			_appPrefs.setSound(!isMusic);
		} else if (v.getId() == R.id.IV_icon) {
			startRateActivity();

		} else if (v.getId() == R.id.BTN_stats) {
			// stats button does nothing
		} else if (v.getId() == R.id.IV_headerb_button) {
			Intent intent = new Intent(this, ShopActivity.class);
			startActivity(intent);
		} else {
			/*
			 * Begin Google Analytics
			 */
			Analytics.getInstance(getApplicationContext()).sendUiClickEvent("episode_play");
			/*
			 * End Google Analytics
			 */
			// any other view is an unlocked episode whose id is the episode id
			Bundle bun = new Bundle();
			// getView set this view's id to the episode id, so this branch relies on episode ids
			// not matching any resource id tested above.
			bun.putInt("EPISODE_ID", v.getId());
			Intent intent = new Intent(this, SelectPackActivity.class);
			intent.putExtras(bun);
			startActivity(intent);
			// This screen is closed after the pack screen is launched, which removes it from the
			// back stack.
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// super finishes the activity first; the click sound still plays afterwards from a player
		// created on this context.
		super.onBackPressed();
		PlayButtonClick();
	}

	/**
	 * Each call stops and releases the previous click player before creating a new one, so at most
	 * one is held; create can return null, so start is guarded.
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

	/**
	 * Same pattern as PlayButtonClick with its own player field, and it plays the same raw click
	 * resource.
	 */
	private void PlayWrongSound() {
		if (_appPrefs.getSound()) {
			if (mpWrongSound != null) {
				mpWrongSound.stop();
				mpWrongSound.release();
			}
			mpWrongSound = MediaPlayer.create(this, R.raw.click);
			if (mpWrongSound != null)
				mpWrongSound.start();
		}
	}

	/**
	 * Opens the database once and queries the level count for each of the first EPISODE_NUMBER
	 * episodes by id; any exception ends the loop, leaving maxLevelNumber with only the counts
	 * gathered before it.
	 */
	public void getLevelNumberFromAllEpisodes() {
		maxLevelNumber = new ArrayList<Integer>();
		try {
			GuessTheFoodWordInfoDB db = new GuessTheFoodWordInfoDB(this);
			db.open();
			for (int i = 0; i < EPISODE_NUMBER; i++) {
				int levelNumberPerEpisode = db.getLevelNumberSize(episodes.get(i).getId());
				maxLevelNumber.add(levelNumberPerEpisode);
			}
			db.close();
		} catch (Exception e) {

		}

	}

	/**
	 * Builds each row from the activity's episodes list and reads the activity's level counts and
	 * score list directly.
	 */
	private class ButtonAdapter extends BaseAdapter {

		private Context context;

		public ButtonAdapter(Context c) {
			this.context = c;
		}

		@Override
		public int getCount() {
			return episodes.size();
		}

		@Override
		public Object getItem(int position) {
			return SelectEpisodeActivity.this.episodes.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Returns 0 for every position; rows are identified by the view ids set in getView
			// instead.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(LAYOUT_INFLATER_SERVICE);

			// A fresh row is inflated on every call and convertView is ignored, so ids, listeners
			// and text are always set from scratch.
			View v = inflater.inflate(R.layout.episode_button, null);
			TextView tv = v.findViewById(R.id.TV_episode_title);
			tv.setTypeface(face);
			tv = v.findViewById(R.id.TV_episode_score_num);
			tv.setTypeface(face);
			tv = v.findViewById(R.id.TV_episode_logos_num);
			tv.setTypeface(face);
			tv = v.findViewById(R.id.TV_episode_score);
			tv.setTypeface(face);
			tv = v.findViewById(R.id.TV_episode_logos);
			tv.setTypeface(face);
			final LinearLayout container = v
					.findViewById(R.id.LL_episode_button);
			final ProgressBar pgLogos = v
					.findViewById(R.id.PG_logos);
			pgLogos.setMax(maxLevelNumber.get(position));
			final ImageView play = v
					.findViewById(R.id.BTN_play_episode);
			final ImageView play2 = v
					.findViewById(R.id.BTN_play_episode2);

			// The play icon, the row and the second icon all take the episode id, which is what
			// the activity's onClick reads back.
			play.setId(episodes.get(position).getId());
			v.setId(episodes.get(position).getId());
			play2.setId(episodes.get(position).getId());

			// A state of 0 means locked; any other value is drawn as unlocked.
			if (episodes.get(position).getState() == 0) {
				// locked episode: offer to unlock it
				play.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						/*
						 * Begin Google Analytics
						 */
						Analytics.getInstance(getApplicationContext())
								.sendUiClickEvent("BUTTON EPISODE LOCKED");
						/*
						 * End Google Analytics
						 */

						PlayWrongSound();
						// Shakes the row, vibrates for 300 ms, then opens the unlock dialog for
						// this position.
						animate(R.anim.left_to_right, container);
						vibrate(context, 300l);
						displayUnlockEpisodeDialog(position);
					}
				});

				// The whole row reacts exactly like the play icon.
				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						/*
						 * Begin Google Analytics
						 */
						Analytics.getInstance(getApplicationContext())
								.sendUiClickEvent("BUTTON EPISODE LOCKED");
						/*
						 * End Google Analytics
						 */
						PlayWrongSound();
						animate(R.anim.left_to_right, container);
						vibrate(context, 300l);
						displayUnlockEpisodeDialog(position);
					}
				});

				pgLogos.setProgress(0);
				play2.setImageResource(R.drawable.eps_btn_play_3);
				tv = v.findViewById(R.id.TV_episode_score_num);
				// Both branches show the same fixed score text.
				tv.setText(" 15");

				tv = v.findViewById(R.id.TV_episode_logos_num);
				tv.setText(" 0/" + String.valueOf(maxLevelNumber.get(position)));

			} else {
				int logoCount = 0, score = 0;

				String solvedLevelStr = GuessTheFoodAppPreferences
						.getInstance().getSolvedLevel(getApplicationContext());
				// Reads a fresh copy from preferences instead of the activity's solvedLevelList
				// field.
				ArrayList<String> solvedLevelList = GuessTheFoodAppPreferences
						.getInstance().convertToArray(solvedLevelStr);

				// Sums over packs 0 to 4, counting each entry's value modulo 100; for example, an
				// entry "1207" adds 7 to the total.
				for (int packId = 0; packId < 5; packId++) {
					int index = GuessTheFoodAppPreferences.getInstance()
							.getIndexFromSolvedLevelList(episodes.get(position).getId(), packId);
					logoCount += Integer.parseInt(solvedLevelList
							.get(index)) % 100;
				}

				// Throws if the score list has no entry at this episode id.
				score = Integer.parseInt(highestScoreList
						.get(episodes.get(position).getId()));

				pgLogos.setProgress(logoCount % 1000);
				// Unlocked rows send clicks to the activity's onClick, which reaches the episode
				// branch because their ids are episode ids.
				play.setOnClickListener(SelectEpisodeActivity.this);
				v.setOnClickListener(SelectEpisodeActivity.this);
				play2.setImageResource(R.drawable.eps_btn_play_2);

				tv = v.findViewById(R.id.TV_episode_logos_num);
				tv.setText(" " + Integer.toString(logoCount % 1000) + "/"
						+ String.valueOf(maxLevelNumber.get(position)));
				tv = v.findViewById(R.id.TV_episode_score_num);
				tv.setText(" 15");

			}
			tv = v.findViewById(R.id.TV_episode_title);
			tv.setText(episodes.get(position).getName());
			return v;

		}
	}

	/**
	 * Yes finishes the activity and No only cancels the dialog; the dialog is built and returned,
	 * not shown.
	 */
	private AlertDialog exitDialog() {

		AlertDialog.Builder d = new AlertDialog.Builder(this);
		d.setTitle(R.string.are_you_sure).setIcon(R.drawable.ic_logo)
				.setMessage(R.string.quit_message_body)
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface vDialog, int vWhich) {
						// Exit button
						finish();
					}
				}).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface vDialog, int vWhich) {
						vDialog.cancel();
					}
				});
		return d.create();
	}

	public static void configImageLoader() {

	}

	/**
	 * Logs the event, then opens the store page only when online; getMarket may return null, so
	 * startActivity is guarded.
	 */
	private void startRateActivity() {
		Analytics.getInstance(getApplicationContext()).sendPromoEvent(
				"BUTTON RATE");
		if (isOnline()) {
			Intent intent = ShopActivity.getMarket(this, getPackageName());
			if (intent != null)
				startActivity(intent);
		} else {
			Toast.makeText(this, R.string.no_connection, Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * The dialog text compares coins read through getStat("S_COINS"), while the OK handler checks
	 * again through _appPrefs.getCoins() at click time. The dialog is not cancelable, so only its
	 * two buttons dismiss it.
	 */
	protected void displayUnlockEpisodeDialog(final int pos) {
		LayoutInflater factory = getLayoutInflater();
		View alertLayout = factory.inflate(R.layout.unlock_episode_dialog, null);
		TextView answerTV = alertLayout
				.findViewById(R.id.TV_answer);
		TextView titleTV = alertLayout
				.findViewById(R.id.TV_title);

		int userCoins = GuessTheFoodAppPreferences.getInstance()
				.getStat("S_COINS",
						context);

		// With 3000 coins and 5000 required points, the shop prompt is shown; with 5000 or more,
		// the payment confirmation is shown.
		if (userCoins < episodes.get(pos)
				.getReqPoints()) {
			titleTV.setText("Unlock this Game?");
			answerTV.setText("Need 5000$ to unlock!\nVisit shop?");
		} else {
			titleTV.setText("Unlock this Game? ");
			answerTV.setText("Paid 5000$ to unlock this Episode?");
		}

		final Dialog alertDialog = new Dialog(this);
		alertDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		alertDialog.setContentView(alertLayout);
		alertDialog.setCancelable(false);

		Button btnClose = alertLayout.findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PlayButtonClick();
				alertDialog.dismiss();
			}
		});

		Button btnOk = alertLayout.findViewById(R.id.btn_ok);
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PlayButtonClick();
				// With too few coins, OK opens the shop; otherwise it unlocks the episode, then
				// refreshes the header and rows so this episode now draws as unlocked.
				if (_appPrefs.getCoins() < episodes.get(pos)
						.getReqPoints()) {
					visitShop();
				} else {
					processUnlockEpisode(pos);
					updateHeaderData(_appPrefs.getCoins(),
							_appPrefs.getCoins());
					adapter.notifyDataSetChanged();

				}

				alertDialog.dismiss();
			}
		});

		alertDialog.show();
	}

	private void visitShop() {
		Intent intent = new Intent(this, ShopActivity.class);
		startActivity(intent);
	}

	/**
	 * Only a reported database success marks the episode unlocked in memory and deducts its
	 * required points. For example, 7000 coins with 5000 required points saves 2000. If the call
	 * throws, isSuccess stays false and neither the episode state nor the coins change.
	 */
	private void processUnlockEpisode(int pos) {
		boolean isSuccess = false;
		try {
			GuessTheFoodWordInfoDB db = new GuessTheFoodWordInfoDB(
					getApplicationContext());
			db.open();
			isSuccess = db.unlockEpisode(episodes.get(pos).getId(), 1);
			db.close();
		} catch (Exception e) {
		}
		if (isSuccess) {
			episodes.get(pos).setState(1);
			_appPrefs.saveCoins(_appPrefs.getCoins()
					- episodes.get(pos).getReqPoints());
		}

	}
}
