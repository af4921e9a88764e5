// Stand-in for the Ralbetec game account and payment SDK (v4). No sign-in or payment service is
// reachable here: the login view reports a login error and the payment view answers unpaid.
package com.ralbetec.gamesdk.v4.core;

import android.app.Activity;
import android.widget.Toast;

import com.ralbetec.gamesdk.v4.callback.RalbetecGameSDKCallback;
import com.ralbetec.gamesdk.v4.model.RalbetecUserLoginResult;

public class RalbetecGameSDK {
	private static final RalbetecGameSDK instance = new RalbetecGameSDK();
	private RalbetecUserLoginResult user = new RalbetecUserLoginResult();
	private Activity activity;
	private RalbetecGameSDKCallback callback;
	private boolean hideWelcomeView;
	private boolean catchException;
	private boolean keepLoginSession;
	private boolean sdkButtonVisible;
	private boolean autoShowLoginDialog;
	private boolean hidePaymentView;

	public static RalbetecGameSDK getInstance() { return instance; }

	public RalbetecGameSDK setHideWelcomeView(boolean hide) { hideWelcomeView = hide; return this; }
	public RalbetecGameSDK autoCatchException() { catchException = true; return this; }
	public RalbetecGameSDK setKeepLoginSession(boolean keep) { keepLoginSession = keep; return this; }
	public RalbetecGameSDK setSDKButtonVisibility(boolean visible) { sdkButtonVisible = visible; return this; }
	public RalbetecGameSDK setAutoShowLoginDialog(boolean show) { autoShowLoginDialog = show; return this; }
	public RalbetecGameSDK setHidePaymentView(boolean hide) { hidePaymentView = hide; return this; }
	public boolean isSDKButtonVisible() { return sdkButtonVisible; }

	public void configure(Activity activity, RalbetecGameSDKCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	public RalbetecUserLoginResult getUserInfo() { return user; }

	public void showLoginView() {
		callback.onUserLoginError("No sign-in service is reachable");
	}

	public void showPaymentView() {
		callback.onPaymentError("Unpaid: no payment service is reachable");
	}

	public void closePaymentView() {
		callback.onClosePaymentView();
	}

	public void showUserInfoView() {
		String text = user.userId.isEmpty() ? "Not signed in" : user.username + " (" + user.userId + ")";
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}

	public void logout() {
		String userId = user.userId;
		user = new RalbetecUserLoginResult();
		callback.onUserLogout(userId);
	}

	public void finishSDK() {
		activity = null;
		callback = null;
	}
}
