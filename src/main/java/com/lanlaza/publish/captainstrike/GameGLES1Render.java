/*
 * Forwards GLSurfaceView render-thread callbacks to the NativeInterface singleton, so native code
 * does all setup, resizing and per-frame work.
 */
package com.lanlaza.publish.captainstrike;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameGLES1Render implements GLSurfaceView.Renderer {

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		NativeInterface.getInstance().mainInitApp();

	}

	@Override
	public void onSurfaceChanged(GL10 gl, int w, int h) {
		NativeInterface.getInstance().mainResizeWindow(w, h);

	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Called on the GL thread for each frame the view requests; the GL10 handle is unused.
		NativeInterface.getInstance().mainLoop();
	}

}
