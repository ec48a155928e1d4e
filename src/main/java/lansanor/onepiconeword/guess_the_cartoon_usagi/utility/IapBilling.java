/*
 * Sets up in-app billing through one shared static IabHelper, reads which products are owned and
 * their store prices, and runs the purchase-then-consume flow that grants coins and turns ads off.
 * initializeBilling must run first, because every other method uses mHelper. When setup succeeds
 * it starts an inventory query, whose listener writes the SHOWADS preference and overwrites the
 * static price strings. startPurchaseIntent launches a purchase, and onActivityResult must pass
 * the result back so the purchase listener fires. That listener consumes coin products, and the
 * consume listener then records the coins.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi.utility;

import android.app.Activity;
import android.content.Intent;

import lansanor.onepiconeword.guess_the_cartoon_usagi.BaseMenuActivity;
import lansanor.onepiconeword.guess_the_cartoon_usagi.inappbilling.util.IabHelper;
import lansanor.onepiconeword.guess_the_cartoon_usagi.inappbilling.util.IabResult;
import lansanor.onepiconeword.guess_the_cartoon_usagi.inappbilling.util.Inventory;
import lansanor.onepiconeword.guess_the_cartoon_usagi.inappbilling.util.Purchase;

import java.util.Arrays;

public class IapBilling {
    private static final String base64EncodedPublicKey1 = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    private static final String base64EncodedPublicKey2 = "";
    /**
     * Null until initializeBilling runs and again after onDestroy; startPurchaseIntent catches the
     * resulting NullPointerException, but onActivityResult does not.
     */
    public static IabHelper mHelper;
    /**
     * startPurchaseIntent passes the literal 898 rather than this constant, so both must stay
     * equal for the helper to recognise the returned result.
     */
    public static final int RC_REQUEST = 898;
    public static final String SKU_ITEM1 = "add_5000coins";
    public static final String SKU_ITEM2 = "add_10000coins";
    public static final String SKU_ITEM3 = "add_20000coins";
    public static final String SKU_REMOVEADS = "remove_ads";
