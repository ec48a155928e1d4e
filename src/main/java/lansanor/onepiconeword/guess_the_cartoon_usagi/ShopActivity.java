/*
 * Coin shop screen. Billing is set up here if no helper exists yet. Prices are read from
 * IapBilling statics on every resume. Each of the four coin rows starts a purchase for its SKU,
 * and the store's result comes back through onActivityResult, which passes it to IapBilling and
 * refreshes the coin count.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.GuessTheFoodAppPreferences;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.IapBilling;

public class ShopActivity extends BaseActivity implements View.OnClickListener {

	private GuessTheFoodAppPreferences _appPrefs;
	private TextView tvCoins;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop);
		// Built on the application context, so it does not hold this activity.
		_appPrefs = new GuessTheFoodAppPreferences(getApplicationContext());
		// Billing starts on the episode screen only when online; a purchase here needs a helper.
		if (IapBilling.mHelper == null)
			IapBilling.initializeBilling();

		// The font is loaded from the assets on each onCreate and shared by the title and the coin
		// count.
		Typeface face = Typeface.createFromAsset(getAssets(), "Chuck.ttf");
		((TextView) findViewById(R.id.tvTopBarTitle)).setTypeface(face);
		tvCoins = findViewById(R.id.tvTopBarCoins);
		tvCoins.setTypeface(face);

		findViewById(R.id.BTN_back).setOnClickListener(this);
		findViewById(R.id.layout_750_coins).setOnClickListener(this);
		findViewById(R.id.layout_2000_coins).setOnClickListener(this);
		findViewById(R.id.layout_5000_coins).setOnClickListener(this);
		findViewById(R.id.layout_15000_coins).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Prices come from the inventory query, which may answer after onCreate.
		((TextView) findViewById(R.id.tv750CoinsVal)).setText(IapBilling.removeAdsPrice);
		((TextView) findViewById(R.id.tv2000CoinsVal)).setText(IapBilling.item1Price);
		((TextView) findViewById(R.id.tv5000CoinsVal)).setText(IapBilling.item2Price);
		((TextView) findViewById(R.id.tv15000CoinsVal)).setText(IapBilling.item3Price);
		// The coin count is refreshed on every return to the screen, including after the purchase
		// flow.
		updateCoins();
	}

	private void updateCoins() {
		tvCoins.setText(String.valueOf(_appPrefs.getCoins()));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Back is handled first. Every other id picks a SKU, and any view that is not one of the
		// first three coin rows falls through to SKU_15000.
		if (id == R.id.BTN_back) {
			finish();
			return;
		}
		String sku;
		if (id == R.id.layout_750_coins)
			sku = IapBilling.SKU_750;
		else if (id == R.id.layout_2000_coins)
			sku = IapBilling.SKU_2000;
		else if (id == R.id.layout_5000_coins)
			sku = IapBilling.SKU_5000;
		else
			sku = IapBilling.SKU_15000;
		IapBilling.startPurchaseIntent(this, sku, "");
		// This shows the coins as stored right now; any change from the purchase is picked up by
		// the refresh in onActivityResult.
		updateCoins();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A false return means the result did not belong to billing, so the normal activity
		// handling runs.
		if (!IapBilling.onActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
		updateCoins();
	}

	/**
	 * The store page of packageName, or null when no activity on the device can open it.
	 */
	public static Intent getMarket(Context context, String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		// resolveActivity returns null when no installed app handles the intent, for example on a
		// device without a store app.
		if (context.getPackageManager().resolveActivity(intent, 0) != null)
			return intent;
		return null;
	}
}
