package com.lanlaza.publish.captainstrike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launchHandsDeviceInfoToEngineAndShowsGameView() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		List<String> calls = ShadowNativeInterface.calls;
		assertEquals("setApkPath(" + activity.getApplicationInfo().sourceDir + ")", calls.get(0));
		assertTrue(calls.get(1), calls.get(1).matches("setSaveFolder\\(/.+/Soldier\\)"));
		assertTrue(calls.get(2), calls.get(2).matches("setMacAddress\\([0-9A-F:]{17}\\)"));
		assertEquals("setAndroidDeviceInfo(" + Build.MANUFACTURER + ", " + Build.MODEL + ")", calls.get(3));
		assertEquals("setCountry(US)", calls.get(4));
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof GLESSurface);
	}
}
