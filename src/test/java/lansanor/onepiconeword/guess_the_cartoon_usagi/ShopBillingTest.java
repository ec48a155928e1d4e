/*
 * Robolectric test of a coin purchase in the shop, opened from a pack screen, and of its side
 * effect of removing the banner ad. setUp clears IapBilling.mHelper and sets
 * BaseMenuActivity.context because they are static and would otherwise carry over from earlier
 * tests. The billing stub refuses every SKU until markPaidForTest marks it, and consuming the
 * purchase removes that mark.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import lansanor.onepiconeword.guess_the_cartoon_usagi.inappbilling.util.IabHelper;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.GuessTheFoodAppPreferences;
import lansanor.onepiconeword.guess_the_cartoon_usagi.utility.IapBilling;

@RunWith(RobolectricTestRunner.class)
public class ShopBillingTest {
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		IapBilling.mHelper = null;
		BaseMenuActivity.context = app;
	}

	private int coins() {
		return new GuessTheFoodAppPreferences(app).getCoins();
	}

	@Test
	public void paidPackAddsCoinsOnceAndRemovesAdsFromPackScreen() {
		new GuessTheFoodAppPreferences(app).saveCoins(300);
		Intent packIntent = new Intent(app, SelectPackActivity.class).putExtra("EPISODE_ID", 1);
		ActivityController<SelectPackActivity> pack = Robolectric.buildActivity(SelectPackActivity.class, packIntent).setup();
		LinearLayout ads = pack.get().findViewById(R.id.LL_ads);
		assertEquals(1, ads.getChildCount());
		assertTrue(ads.getChildAt(0) instanceof AdView);

		pack.get().findViewById(R.id.IV_headerb_button).performClick();
		Intent shopIntent = shadowOf(pack.get()).getNextStartedActivity();
		assertEquals(ShopActivity.class.getName(), shopIntent.getComponent().getClassName());
		// Pausing the pack screen as the shop covers it lets pack.resume() below run its return
		// path.
		pack.pause();
		ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, shopIntent).setup().get();
		TextView shown = shop.findViewById(R.id.tvTopBarCoins);
		assertEquals("300", shown.getText().toString());
		assertEquals(IapBilling.item1Price, ((TextView) shop.findViewById(R.id.tv2000CoinsVal)).getText().toString());

		// Nothing is marked paid yet, so the purchase fails: coins stay at 300 and ads stay on.
		shop.findViewById(R.id.layout_2000_coins).performClick();
		assertEquals(300, coins());
		assertTrue(BaseMenuActivity.getBooleanPreferences("SHOWADS", app));

		// Marked paid, the purchase adds 2000 coins (300 + 2000 = 2300), updates the top bar and
		// turns SHOWADS off; the consume clears the mark, so a third click adds nothing.
		IabHelper.markPaidForTest(IapBilling.SKU_2000);
		shop.findViewById(R.id.layout_2000_coins).performClick();
		assertEquals(2300, coins());
		assertEquals("2300", shown.getText().toString());
		assertFalse(BaseMenuActivity.getBooleanPreferences("SHOWADS", app));
		shop.findViewById(R.id.layout_2000_coins).performClick();
		assertEquals(2300, coins());

		// On resume the existing pack screen drops its AdView, and a newly built one never adds
		// it.
		pack.resume();
		assertEquals(0, ads.getChildCount());
		SelectPackActivity again = Robolectric.buildActivity(SelectPackActivity.class, packIntent).setup().get();
		assertEquals(0, ((LinearLayout) again.findViewById(R.id.LL_ads)).getChildCount());
	}
}
