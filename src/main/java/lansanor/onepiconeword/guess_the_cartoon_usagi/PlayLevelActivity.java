/*
 * Plays the levels of one pack. The pack's rows are loaded once, and the game starts at the first
 * unpassed level or at a requested row id. Tapping a tile moves its letter into the first empty
 * answer slot, and tapping a slot sends the letter back. The two grids' adapters share the letters
 * and targetLetters lists, and slotTiles ties each slot to the tile it came from. When the last
 * slot fills, the guess is compared with the word. A first solve updates the solved-levels list
 * and the coins, and a dialog moves on to the next level or closes the screen.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import lansanor.onepiconeword.guess_the_cartoon_usagi.common.GuessTheFoodLetterInfo;
import lansanor.onepiconeword.guess_the_cartoon_usagi.common.GuessTheFoodWordInfo;
import lansanor.onepiconeword.guess_the_cartoon_usagi.db.GuessTheFoodWordInfoDB;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.GuessTheFoodAppPreferences;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.GuessTheFoodUtility;

import java.util.ArrayList;

public class PlayLevelActivity extends BaseActivity {

	private GuessTheFoodAppPreferences _appPrefs;
	private MediaPlayer mpButtonClick;
	/**
	 * Read from the intent extras; both ids feed the database query and the solved-levels index.
	 */
	private int episodeId;
	private int packId;
	// index of the level played in the pack's rows
	private int levelIndex;
	/**
	 * Filled once in onCreate, in the cursor's row order; levelIndex points into it.
	 */
	private ArrayList<GuessTheFoodWordInfo> levels;
	private GuessTheFoodWordInfo mWordInfo;
	/**
	 * One tile per character of the level's Letters string; a tile is hidden (Visible false) while
	 * its letter sits in a slot.
	 */
	private ArrayList<GuessTheFoodLetterInfo> letters;
	/**
	 * One blank slot per character of the word; it always has the same length as slotTiles.
	 */
	private ArrayList<GuessTheFoodLetterInfo> targetLetters;
	// for each slot, the tile its letter came from, or -1 when empty
	private int[] slotTiles;
	private LetterAdapter lettersAdapter;
	private LetterAdapter targetAdapter;
	private ImageView ivWordImage;
	private TextView tvSuggestion;
	private TextView tvCoins;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);

		Bundle b = getIntent().getExtras();
		// Bundle.getInt gives 0 when a key is missing.
		episodeId = b.getInt("EPISODE_ID");
		packId = b.getInt("PACK_ID");
		_appPrefs = new GuessTheFoodAppPreferences(getApplicationContext());
		// ImageLoader must be configured before showLevel calls displayImage.
		DetailActivity.initImageLoader(this);

		ivWordImage = findViewById(R.id.ivWordImage);
		tvSuggestion = findViewById(R.id.tvLevel_title);
		initFont(tvSuggestion);
		tvCoins = findViewById(R.id.tvTopBarCoins);
		initFont(tvCoins);
		tvCoins.setText(String.valueOf(_appPrefs.getCoins()));

		letters = new ArrayList<GuessTheFoodLetterInfo>();
		targetLetters = new ArrayList<GuessTheFoodLetterInfo>();
		// Each adapter keeps a reference to its list, so showLevel clears and refills the lists in
		// place instead of replacing them.
		lettersAdapter = new LetterAdapter(this, letters, R.layout.letter_list_item, R.id.tvLetter);
		targetAdapter = new LetterAdapter(this, targetLetters, R.layout.target_letter_list_item,
				R.id.tvTargetLetter);

		GridView gvLetters = findViewById(R.id.gvLetters);
		gvLetters.setAdapter(lettersAdapter);
		gvLetters.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				PlayButtonClick();
				putLetter(position);
			}
		});
		GridView gvTargetWord = findViewById(R.id.gvTargetWord);
		gvTargetWord.setAdapter(targetAdapter);
		gvTargetWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				PlayButtonClick();
				takeLetterBack(position);
			}
		});

		levels = loadLevels();
		// Starting at the passed count selects the first unpassed row. For example, 3 passed
		// levels give index 3, the fourth row.
		levelIndex = GuessTheFoodUtility.getPassedLevelNumber(getApplicationContext(), episodeId, packId);
		// The "level" extra is a row _ID, not a position. If no row matches, the passed-count
		// index stays; if several match, the last one wins.
		if (b.containsKey("level")) {
			for (int i = 0; i < levels.size(); i++)
				if (levels.get(i).ID == b.getInt("level"))
					levelIndex = i;
		}
		// With every level passed (for example 15 rows and 15 passed), the index is past the end,
		// so the screen closes before showLevel would read out of range.
		if (levelIndex >= levels.size()) {
			finish();
			return;
		}
		showLevel();
	}

	/**
	 * The word, letters and suggestion columns hold string resource ids, which getString resolves.
	 * The image column holds a number that becomes pics/N.jpg in the assets.
	 */
	private ArrayList<GuessTheFoodWordInfo> loadLevels() {
		ArrayList<GuessTheFoodWordInfo> list = new ArrayList<GuessTheFoodWordInfo>();
		GuessTheFoodWordInfoDB db = new GuessTheFoodWordInfoDB(this);
		db.open();
		Cursor cur = db.getAllLevelsFromPackRecord(episodeId, packId);
		while (cur.moveToNext()) {
			GuessTheFoodWordInfo info = new GuessTheFoodWordInfo();
			info.ID = cur.getInt(cur.getColumnIndex(BaseColumns._ID));
			info.E_ID = cur.getInt(cur.getColumnIndex("id"));
			info.P_ID = cur.getInt(cur.getColumnIndex("pack_id"));
			info.Word = getString(cur.getInt(cur.getColumnIndex("word")));
			info.Letters = getString(cur.getInt(cur.getColumnIndex("letters")));
			info.Image = "pics/" + cur.getInt(cur.getColumnIndex("image")) + ".jpg";
			info.Suggestion = getString(cur.getInt(cur.getColumnIndex("suggestion")));
			list.add(info);
		}
		// The cursor is closed before the database that produced it.
		cur.close();
		db.close();
		return list;
	}

	private void showLevel() {
		mWordInfo = levels.get(levelIndex);
		ImageLoader.getInstance().displayImage("assets://" + mWordInfo.Image, ivWordImage);
		tvSuggestion.setText(mWordInfo.Suggestion);

		letters.clear();
		for (char c : mWordInfo.Letters.toCharArray()) {
			GuessTheFoodLetterInfo info = new GuessTheFoodLetterInfo();
			// Upper-cased for display only; checkAnswer compares without regard to case.
			info.Letter = String.valueOf(c).toUpperCase();
			info.Visible = true;
			info.isButton = true;
			letters.add(info);
		}
		targetLetters.clear();
		// A word such as "FISH" gives four slots, all set to -1.
		slotTiles = new int[mWordInfo.Word.length()];
		for (int i = 0; i < slotTiles.length; i++) {
			GuessTheFoodLetterInfo info = new GuessTheFoodLetterInfo();
			info.Letter = "";
			// isButton stays false for slots, so LetterAdapter never hides them; an empty slot
			// just shows blank text.
			info.isTargetLetter = true;
			targetLetters.add(info);
			slotTiles[i] = -1;
		}
		lettersAdapter.notifyDataSetChanged();
		targetAdapter.notifyDataSetChanged();
	}

	private void putLetter(int tile) {
		GuessTheFoodLetterInfo tileInfo = letters.get(tile);
		// Fills the lowest empty slot. With slotTiles [2,-1,-1] and tile 5 tapped, slot 1 takes
		// tile 5's letter and the array becomes [2,5,-1].
		int slot = firstEmptySlot();
		// Taps on a tile that is already used, or taps while every slot is full, change nothing.
		if (!tileInfo.Visible || slot < 0)
			return;
		targetLetters.get(slot).Letter = tileInfo.Letter;
		targetLetters.get(slot).Visible = true;
		slotTiles[slot] = tile;
		tileInfo.Visible = false;
		lettersAdapter.notifyDataSetChanged();
		targetAdapter.notifyDataSetChanged();
		// The answer is checked only when the last slot fills. After a wrong guess the slots stay
		// full, so the player has to take letters back before trying again.
		if (firstEmptySlot() < 0)
			checkAnswer();
	}

	private void takeLetterBack(int slot) {
		// Tapping an empty slot does nothing.
		if (slotTiles[slot] < 0)
			return;
		// slotTiles shows which tile to reveal again. The gap left behind is the lowest empty
		// slot, so the next putLetter fills it first.
		letters.get(slotTiles[slot]).Visible = true;
		targetLetters.get(slot).Letter = "";
		targetLetters.get(slot).Visible = false;
		slotTiles[slot] = -1;
		lettersAdapter.notifyDataSetChanged();
		targetAdapter.notifyDataSetChanged();
	}

	/**
	 * Returns -1 when every slot is full, and also at once for a word of length zero.
	 */
	private int firstEmptySlot() {
		for (int i = 0; i < slotTiles.length; i++)
			if (slotTiles[i] < 0)
				return i;
		return -1;
	}

	private void checkAnswer() {
		StringBuilder guess = new StringBuilder();
		for (GuessTheFoodLetterInfo info : targetLetters)
			guess.append(info.Letter);
		if (guess.toString().equalsIgnoreCase(mWordInfo.Word))
			levelSolved();
		else
			Toast.makeText(this, R.string.wrong, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Only the first solve of the pack's next level counts: it raises the passed count and pays
	 * base_score coins. Replaying a passed level pays nothing.
	 */
	private void levelSolved() {
		Context ctx = getApplicationContext();
		int won = 0;
		// The passed count is read fresh, so only the level at that exact position counts. With 3
		// passed, solving index 3 pays; replaying index 1 gives won = 0.
		if (levelIndex == GuessTheFoodUtility.getPassedLevelNumber(ctx, episodeId, packId)) {
			ArrayList<String> solved = _appPrefs.convertToArray(_appPrefs.getSolvedLevel(ctx));
			// The index is episodeId * 5 + packId into the comma-separated list.
			int idx = _appPrefs.getIndexFromSolvedLevelList(episodeId, packId);
			// The entry is incremented as text, so "3" becomes "4".
			solved.set(idx, String.valueOf(Integer.parseInt(solved.get(idx)) + 1));
			// The list is joined back with commas, so its length and the other packs' entries stay
			// unchanged.
			_appPrefs.saveSolvedLevel(TextUtils.join(",", solved), ctx);
			won = getResources().getInteger(R.integer.base_score);
			// The coins are stored first, then read back for the top bar.
			_appPrefs.saveCoins(_appPrefs.getCoins() + won);
			tvCoins.setText(String.valueOf(_appPrefs.getCoins()));
		}
		displaySolvedDialog(won);
	}

	private void displaySolvedDialog(int won) {
		View layout = getLayoutInflater().inflate(R.layout.level_solved_dialog, null);
		final Dialog dialog = new Dialog(this);
		Window window = dialog.getWindow();
		// The transparent window background lets only the dialog layout's own background show.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(layout);
		// Because the dialog cannot be cancelled, tvNext is the only way out of it.
		dialog.setCancelable(false);

		((TextView) layout.findViewById(R.id.tvSuccessMessage)).setText(mWordInfo.Word.toUpperCase());
		((TextView) layout.findViewById(R.id.tvSummaryCoinsVal)).setText("+" + won);
		layout.findViewById(R.id.tvNext).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PlayButtonClick();
				dialog.dismiss();
				// After levelIndex++, the new index equals the just-raised passed count, so
				// solving levels in a row keeps paying. Closing after the last row leaves the pack
				// screen behind.
				if (levelIndex + 1 < levels.size()) {
					levelIndex++;
					showLevel();
				} else
					finish();
			}
		});
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the player from the last click sound.
		if (mpButtonClick != null)
			mpButtonClick.release();
	}

	/**
	 * Each click stops and releases the previous player before creating a new one, so only one
	 * player exists at a time. MediaPlayer.create returns null when it fails, which is why the
	 * result is checked.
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
	public void onBackPressed() {
		super.onBackPressed();
		// The click sound plays after the superclass has handled the back press.
		PlayButtonClick();
		finish();
	}

	/**
	 * Shows tiles (hidden once used) or slots (blank while empty).
	 */
	private class LetterAdapter extends BaseAdapter {
		private Context c;
		private ArrayList<GuessTheFoodLetterInfo> items;
		private int layoutId;
		private int textId;

		public LetterAdapter(Context c, ArrayList<GuessTheFoodLetterInfo> items, int layoutId, int textId) {
			this.c = c;
			this.items = items;
			this.layoutId = layoutId;
			this.textId = textId;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the item id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell may carry an earlier item's visibility, so tile visibility is set
			// again on every call.
			View view = convertView != null ? convertView
					: LayoutInflater.from(c).inflate(layoutId, parent, false);
			GuessTheFoodLetterInfo info = items.get(position);
			((TextView) view.findViewById(textId)).setText(info.Letter);
			if (info.isButton)
				view.setVisibility(info.Visible ? View.VISIBLE : View.INVISIBLE);
			return view;
		}
	}
}
