/*
 * Shows the packs of one episode as a list, each row showing the pack number, how many of its 15
 * levels are passed, a star rating and a play button, and starts the pack's detail or play screen
 * when tapped. The episode id arrives in the launching Intent, and onCreate reads the pack count
 * from the database before attaching the adapter, because the adapter reports that count as its
 * row count. The activity is the click listener for the sound toggle, the header and each row's
 * play button, and tells them apart by view id. It also holds coin arithmetic for milestone bands
 * of 5, 10 and 15 answered questions.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import lansanor.onepiconeword.guess_the_cartoon_usagi.db.GuessTheFoodWordInfoDB;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.AdController;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.GuessTheFoodAppPreferences;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.GuessTheFoodUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectPackActivity extends BaseMenuActivity implements AdapterView.OnItemClickListener, android.view.View.OnClickListener {

	// rand number list for questions playing
	private List<Integer> randomNumberList;
	// apps preference controller
	private GuessTheFoodAppPreferences _appPrefs;
	/**
	 * Three milestone bands: questions 1–5 are worth 50 each, 6–10 are worth 100 each and 11–15
	 * are worth 150 each.
	 */
	private final int MILESTONE_1 = 5;
	private final int MILESTONE_1_SCORE = 50;
	private final int MILESTONE_2 = 10;
	private final int MILESTONE_2_SCORE = 100;
	private final int MILESTONE_3 = 15;
	private final int MILESTONE_3_SCORE = 150;

	private TextView levelTV;
	// context
	private Context c;
	// font
	private Typeface face;
	// current episode id
	public int episodeId;
	// played buttons click sound
	private MediaPlayer mpButtonClick;
	// ads
	private AdController ads;
	// sound toggle image view
	private ImageView IV_setting;
	private Button BTN_stats;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		c = this;
		_appPrefs = new GuessTheFoodAppPreferences(getApplicationContext());

		// The launching Intent must carry extras with EPISODE_ID; getExtras() is dereferenced
		// directly.
		episodeId = getIntent().getExtras().getInt("EPISODE_ID");

		randomNumberList = new ArrayList<Integer>();
		// load buttons data
		packSize = getAllPackFromEpisode(episodeId);

		// packSize is set just above, before the adapter whose getCount returns it is attached
		// below, so the list is built with the correct row count.
		setContentView(R.layout.select_level);

		// remove header panel
		RelativeLayout RL_header = findViewById(R.id.RL_header);
		// The header panel is hidden; the title and score views set up below are still looked up
		// and styled.
		RL_header.setVisibility(View.GONE);

		// main font
		face = Typeface.createFromAsset(getAssets(), "Chuck.ttf");
		((TextView) findViewById(R.id.TV_score)).setTypeface(face);
		((TextView) findViewById(R.id.TV_hints_available)).setTypeface(face);

		// setup ad
		ads = new AdController(this, this, 1);

		IV_setting = findViewById(R.id.IV_setting);
		IV_setting.setOnClickListener(this);
		if (_appPrefs.getSound())
			IV_setting.setImageResource(R.drawable.icon_sound_act);
		else
			IV_setting.setImageResource(R.drawable.icon_sound_deact);

		// init active controls
		initHeaderWithScorePanel("LEVEL " + Integer.toString(episodeId), R.drawable.icon_question,
				_appPrefs.getCoins(), _appPrefs.getCoins(), this);
		ImageView levelIV = findViewById(R.id.IV_icon);
		levelTV = findViewById(R.id.TV_score);

		// The icon is hidden and TV_score is reused to show the episode name instead of a score.
		levelIV.setVisibility(View.GONE);
		levelTV.setText(GuessTheFoodUtility.getEpisodeName(getApplicationContext(), episodeId));

		container = findViewById(R.id.LV_questionButtons);
		adapter = new ButtonAdapter(this);
		container.setAdapter(adapter);

		// Clears the stored "S_USEDHINTS" statistic each time this screen is created.
		GuessTheFoodAppPreferences.getInstance().resetStats("S_USEDHINTS", this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// refresh data
		updateHeaderData(_appPrefs.getCoins(), _appPrefs.getCoins());
		// The coins, episode name and rows are refreshed on every resume so that progress made in
		// a launched activity shows when the user returns.
		levelTV.setText(GuessTheFoodUtility.getEpisodeName(getApplicationContext(), episodeId));
		// Forces getView to run again for every visible row, which re-reads the passed-level
		// counts and star tiers.
		adapter.notifyDataSetChanged();

		new AdController(this, this, 0);

		if (_appPrefs.getSound())
			IV_setting.setImageResource(R.drawable.icon_sound_act);
		else
			IV_setting.setImageResource(R.drawable.icon_sound_deact);
	}

	/**
	 * Opens the database, reads the pack count for the episode and closes it again; any exception
	 * leaves the count at 0, which yields an empty list.
	 */
	private int getAllPackFromEpisode(int episodeId) {
		int cnt = 0;
		try {
			GuessTheFoodWordInfoDB db = new GuessTheFoodWordInfoDB(getApplicationContext());
			db.open();

			cnt = db.getPackSize(episodeId);

			db.close();
		} catch (Exception ex) {

		}
		return cnt;
	}

	/**
	 * Pack buttons adapter
	 */
	private class ButtonAdapter extends BaseAdapter {
		private Context c;
		/**
		 * Point at the star views of the row most recently built in getView; setStarsDrawable acts
		 * on whichever row that is.
		 */
		private ImageView IV_star1;
		private ImageView IV_star2;
		private ImageView IV_star3;

		/**
		 * Default constructor
		 * 
		 * @param c
		 *            - context
		 */
		public ButtonAdapter(Context c) {
			this.c = c;
		}

		@Override
		public int getCount() {
			return packSize;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; rows are told apart by the view ids that getView assigns.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// A fresh row is inflated on every call and convertView is not reused, so each row's
			// state is rebuilt from stored progress.
			LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View view = inflater.inflate(R.layout.question_button, null);

			TextView score = view.findViewById(R.id.TV_episode_score_num);
			score.setTypeface(face);

			((TextView) view.findViewById(R.id.TV_episode_score)).setTypeface(face);
			((TextView) view.findViewById(R.id.TV_level_bonus)).setTypeface(face);

			// Row labels are 1-based while the pack id passed on is the 0-based position.
			score.setText((position + 1) + "");

			TextView passedNumber = view.findViewById(R.id.TV_pack_score_num);
			passedNumber.setTypeface(face);

			// Progress shows out of a fixed 15 levels per pack.
			passedNumber.setText(
					(GuessTheFoodUtility.getPassedLevelNumber(getApplicationContext(), episodeId, position) + "/15"));

			LinearLayout layout = view.findViewById(R.id.LL_episode_button);

			LinearLayout LL_playBtn = view.findViewById(R.id.LL_question_play_btn);

			LinearLayout LL_question_button = view.findViewById(R.id.LL_question_button);
			RelativeLayout RL_question_button = view.findViewById(R.id.RL_question_button);
			ImageView play = view.findViewById(R.id.BTN_play_episode);
			ImageView play2 = view.findViewById(R.id.BTN_play_episode2);

			// The play images and the row view take the position as their id, so onClick's final
			// branch and onItemClick can read the pack index from v.getId().
			play.setId(position);
			view.setId(position);
			play2.setId(position);

			// These must be assigned before the switch below, since setStarsDrawable writes to
			// these fields.
			IV_star1 = view.findViewById(R.id.IV_star1);
			IV_star2 = view.findViewById(R.id.IV_star2);
			IV_star3 = view.findViewById(R.id.IV_star3);

			// Tapping the row body opens DetailActivity for this pack, leaving this screen on the
			// back stack.
			LL_question_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					PlayButtonClick();
					Bundle b = new Bundle();
					b.putInt("PACK_ID", position);
					b.putInt("EPISODE_ID", episodeId);

					Intent i = new Intent(SelectPackActivity.this, DetailActivity.class);
					i.putExtras(b);

					startActivity(i);
				}
			});

			// The play button goes to the activity's onClick, where its id (the position) falls
			// through to the branch that starts PlayLevelActivity.
			play.setOnClickListener(SelectPackActivity.this);

			play2.setImageResource(R.drawable.eps_btn_play_2);
			
			// The fifth, tenth and fifteenth rows get different backgrounds.
			if (position == 4 || position == 9 || position == 14) {
				LL_question_button.setBackgroundResource(R.drawable.eps_list_element_bg_8);
				RL_question_button.setBackgroundResource(R.drawable.eps_list_element_bg_10);
			}
			
			// hide or show layout playBtn
			// The play button is hidden once all 15 levels of the pack are passed.
			if (GuessTheFoodUtility.getPassedLevelNumber(getApplicationContext(), episodeId, position) >= 15) {
				LL_playBtn.setVisibility(View.GONE);
			} else
				LL_playBtn.setVisibility(View.VISIBLE);
			// Tier 3 shows three "starly" images, tier 2 shows two, and tiers 1 and 0 both show
			// three plain "star" images.
			int per = calculatePassedLevelPercent(position);

			switch (per) {
			case 1:
				setStarsDrawable(R.drawable.star, R.drawable.star, R.drawable.star);
				break;

			case 2:
				setStarsDrawable(R.drawable.starly, R.drawable.starly, R.drawable.star);
				break;

			case 3:
				setStarsDrawable(R.drawable.starly, R.drawable.starly, R.drawable.starly);
				break;

			default:
				setStarsDrawable(R.drawable.star, R.drawable.star, R.drawable.star);
				break;
			}
			return view;
		}

		private void setStarsDrawable(int id1, int id2, int id3) {
			IV_star1.setBackgroundResource(id1);
			IV_star2.setBackgroundResource(id2);
			IV_star3.setBackgroundResource(id3);
		}

		/**
		 * Maps passed levels to a star tier through the integer quotient 15 / passed. With 8–15
		 * passed the quotient is 1, giving 3; with 6–7 it is 2, giving 2; with 4–5 it is 3, giving
		 * 1; with 0–3 it is 5 or more, giving 0. For example, 6 passed gives 15 / 6 = 2, which
		 * yields tier 2.
		 */
		private int calculatePassedLevelPercent(int position) {
			int retVal = 0;
			int passedLevelPercent = GuessTheFoodUtility.getPassedLevelNumber(getApplicationContext(), episodeId,
					position);
			int totalLevelNumPerPack = 15;
			// Clamping 0 or negative counts to 1 avoids division by zero; 15 / 1 = 15 then falls
			// into tier 0.
			if (passedLevelPercent <= 0)
				passedLevelPercent = 1;
			passedLevelPercent = totalLevelNumPerPack / passedLevelPercent;

			if (passedLevelPercent < 2) {
				// all passed
				retVal = 3;
			} else if (passedLevelPercent < 3) {
				retVal = 2;
			} else if (passedLevelPercent < 4) {
				retVal = 1;
			}
			return retVal;
		}

		private int getAllLevelNumberPerPack(int episodeId) {
			return 0;
		}
	}

	private ButtonAdapter adapter;

	// container for buttons list
	private ListView container;

	// buttons list size
	private int packSize = 0;

	// number of passed questions
	private int passedQuestion = 0;

	/**
	 * PACK_ID comes from view.getId(), which getView set to the row position; only PACK_ID is
	 * sent, without EPISODE_ID.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PlayButtonClick();
		Bundle b = new Bundle();
		b.putInt("PACK_ID", view.getId());

		Intent i = new Intent(SelectPackActivity.this, PlayLevelActivity.class);
		i.putExtras(b);
		startActivity(i);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		PlayButtonClick();
		// Resource-id checks come first; any view whose id matches none of them is treated as a
		// row's play button.
		if (v.getId() == R.id.BTN_back) {
			finish();
		} else if (v.getId() == R.id.IV_setting) {
			boolean isMusic = _appPrefs.getSound();
			if (isMusic) {
				IV_setting.setImageResource(R.drawable.icon_sound_deact);
			} else {
				IV_setting.setImageResource(R.drawable.icon_sound_act);
			}
			// The icon is switched before the preference is flipped, so it shows the new state:
			// with sound on, the muted icon appears and sound is turned off.
			_appPrefs.setSound(!isMusic);
		} else if (v.getId() == R.id.BTN_stats) {
			// stats button does nothing
		} else if (v.getId() == R.id.IV_headerb_button) {

			Intent i = new Intent(SelectPackActivity.this, ShopActivity.class);
			startActivity(i);

		} else if (v.getId() == R.id.LL_question_button) {
			Bundle b = new Bundle();
			b.putInt("PACK_ID", v.getId());
			b.putInt("EPISODE_ID", episodeId);
			Intent i = new Intent(SelectPackActivity.this, DetailActivity.class);
			i.putExtras(b);
			startActivity(i);
			finish();
		} else {
			// start playing the selected pack
			_appPrefs.setCurEpisodeID(episodeId);
			// The current episode and pack are saved to preferences before PlayLevelActivity
			// starts, and this screen then finishes.
			_appPrefs.setCurPackID(v.getId());
			Bundle b = new Bundle();
			b.putInt("PACK_ID", v.getId());
			b.putInt("EPISODE_ID", episodeId);

			Intent i = new Intent(SelectPackActivity.this, PlayLevelActivity.class);
			i.putExtras(b);
			startActivity(i);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		PlayButtonClick();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mpButtonClick != null)
			mpButtonClick.release();
	}

	/**
	 * Plays the click sound only when sound is enabled; the previous player is stopped and
	 * released first, so at most one MediaPlayer is held, and onDestroy releases the last one.
	 * MediaPlayer.create can return null, hence the check.
	 */
	private void PlayButtonClick() {
		if (_appPrefs.getSound()) {
			if (mpButtonClick != null) {
				mpButtonClick.stop();
				mpButtonClick.release();
			}
			mpButtonClick = MediaPlayer.create(this, R.raw.click);
			if (mpButtonClick != null) {
				mpButtonClick.start();
			}
		}
	}

	/**
	 * Opens the store page only when isOnline() reports a connection and getMarket returns an
	 * Intent; when offline it shows a short toast instead.
	 */
	private void startRateActivity() {
		if (isOnline()) {
			Intent goToMarket = ShopActivity.getMarket(this, getPackageName());
			if (goToMarket != null) {
				startActivity(goToMarket);
			}
		} else {
			Toast.makeText(this, R.string.no_connection, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Builds 15 values in three blocks of five, one block per index range 0–4, 5–9 and 10–14, each
	 * index shifted by 15 times an entry of a shuffled offset list. Each block keeps its place in
	 * the result but is shuffled inside itself.
	 */
	private List<Integer> generateRandomNumberList() {
		List<Integer> list = new ArrayList<Integer>();
		List<Integer> records = new ArrayList<Integer>();
		// Episode 0 draws from three offsets (0, 15, 30), so values reach up to 44; other episodes
		// draw from two offsets (0, 15), so values reach up to 29.
		int t = 3;
		if (episodeId == 0)
			t = 3;
		else
			t = 2;

		records.add(0);
		records.add(1);
		if (t == 3) {
			records.add(2);
		}

		ArrayList<Integer> list_0_4 = new ArrayList<Integer>();

		// Example with two offsets shuffled to [1, 0]: index 0 becomes 0 + 15 = 15, index 1 stays
		// 1, index 2 becomes 17, index 3 stays 3 and index 4 becomes 19, before the block is
		// shuffled.
		Collections.shuffle(records);
		for (int i = 0; i < 5; i++)
			list_0_4.add(i + (15 * records.get(i % t)));
		Collections.shuffle(list_0_4);
		for (int i = 0; i < 5; i++)
			list.add(list_0_4.get(i));

		ArrayList<Integer> list_5_9 = new ArrayList<Integer>();

		Collections.shuffle(records);
		for (int i = 5; i < 10; i++)
			list_5_9.add(i + (15 * records.get(i % t)));
		Collections.shuffle(list_5_9);
		for (int i = 0; i < 5; i++)
			list.add(list_5_9.get(i));

		ArrayList<Integer> list_10_14 = new ArrayList<Integer>();

		Collections.shuffle(records);
		for (int i = 10; i < 15; i++)
			list_10_14.add(i + (15 * records.get(i % t)));
		Collections.shuffle(list_10_14);
		for (int i = 0; i < 5; i++)
			list.add(list_10_14.get(i));

		return list;
	}

	/**
	 * The dialog is not cancelable, so only its two buttons close it. OK runs processStopGame,
	 * dismisses the dialog and finishes the activity; Close only dismisses it.
	 */
	protected void displayStopGameDialog() {
		LayoutInflater factory = getLayoutInflater();
		final View alertLayout = factory.inflate(R.layout.stop_dialog, null);
		TextView tvAnswer = alertLayout.findViewById(R.id.TV_answer);
		tvAnswer.setText("Do you want to stop? ");

		final Dialog alertDialog = new Dialog(SelectPackActivity.this);
		// A transparent window background lets the inflated layout's own background show without
		// the default dialog frame.
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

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
				processStopGame();
				alertDialog.dismiss();
				finish();
			}
		});

		alertDialog.show();
	}

	private void processStopGame() {
	}

	private void showStopGameDialog() {
		calculateCoinsAtLevel(passedQuestion);
		calculateBonusAtLevel();
	}

	/**
	 * Returns current lost coins for current counter of passed questions
	 * 
	 * @param qNum
	 *            - current counter of passed questions
	 * @return int - current lost coins for current counter of passed questions
	 */
	public int calculateLostCoins(int qNum) {
		// Counts only the questions inside the current band, at that band's rate. For example, 7
		// gives (7 − 5) × 100 = 200 and 12 gives (12 − 10) × 150 = 300; 15 or more gives 0.
		int retVal = 0;
		if (qNum < MILESTONE_1)
			retVal = qNum * MILESTONE_1_SCORE;
		else if (qNum < MILESTONE_2)
			retVal = (qNum - MILESTONE_1) * MILESTONE_2_SCORE;
		else if (qNum < MILESTONE_3)
			retVal = (qNum - MILESTONE_2) * MILESTONE_3_SCORE;
		return retVal;
	}

	/**
	 * Gives the cumulative coins for qNum answered questions with inclusive band ends. For
	 * example, 5 gives 250, 10 gives 250 + 500 = 750, 12 gives 750 + 2 × 150 = 1050 and 15 gives
	 * 1500; above 15 it gives 0.
	 */
	private int calculateCoinsAtLevel(int qNum) {
		int retVal = 0;
		if (qNum <= MILESTONE_1)
			retVal = qNum * MILESTONE_1_SCORE;
		else if (qNum <= MILESTONE_2)
			retVal = MILESTONE_1 * MILESTONE_1_SCORE + (qNum - MILESTONE_1) * MILESTONE_2_SCORE;
		else if (qNum <= MILESTONE_3)
			retVal = MILESTONE_1 * MILESTONE_1_SCORE + (MILESTONE_2 - MILESTONE_1) * MILESTONE_2_SCORE
					+ (qNum - MILESTONE_2) * MILESTONE_3_SCORE;
		return retVal;
	}

	private int calculateBonusAtLevel() {
		return 0;
	}

	/**
	 * Returns actual number of coins player should receive for current counter
	 * of passed questions
	 * 
	 * @param qNum
	 *            - current counter of passed questions
	 * @return int - number of coins player should receive for current counter
	 *         of passed questions
	 */
	public int calculateActualCoins(int qNum) {
		// Gives the coins banked at the last milestone passed: 0 below 5, 250 for 5–9 and 750 for
		// 10–14. At 15 or more it falls through and returns 0.
		int retVal = 0;
		if (qNum < MILESTONE_1)
			retVal = 0;
		else if (qNum < MILESTONE_2)
			retVal = MILESTONE_1_SCORE * MILESTONE_1;
		else if (qNum < MILESTONE_3)
			retVal = (MILESTONE_1_SCORE * MILESTONE_1) + (MILESTONE_2_SCORE * (MILESTONE_2 - MILESTONE_1));

		return retVal;
	}

	public int calculateBonusCoins(int qNum) {
		return 0;
	}

	private int getAllPackPerEpisode(int episodeId) {
		return 0;
	}
}
