// Stand-in for Play billing: an inventory with no purchase and no price.
package lansanor.onepiconeword.guess_the_cartoon_usagi.inappbilling.util;

public class Inventory {
	public boolean hasPurchase(String sku) {
		return false;
	}

	/**
	 * Always null here, so no store price is ever available.
	 */
	public SkuDetails getSkuDetails(String sku) {
		return null;
	}
}
