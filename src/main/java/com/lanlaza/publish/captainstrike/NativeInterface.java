package com.lanlaza.publish.captainstrike;

/**
 * The Java side of the native game engine. MainActivity, the renderers and the SDK receivers call
 * into the engine only through this singleton.
 */
public class NativeInterface {

	static {
		System.loadLibrary("captainstrike");
	}

	private static NativeInterface s_instance = null;

	public static synchronized NativeInterface getInstance() {
		if (s_instance == null) {
			s_instance = new NativeInterface();
		}
		return s_instance;
	}

	//Renderer
	public native void mainInitApp();
	public native void mainResizeWindow(int width, int height);
	public native void mainLoop();
	public native void mainReloadDevice();
	//Lifecycle
	public native void mainPauseApp();
	public native void mainResumeApp();
	public native void onAndroidBackPressed();
	//Ads
	public native void onShowBillboardComplete();
	public native void onWatchVideoComplete();
	//Account and payment SDK
	public native void onRalbeTecLogInFinish(int status, String userId, String username, String accessToken);
	public native void onRalbeTecPaymentFinish(int status, String currency, String amount, String target,
			String transactionId, String time, String orderId);
	public native void onRalbeTecPaymentFinish(int status, String currency, String amount, String target,
			String transactionId, String time);
	//Device
	public native void setApkPath(String path);
	public native void setSaveFolder(String path);
	public native void setMacAddress(String macAddress);
	public native void setAndroidDeviceInfo(String manufacturer, String model);
	public native void setCountry(String country);
}
