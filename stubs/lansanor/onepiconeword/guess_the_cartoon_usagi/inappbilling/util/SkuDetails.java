// Stand-in for Play billing: the stand-in never has a price, so none is made.
package lansanor.onepiconeword.guess_the_cartoon_usagi.inappbilling.util;

public class SkuDetails {
	/**
	 * Always null; the real one returns a price text.
	 */
	public String getPrice() {
		return null;
	}
}
