/*
 * Checks that MainActivity's tracking calls reach Google Analytics with the expected event fields
 * and custom dimensions, by putting the tracker in dry-run mode and reading the hits it logs in
 * place of sending them.
 */
package com.lanlaza.publish.captainstrike;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	@Test
	public void eventsReachAnalyticsWithTheirDimensions() throws InterruptedException {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
				Manifest.permission.ACCESS_NETWORK_STATE);
		GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).setDryRun(true);
		Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity.sendTrackingGameEventGA("neo", 12, "Battle", "Win", "map3", 250);
		MainActivity.sendTrackingLoginGA("neo");
		MainActivity.sendTrackingGameEventIAPGA("neo", 12, "card", "Gold pack", 1000, 4.99f, 100, "pack2", "cp1");
		// Eight hits are expected in all: one each for the battle event, the sign-in, the IAP
		// event and the IAPBonus event, plus two transaction hits and two item hits.
		List<String> hits = waitForHits(8);
		assertEquals(1, count(hits, "ec=Battle", "ea=Win", "el=map3", "ev=250", "cd1=neo", "cd5=12"));
		assertEquals(1, count(hits, "ec=UX", "ea=User Sign In", "uid=neo"));
		assertEquals(1, count(hits, "ec=GoldIn", "ea=IAP", "el=card", "ev=1000", "cd1=neo", "cd3=cp1", "cm1=4.99", "cd5=12"));
		assertEquals(1, count(hits, "ec=GoldIn", "ea=IAPBonus", "el=pack2", "ev=100", "cd1=neo", "cd5=12"));
		assertEquals(2, count(hits, "t=transaction", "ti=card", "ta=In-Google Store"));
		assertEquals(2, count(hits, "t=item", "ti=card", "in=pack2", "ic=pack2", "iv=GoldIn", "iq=1"));
	}

	private static int count(List<String> hits, String... params) {
		int found = 0;
		for (String hit : hits) {
			boolean all = true;
			// Each parameter must appear with a leading space and a trailing comma, so " ev=100,"
			// cannot match a hit that carries ev=1000.
			for (String param : params) all &= hit.contains(" " + param + ",");
			if (all) found++;
		}
		return found;
	}

	private static List<String> waitForHits(int count) throws InterruptedException {
		List<String> hits = new ArrayList<String>();
		// Polls the log every 100 ms, up to 100 times (about 10 s), rebuilding the list on each
		// pass, because the hits may be logged after the tracking calls have returned.
		for (int i = 0; i < 100 && hits.size() < count; i++) {
			Thread.sleep(100);
			hits.clear();
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
				if (item.msg.contains("Would have sent hit")) hits.add(item.msg);
			}
		}
		return hits;
	}
}
