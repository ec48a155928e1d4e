// Stand-in for Play billing: the outcome of a billing call.
package lansanor.onepiconeword.guess_the_cartoon_usagi.inappbilling.util;

public class IabResult {
	private final boolean success;
	private final String message;

	IabResult(boolean success, String message) {
		this.success = success;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public boolean isFailure() {
		return !success;
	}

	public String getMessage() {
		return message;
	}
}