public static final String SKU_15000 = "add_15000coins_removeads";
    public static final String SKU_5000 = "add_5000coins_removeads";

    public static final String SKU_750 = "removeads_add750coins";
    public static final String SKU_2000 = "add_2000coins_removeads";

    /**
     * These defaults show until the inventory listener replaces them: item1Price gets the
     * add_2000coins_removeads price, item2Price the 5000 bundle, item3Price the 15000 bundle, and
     * removeAdsPrice the 750 bundle.
     */
    public static String item1Price = "1.99 $";
    public static String item3Price = "4.99 $";
    public static String item2Price = "2.99 $";
    public static String removeAdsPrice = "0.99 $";


    public static void initializeBilling() {
        Logger.log("IAP: INITIALIZE");
        mHelper = new IabHelper(BaseMenuActivity.context, base64EncodedPublicKey1);
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    Logger.log("IAB: error setup");
                } else {
                    // Only the four bundle SKUs are listed, so only they get product details and
                    // prices; the true flag asks the helper to fetch those details.
                    String[] skus = {"removeads_add750coins", "add_2000coins_removeads", "add_5000coins_removeads",  "add_15000coins_removeads",};
                    mHelper.queryInventoryAsync(true, Arrays.asList(skus), mGotInventoryListener);

                }
            }
        });
    }

    /**
     * An IllegalArgumentException from dispose is printed and ignored, so mHelper is still nulled;
     * any other throwable is rethrown and leaves mHelper set.
     */
    public static void onDestroy() {
        Logger.log("IAP: onDestroy");
        if (mHelper != null) {
            try {
                try {
                    mHelper.dispose();
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                }
            } catch (Throwable e) {
                throw e;
            }
            mHelper = null;
        }
    }

    public static void startPurchaseIntent(Activity context, String itemId, String playerID) {
        try {
            // Clears the helper's async-in-progress marker so a stale earlier operation does not
            // block the launch; an IllegalStateException that still occurs is swallowed without
            // logging, and playerID is passed through as the purchase's extra data.
            mHelper.flagEndAsync();
            mHelper.launchPurchaseFlow(context, itemId, 898, mPurchaseFinishedListener, playerID);
        } catch (NullPointerException e) {
            Logger.log("IAP: startPurchase intetn exeption");
        } catch (IllegalStateException e) {

        }
    }

    /**
     * The host activity must forward its results here; the helper returns true only for its own
     * request code, and only then does the purchase listener run.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return mHelper.handleActivityResult(requestCode, resultCode, data);
    }

    static IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inv) {
            if (result.isFailure()) {
                Logger.log(result.getMessage());
            } else {
                // Owning the plain remove_ads product or any bundle disables ads; the preference
                // is only ever set to false here, never back to true.
                if (inv.hasPurchase("remove_ads") || inv.hasPurchase("removeads_add750coins")|| inv.hasPurchase("add_2000coins_removeads") || inv.hasPurchase("add_5000coins_removeads")|| inv.hasPurchase("add_15000coins_removeads")) {
                    Logger.log("HAS PURCHASE REMOVE ADS");
                    BaseMenuActivity.setBooleanPreferences("SHOWADS", false, BaseMenuActivity.context);
                }
                // A SKU without details makes getSkuDetails return null, and the
                // NullPointerException skips the remaining assignments: if the 5000 bundle is
                // missing, item1Price is updated but item2Price, item3Price and removeAdsPrice
                // keep their defaults.
                try {
                    item1Price = inv.getSkuDetails("add_2000coins_removeads").getPrice();
                    item2Price = inv.getSkuDetails("add_5000coins_removeads").getPrice();
                    item3Price = inv.getSkuDetails("add_15000coins_removeads").getPrice();
                    removeAdsPrice = inv.getSkuDetails("removeads_add750coins").getPrice();
                } catch (NullPointerException e) {
                    Logger.log("IAP: query skuS error");
                }
            }
        }
    };

    static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Logger.log(result.getMessage());
            // The message was already logged above, so a failure appears twice in the log.
            if (result.isFailure()) {
                Logger.log(result.getMessage());
            } else {
                // remove_ads is never consumed, so ownership persists; the three plain coin SKUs
                // are consumed, and their coins are credited only when consumption finishes.
                if (purchase.getSku().equals("remove_ads")) {
                    BaseMenuActivity.setBooleanPreferences("SHOWADS", false, BaseMenuActivity.context);
                } else if (purchase.getSku().equals("add_5000coins")) {
                    mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                } else if (purchase.getSku().equals("add_10000coins")) {
                    mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                } else if (purchase.getSku().equals("add_20000coins")) {
                    mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                }
                // This is a separate if rather than part of the chain above, because bundles need
                // both effects: ads are disabled at once, while the coins wait for the consume
                // callback.
                if (purchase.getSku().equals("removeads_add750coins")|| purchase.getSku().equals("add_2000coins_removeads")|| purchase.getSku().equals("add_5000coins_removeads")|| purchase.getSku().equals("add_15000coins_removeads")) {
                    BaseMenuActivity.setBooleanPreferences("SHOWADS", false, BaseMenuActivity.context);
                    mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                }
            }
        }
    };

    static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            // Each consumed SKU maps to one coin amount written through setStat to both
            // S_COINSPURCHASED and S_COINS. For example, add_15000coins_removeads writes 15000 to
            // each, and a SKU not listed here writes nothing.
            if (purchase.getSku().equals("add_5000coins")) {
                GuessTheFoodAppPreferences.getInstance().setStat("S_COINSPURCHASED", 5000, BaseMenuActivity.context);
                GuessTheFoodAppPreferences.getInstance().setStat("S_COINS", 5000, BaseMenuActivity.context);
            } else if (purchase.getSku().equals("add_10000coins")) {
                GuessTheFoodAppPreferences.getInstance().setStat("S_COINSPURCHASED", 10000, BaseMenuActivity.context);
                GuessTheFoodAppPreferences.getInstance().setStat("S_COINS", 10000, BaseMenuActivity.context);
            } else if (purchase.getSku().equals("add_20000coins")) {
                GuessTheFoodAppPreferences.getInstance().setStat("S_COINSPURCHASED", 20000, BaseMenuActivity.context);
                GuessTheFoodAppPreferences.getInstance().setStat("S_COINS", 20000, BaseMenuActivity.context);
            }else if (purchase.getSku().equals("removeads_add750coins")) {
                GuessTheFoodAppPreferences.getInstance().setStat("S_COINSPURCHASED", 750, BaseMenuActivity.context);
                GuessTheFoodAppPreferences.getInstance().setStat("S_COINS", 750, BaseMenuActivity.context);
            }else if (purchase.getSku().equals("add_2000coins_removeads")) {
                GuessTheFoodAppPreferences.getInstance().setStat("S_COINSPURCHASED", 2000, BaseMenuActivity.context);
                GuessTheFoodAppPreferences.getInstance().setStat("S_COINS", 2000, BaseMenuActivity.context);
            }else if (purchase.getSku().equals("add_5000coins_removeads")) {
                GuessTheFoodAppPreferences.getInstance().setStat("S_COINSPURCHASED", 5000, BaseMenuActivity.context);
                GuessTheFoodAppPreferences.getInstance().setStat("S_COINS", 5000, BaseMenuActivity.context);
            }else if (purchase.getSku().equals("add_15000coins_removeads")) {
                GuessTheFoodAppPreferences.getInstance().setStat("S_COINSPURCHASED", 15000, BaseMenuActivity.context);
                GuessTheFoodAppPreferences.getInstance().setStat("S_COINS", 15000, BaseMenuActivity.context);
            }
        }
    };
}
