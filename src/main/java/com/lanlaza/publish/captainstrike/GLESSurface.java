package com.lanlaza.publish.captainstrike;

import android.app.ActivityManager;
import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The game view. It renders with OpenGL ES 2 where the device supports it, else with ES 1.
 */
public class GLESSurface extends GLSurfaceView {

	public GLESSurface(Context context) {
		super(context);
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000) {
			setEGLContextClientVersion(2);
			setRenderer(new GameGLES2Render());
		} else {
			setRenderer(new GameGLES1Render());
		}
	}
}
