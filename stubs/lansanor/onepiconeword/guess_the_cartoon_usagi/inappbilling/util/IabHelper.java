// Stand-in for Play billing: setup and queries succeed, nothing is paid unless a test marks it.
package lansanor.onepiconeword.guess_the_cartoon_usagi.inappbilling.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {
	private static final Set<String> paidSkus = new HashSet<String>();

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public IabHelper(Context ctx, String base64PublicKey) {
	}

	public static void markPaidForTest(String sku) {
		paidSkus.add(sku);
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(true, "Setup successful."));
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
			QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(true, "Inventory refresh successful."), new Inventory());
	}

	public void flagEndAsync() {
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		// Decides the outcome at once from markPaidForTest; the real helper finishes later through
		// handleActivityResult, which here always returns false.
		if (paidSkus.contains(sku))
			listener.onIabPurchaseFinished(new IabResult(true, "Success"), new Purchase(sku));
		else
			listener.onIabPurchaseFinished(new IabResult(false, "Billing unavailable"), null);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		// Only a marked SKU is consumed; for any other purchase the listener is never called.
		if (paidSkus.remove(purchase.getSku()))
			listener.onConsumeFinished(purchase, new IabResult(true, "Successful consume of sku " + purchase.getSku()));
	}

	public void dispose() {
	}
}
