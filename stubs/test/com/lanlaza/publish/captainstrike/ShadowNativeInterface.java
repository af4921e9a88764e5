// Stand-in for the native game engine, which is not built here: a Robolectric shadow of
// NativeInterface that loads no library and records each call, with its arguments, in calls and
// in the log under the tag "NativeEngine".
package com.lanlaza.publish.captainstrike;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(NativeInterface.class)
public class ShadowNativeInterface {
	public static final List<String> calls = new ArrayList<String>();

	/**
	 * Where the real NativeInterface hands its arguments to the native library, this only builds a
	 * string such as "mainResizeWindow(1280, 720)"; empty strings print as nothing, so a failed
	 * login reads "onRalbeTecLogInFinish(-2, , , )".
	 */
	private static void record(String method, Object... args) {
		StringBuilder call = new StringBuilder(method).append('(');
		for (int i = 0; i < args.length; i++) {
			call.append(i == 0 ? "" : ", ").append(args[i]);
		}
		String text = call.append(')').toString();
		synchronized (calls) {
			calls.add(text);
		}
		Log.i("NativeEngine", text);
	}

	@Implementation protected void mainInitApp() { record("mainInitApp"); }
	@Implementation protected void mainResizeWindow(int width, int height) { record("mainResizeWindow", width, height); }
	@Implementation protected void mainLoop() { record("mainLoop"); }
	@Implementation protected void mainReloadDevice() { record("mainReloadDevice"); }
	@Implementation protected void mainPauseApp() { record("mainPauseApp"); }
	@Implementation protected void mainResumeApp() { record("mainResumeApp"); }
	@Implementation protected void onAndroidBackPressed() { record("onAndroidBackPressed"); }
	@Implementation protected void onShowBillboardComplete() { record("onShowBillboardComplete"); }
	@Implementation protected void onWatchVideoComplete() { record("onWatchVideoComplete"); }

	@Implementation
	protected void onRalbeTecLogInFinish(int status, String userId, String username, String accessToken) {
		record("onRalbeTecLogInFinish", status, userId, username, accessToken);
	}

	@Implementation
	protected void onRalbeTecPaymentFinish(int status, String currency, String amount, String target,
			String transactionId, String time, String orderId) {
		record("onRalbeTecPaymentFinish", status, currency, amount, target, transactionId, time, orderId);
	}

	@Implementation
	protected void onRalbeTecPaymentFinish(int status, String currency, String amount, String target,
			String transactionId, String time) {
		record("onRalbeTecPaymentFinish", status, currency, amount, target, transactionId, time);
	}

	@Implementation protected void setApkPath(String path) { record("setApkPath", path); }
	@Implementation protected void setSaveFolder(String path) { record("setSaveFolder", path); }
	@Implementation protected void setMacAddress(String macAddress) { record("setMacAddress", macAddress); }
	@Implementation protected void setAndroidDeviceInfo(String manufacturer, String model) {
		record("setAndroidDeviceInfo", manufacturer, model);
	}
	@Implementation protected void setCountry(String country) { record("setCountry", country); }
}
