/*
 * isConnecting is always false, since connect completes at once instead of asynchronously.
 */
package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' API client: connect() marks it connected, nothing more.
 */
public class GoogleApiClient {
	private boolean connected;

	public boolean isConnecting() {
		return false;
	}

	public boolean isConnected() {
		return connected;
	}

	public void connect() {
		connected = true;
	}
}
