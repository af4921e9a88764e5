package com.lanlaza.publish.captainstrike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game in Robolectric, its Android host here, and prints the app's log with each call
 * that reaches the engine stand-in. Not a test: run it with `mvn test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class);
		app.create().start().resume().visible();
		app.pause().resume();
		app.pause().stop().destroy();
	}
}
