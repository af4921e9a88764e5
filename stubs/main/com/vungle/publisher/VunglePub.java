// Stand-in for the Vungle video ad SDK. No ad network is reachable here, so no ad is playable
// until a test's own call to setAdPlayable makes one; playAd then plays it as a completed view.
package com.vungle.publisher;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VunglePub {
	private static final VunglePub instance = new VunglePub();
	private final List<EventListener> listeners = new ArrayList<EventListener>();
	private final AdConfig globalAdConfig = new AdConfig();
	private boolean adPlayable;
	private AdConfig lastPlayedConfig;

	public static VunglePub getInstance() { return instance; }

	public void init(Context context, String appId) {}
	public void onPause() {}
	public void onResume() {}
	public AdConfig getGlobalAdConfig() { return globalAdConfig; }
	public void setEventListeners(EventListener... eventListeners) {
		listeners.clear();
		listeners.addAll(Arrays.asList(eventListeners));
	}
	public void clearEventListeners() { listeners.clear(); }
	public boolean isAdPlayable() { return adPlayable; }

	/** Test hook: whether an ad is ready to play. */
	public void setAdPlayable(boolean playable) {
		adPlayable = playable;
	}

	public AdConfig getLastPlayedConfig() { return lastPlayedConfig; }

	public void playAd(AdConfig config) {
		if (!adPlayable) {
			for (EventListener l : listeners) l.onAdUnavailable("No ad is playable");
			return;
		}
		lastPlayedConfig = config;
		adPlayable = false;
		int duration = 15000;
		for (EventListener l : new ArrayList<EventListener>(listeners)) {
			l.onAdStart();
			l.onVideoView(true, duration, duration);
			l.onAdEnd(true);
			l.onAdPlayableChanged(false);
		}
	}
}
