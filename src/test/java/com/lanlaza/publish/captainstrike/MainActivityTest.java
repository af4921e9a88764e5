/*
 * Drives MainActivity through Robolectric and checks what reaches the engine, the ad SDKs, the
 * alarm and notification services and the activities it starts; engine calls are read from
 * ShadowNativeInterface's shared list, which is cleared before each test.
 */
package com.lanlaza.publish.captainstrike;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;

import com.app.pokktsdk.PokktManager;
import com.google.android.gms.ads.InterstitialAd;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.VunglePub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final List<String> calls = ShadowNativeInterface.calls;

	@Before
	public void clearEngineCalls() {
		calls.clear();
	}

	@Test
	public void launchHandsDeviceInfoToEngineAndShowsGameView() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Expected launch order: APK path, a save folder ending in /Soldier, the MAC address,
		// manufacturer and model, then the country, US under Robolectric's default locale.
		assertEquals("setApkPath(" + activity.getApplicationInfo().sourceDir + ")", calls.get(0));
		assertTrue(calls.get(1), calls.get(1).matches("setSaveFolder\\(/.+/Soldier\\)"));
		// 17 characters: six two-digit uppercase hex pairs joined by five colons.
		assertTrue(calls.get(2), calls.get(2).matches("setMacAddress\\([0-9A-F:]{17}\\)"));
		assertEquals("setAndroidDeviceInfo(" + Build.MANUFACTURER + ", " + Build.MODEL + ")", calls.get(3));
		assertEquals("setCountry(US)", calls.get(4));
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof GLESSurface);
	}

	@Test
	public void lifecycleReachesEngineAndDestroyEndsSdkSessions() {
		ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
		// Entry 1 is the setSaveFolder call, kept so the check below can expect resume to send it
		// again before mainResumeApp.
		String saveFolder = calls.get(1);
		calls.clear();
		app.pause().resume();
		assertEquals(asList("mainPauseApp()", saveFolder, "mainResumeApp()"), calls);
		calls.clear();
		app.get().onBackPressed();
		assertEquals(asList("onAndroidBackPressed()"), calls);
		// Back is handed to the engine and the activity is expected to stay open.
		assertFalse(app.get().isFinishing());

		PokktManager.setVideoAvailable(true);
		app.pause().stop().destroy();
		// Destroying the activity is expected to end the Pokkt session, which clears the
		// availability flag set just above.
		assertFalse(PokktManager.isVideoAvailable());
		VunglePub.getInstance().setAdPlayable(true);
		VunglePub.getInstance().playAd(new AdConfig());
		// A completed Vungle view after destroy must not reward the engine, so the activity's
		// listeners are expected to be gone by then.
		assertFalse(calls.contains("onWatchVideoComplete()"));
	}

	@Test
	public void billboardLoadsWhenNoAdAndClosingItReachesEngine() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		InterstitialAd ad = ReflectionHelpers.getField(activity, "mInterstitialAd");
		MainActivity.showBillboard();
		// With no ad loaded, showBillboard is expected to start a load and tell the player to
		// retry.
		assertTrue(ad.isLoading());
		assertEquals("Adv is not load. Please, try after few minute. ", ShadowToast.getTextOfLatestToast());
		ad.getAdListener().onAdClosed();
		// Closing the interstitial must report the billboard as done, as the latest engine call.
		assertEquals("onShowBillboardComplete()", calls.get(calls.size() - 1));
	}

	@Test
	public void videoFallsBackOnceAndRewardsCompletedView() {
		Robolectric.buildActivity(MainActivity.class).setup();
		PokktManager.setVideoAvailable(false);
		VunglePub.getInstance().setAdPlayable(false);
		MainActivity.showVideo(1, "u1");
		assertEquals("Video is not available. Try to next video!", ShadowToast.getTextOfLatestToast());
		MainActivity.showVideo(2, "u1");
		assertEquals("Video is not available. Try to next video.", ShadowToast.getTextOfLatestToast());
		// With neither network ready, slot 1 and slot 2 each toast their own message, and slot 3
		// must show none, so the toast count is compared before and after.
		int toasts = ShadowToast.shownToastCount();
		MainActivity.showVideo(3, "u1");
		assertEquals(toasts, ShadowToast.shownToastCount());

		calls.clear();
		VunglePub.getInstance().setAdPlayable(true);
		MainActivity.showVideo(1, "u1");
		AdConfig played = VunglePub.getInstance().getLastPlayedConfig();
		assertTrue(played.isIncentivized());
		assertEquals("u1", played.getIncentivizedUserId());
		// VunglePub.playAd reports a completed 15-second view to the listeners, which must become
		// exactly one onWatchVideoComplete, and the ad must be incentivized for user u1.
		assertEquals(asList("onWatchVideoComplete()"), calls);
	}

	@Test
	public void registeredNotificationFiresAlarmReceiverWithMessage() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		long before = System.currentTimeMillis();
		MainActivity.registerNotification("Come back to fight", 3600);
		ShadowAlarmManager.ScheduledAlarm alarm =
				shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		// 3600 s is 3,600,000 ms; the window spans the clock before and after the call, since the
		// trigger time is taken from the clock somewhere in between.
		assertTrue(alarm.triggerAtTime >= before + 3600000L && alarm.triggerAtTime <= System.currentTimeMillis() + 3600000L);
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());

		// Robolectric's alarm manager only records alarms, so the saved intent is delivered by
		// hand; the notification's text must be the registered message.
		new AlarmReceiver().onReceive(activity, intent);
		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("Come back to fight", shown.extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void clearNotificationsCancelsRegisteredAlarms() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity.registerNotification("Come back to fight", 3600);
		MainActivity.registerNotification("Your energy is full", 7200);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		// Two registrations must yield two scheduled alarms rather than one replacing the other,
		// and clearNotifications must cancel both.
		assertEquals(2, alarms.getScheduledAlarms().size());
		MainActivity.clearNotifications();
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void linksOpenViewIntents() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity.openURL("https://example.com/fanpage");
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https://example.com/fanpage", page.getDataString());
		MainActivity.showRateGame("com.lanlaza.publish.captainstrike");
		// showRateGame is expected to open the store details page for the given package through a
		// market: URI.
		assertEquals("market://details?id=com.lanlaza.publish.captainstrike",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
