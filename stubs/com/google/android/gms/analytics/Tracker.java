/*
 * Hits appear in the log at once; nothing is batched or dispatched.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for a Google Analytics tracker: each hit is written to the log under TAG.
 */
public class Tracker {
	public static final String TAG = "GAv4";
	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void send(Map<String, String> params) {
		Log.i(TAG, trackingId + " " + params);
	}
}
