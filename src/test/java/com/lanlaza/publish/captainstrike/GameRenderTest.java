/*
 * Checks that GLESSurface picks its renderer from the device's OpenGL ES version and that both
 * renderers drive the engine, as recorded by ShadowNativeInterface.
 */
package com.lanlaza.publish.captainstrike;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLSurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameRenderTest {

	@Before
	public void clearEngineCalls() {
		ShadowNativeInterface.calls.clear();
	}

	@Test
	public void surfacePicksRendererByGlesVersionAndRenderersDriveEngine() {
		Application app = RuntimeEnvironment.getApplication();
		// mRenderer is GLSurfaceView's private field; with Robolectric's default device
		// configuration the version is below 0x20000, so the ES 1 renderer is expected.
		GLSurfaceView.Renderer es1 = ReflectionHelpers.getField(new GLESSurface(app), "mRenderer");
		assertTrue(es1 instanceof GameGLES1Render);
		ConfigurationInfo es2Device = new ConfigurationInfo();
		// 0x20000 is ES 2.0, with the major version in the upper 16 bits; the check is >=, so
		// exactly 2.0 already selects the ES 2 renderer.
		es2Device.reqGlEsVersion = 0x20000;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(es2Device);
		GLSurfaceView.Renderer es2 = ReflectionHelpers.getField(new GLESSurface(app), "mRenderer");
		assertTrue(es2 instanceof GameGLES2Render);

		es1.onSurfaceCreated(null, null);
		es2.onSurfaceCreated(null, null);
		es2.onSurfaceChanged(null, 1280, 720);
		es2.onDrawFrame(null);
		// The two onSurfaceCreated calls together account for the first three entries; resize and
		// draw then map one-to-one onto engine calls.
		assertEquals(asList("mainInitApp()", "mainInitApp()", "mainReloadDevice()", "mainResizeWindow(1280, 720)",
				"mainLoop()"), ShadowNativeInterface.calls);
	}
}
