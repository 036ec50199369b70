// The device's per-uid traffic counts, which Robolectric lacks.
package com.telvirex.sugorokuandroidplugin;

import android.net.TrafficStats;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

@Implements(TrafficStats.class)
public class ShadowUidTrafficStats {
	/**
	 * Byte counts per uid, filled in by tests before they call the code; both maps start empty.
	 */
	static final Map<Integer, Long> rx = new HashMap<> (), tx = new HashMap<> ();

	@Implementation
	protected static long getUidRxBytes (int uid) {
		// A uid without an entry reads as -1, the value TrafficStats.UNSUPPORTED has.
		return rx.getOrDefault (uid, -1L);
	}

	@Implementation
	protected static long getUidTxBytes (int uid) {
		return tx.getOrDefault (uid, -1L);
	}
}
