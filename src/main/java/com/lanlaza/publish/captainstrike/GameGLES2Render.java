/*
 * Same native forwarding as the GLES1 renderer, except that surface creation also calls
 * mainReloadDevice after mainInitApp.
 */
package com.lanlaza.publish.captainstrike;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameGLES2Render implements GLSurfaceView.Renderer {

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		NativeInterface.getInstance().mainInitApp();
		// Runs after mainInitApp on every surface creation, which happens again whenever the GL
		// context is recreated.
		NativeInterface.getInstance().mainReloadDevice();

	}

	@Override
	public void onSurfaceChanged(GL10 gl, int w, int h) {
		NativeInterface.getInstance().mainResizeWindow(w, h);

	}

	@Override
	public void onDrawFrame(GL10 gl) {
		NativeInterface.getInstance().mainLoop();
	}

}
