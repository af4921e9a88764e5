// Stand-in for the Ralbetec game account SDK (v4): what the SDK reports back to the game.
package com.ralbetec.gamesdk.v4.callback;

import com.ralbetec.gamesdk.v4.model.RalbetecPaymentResult;
import com.ralbetec.gamesdk.v4.model.RalbetecUserLoginResult;

public abstract class RalbetecGameSDKCallback {
	public abstract String getPaymentState(String packetName);
	public abstract void onPaymentSuccess(RalbetecPaymentResult data, String message);
	public abstract void onPaymentError(String error);
	public abstract void onCloseLoginView();
	public abstract void onUserLoginSuccess(RalbetecUserLoginResult data);
	public abstract void onUserLogout(String userid);
	public abstract void onUserLoginError(String error);
	public abstract void onPackageSelected(String packetName);
	public abstract void onClosePaymentView();
}
