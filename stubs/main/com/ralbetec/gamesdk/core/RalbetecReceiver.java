// Stand-in for the Ralbetec game account SDK (receiver API). The SDK broadcasts each result to the
// app's receiver; the action names the result and the extras carry the fields of its model.
package com.ralbetec.gamesdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralbetec.gamesdk.model.RalbetecSession;
import com.ralbetec.gamesdk.model.TransactionResult;

public abstract class RalbetecReceiver extends BroadcastReceiver {
	public static final String ACTION_LOGIN_SUCCESS = "com.ralbetec.gamesdk.LOGIN_SUCCESS";
	public static final String ACTION_LOGIN_FAIL = "com.ralbetec.gamesdk.LOGIN_FAIL";
	public static final String ACTION_LOGOUT_SUCCESS = "com.ralbetec.gamesdk.LOGOUT_SUCCESS";
	public static final String ACTION_SWITCH_ACCOUNT_SUCCESS = "com.ralbetec.gamesdk.SWITCH_ACCOUNT_SUCCESS";
	public static final String ACTION_PAYMENT_SUCCESS = "com.ralbetec.gamesdk.PAYMENT_SUCCESS";

	public abstract void onLoginSuccess(RalbetecSession session);
	public abstract void onLogoutSuccess();
	public abstract void onSwitchAccountSuccess(RalbetecSession session);
	public abstract void onPaymentSuccess(TransactionResult paymentResult);
	public abstract void onLoginFail();

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ACTION_LOGIN_SUCCESS.equals(action)) {
			onLoginSuccess(session(intent));
		} else if (ACTION_SWITCH_ACCOUNT_SUCCESS.equals(action)) {
			onSwitchAccountSuccess(session(intent));
		} else if (ACTION_LOGOUT_SUCCESS.equals(action)) {
			onLogoutSuccess();
		} else if (ACTION_LOGIN_FAIL.equals(action)) {
			onLoginFail();
		} else if (ACTION_PAYMENT_SUCCESS.equals(action)) {
			TransactionResult result = new TransactionResult();
			result.currency = intent.getStringExtra("currency");
			result.amount = intent.getStringExtra("amount");
			result.transactionId = intent.getStringExtra("transactionId");
			result.time = intent.getStringExtra("time");
			onPaymentSuccess(result);
		}
	}

	private static RalbetecSession session(Intent intent) {
		RalbetecSession session = new RalbetecSession();
		session.userId = intent.getStringExtra("userId");
		session.username = intent.getStringExtra("username");
		session.accessToken = intent.getStringExtra("accessToken");
		return session;
	}
}
