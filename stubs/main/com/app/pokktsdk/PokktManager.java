// Stand-in for the Pokkt video ad SDK. No ad network is reachable here, so no video is available
// until a test's own call to setVideoAvailable makes one; playing it uses it up.
package com.app.pokktsdk;

import android.content.Context;

public class PokktManager {
	private static boolean videoAvailable;

	/** Test hook: whether a video is cached and ready. */
	public static void setVideoAvailable(boolean available) { videoAvailable = available; }

	public static boolean isVideoAvailable() { return videoAvailable; }

	public static void playVideoCampaign(Context context, PokktConfig config) {
		videoAvailable = false;
	}

	public static void endSession() {
		videoAvailable = false;
	}
}
