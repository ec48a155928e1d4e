// Stand-in for Play billing: a purchase of one SKU.
package lansanor.onepiconeword.guess_the_cartoon_usagi.inappbilling.util;

public class Purchase {
	private final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
