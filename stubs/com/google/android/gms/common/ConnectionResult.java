package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' ConnectionResult: only the status code the app reads.
 */
public class ConnectionResult {
	public static final int SUCCESS = 0;
}
