/*
 * Relays Ralbetec SDK account and payment callbacks to native code through NativeInterface,
 * logging each one under the gsgameplay tag first. Login, logout and failure all share one entry
 * point whose first argument encodes the outcome.
 */
package com.lanlaza.publish.captainstrike;

import android.util.Log;

import com.ralbetec.gamesdk.core.RalbetecReceiver;
import com.ralbetec.gamesdk.model.RalbetecSession;
import com.ralbetec.gamesdk.model.TransactionResult;

public class MyReceiver extends RalbetecReceiver {

	@Override
	public void onLoginSuccess(RalbetecSession session) {
		Log.w("gsgameplay", "onLoginSuccess");
		Log.w("gsgameplay", session.toString());
		// Status 1 means a live session; an account switch reports the same way.
		NativeInterface.getInstance().onRalbeTecLogInFinish(1, session.userId, session.username, session.accessToken);
	}

	@Override
	public void onLogoutSuccess() {
		Log.w("gsgameplay", "onLogoutSuccess");
		// Logout sends -1 and login failure -2, each with empty strings for the user fields.
		NativeInterface.getInstance().onRalbeTecLogInFinish(-1, "", "", "");

	}

	@Override
	public void onSwitchAccountSuccess(RalbetecSession session) {
		Log.w("gsgameplay", "onSwitchAccountSuccess");
		Log.w("gsgameplay", session.toString());
		NativeInterface.getInstance().onRalbeTecLogInFinish(1, session.userId, session.username, session.accessToken);
	}

	@Override
	public void onPaymentSuccess(TransactionResult paymentResult) {
		Log.w("gsgameplay", "onPaymentSuccess");
		Log.w("gsgameplay", paymentResult.toString());
		// The fourth argument is always the literal "0.0".
		NativeInterface.getInstance().onRalbeTecPaymentFinish(1, paymentResult.currency, paymentResult.amount, "0.0",
				paymentResult.transactionId, paymentResult.time);

	}

	@Override
	public void onLoginFail() {
		Log.w("gsgameplay", "onLoginFail");
		NativeInterface.getInstance().onRalbeTecLogInFinish(-2, "", "", "");
	}

}
