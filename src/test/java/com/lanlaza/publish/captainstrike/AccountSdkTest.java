/*
 * Checks, under Robolectric, that MainActivity's account and payment callbacks and MyReceiver
 * forward each SDK result to the engine, reading the engine calls as the strings
 * ShadowNativeInterface records in order.
 */
package com.lanlaza.publish.captainstrike;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralbetec.gamesdk.model.RalbetecSession;
import com.ralbetec.gamesdk.model.TransactionResult;
import com.ralbetec.gamesdk.v4.core.RalbetecGameSDK;
import com.ralbetec.gamesdk.v4.model.RalbetecPaymentResult;
import com.ralbetec.gamesdk.v4.model.RalbetecUserLoginResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountSdkTest {
	/**
	 * Static and shared by every test in the run, so it is emptied before each test.
	 */
	private final List<String> calls = ShadowNativeInterface.calls;

	@Before
	public void clearEngineCalls() {
		calls.clear();
	}

	@Test
	public void signInResultsReachEngine() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Emptied again after setup so the device-info calls made at launch don't come ahead of
		// the login results.
		calls.clear();
		MainActivity.showSDKLogin();
		assertFalse(activity.isRunFirst);
		MainActivity.MyImplApptaGameSDKCallback callback = activity.new MyImplApptaGameSDKCallback();
		RalbetecUserLoginResult user = new RalbetecUserLoginResult();
		user.userId = "42";
		user.username = "neo";
		user.accessToken = "token";
		callback.onUserLoginSuccess(user);
		callback.onUserLogout("42");
		callback.onUserLoginError("denied");
		MainActivity.logout();
		// Status codes as the test expects them: 1 for a signed-in user, -1 for logout, -2 for a
		// login error; showSDKLogin yields the first -2 because RalbetecGameSDK.showLoginView
		// answers with onUserLoginError, and logout yields the last -1 through onUserLogout.
		assertEquals(asList("onRalbeTecLogInFinish(-2, , , )", "onRalbeTecLogInFinish(1, 42, neo, token)",
				"onRalbeTecLogInFinish(-1, , , )", "onRalbeTecLogInFinish(-2, , , )",
				"onRalbeTecLogInFinish(-1, , , )"), calls);
		assertFalse(RalbetecGameSDK.getInstance().isSDKButtonVisible());
		MainActivity.showUserInfo();
		// RalbetecGameSDK.logout reset the user to empty fields, so showUserInfoView takes its
		// "Not signed in" branch.
		assertEquals("Not signed in", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paymentIsUnpaidUntilSdkReportsSuccess() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		calls.clear();
		MainActivity.makePayment();
		// RalbetecGameSDK.showPaymentView answers with onPaymentError, and no engine call is
		// expected for that error.
		assertTrue(calls.isEmpty());
		MainActivity.MyImplApptaGameSDKCallback callback = activity.new MyImplApptaGameSDKCallback();
		RalbetecGameSDK.getInstance().getUserInfo().username = "neo";
		// Expected format: the package name, 1000, gold, the signed-in username and Server_Name,
		// joined by underscores.
		assertEquals("pack1_1000_gold_neo_Server_Name", callback.getPaymentState("pack1"));
		RalbetecPaymentResult paid = new RalbetecPaymentResult();
		paid.currency = "VND";
		paid.amount = 20000.5f;
		paid.target = "gold";
		paid.transactionId = "tx9";
		paid.time = "2026-12-16 10:00";
		callback.onPaymentSuccess(paid, "ok");
		// The float 20000.5 reaches the engine as the string "20000.5", and the transaction id is
		// passed again as the seventh argument of the longer overload.
		assertEquals(asList("onRalbeTecPaymentFinish(1, VND, 20000.5, gold, tx9, 2026-12-16 10:00, tx9)"), calls);
	}

	@Test
	public void receiverCallbacksReachEngine() {
		MyReceiver receiver = new MyReceiver();
		RalbetecSession session = new RalbetecSession();
		session.userId = "7";
		session.username = "ana";
		session.accessToken = "t7";
		TransactionResult paid = new TransactionResult();
		paid.currency = "USD";
		paid.amount = "4.99";
		paid.transactionId = "tx1";
		paid.time = "1700000000";
		receiver.onLoginSuccess(session);
		receiver.onSwitchAccountSuccess(session);
		receiver.onLogoutSuccess();
		receiver.onLoginFail();
		receiver.onPaymentSuccess(paid);
		// MyReceiver is expected to use the same codes, with an account switch counting as a
		// sign-in, and to report a payment through the six-argument overload with "0.0" as its
		// target.
		assertEquals(asList("onRalbeTecLogInFinish(1, 7, ana, t7)", "onRalbeTecLogInFinish(1, 7, ana, t7)",
				"onRalbeTecLogInFinish(-1, , , )", "onRalbeTecLogInFinish(-2, , , )",
				"onRalbeTecPaymentFinish(1, USD, 4.99, 0.0, tx1, 1700000000)"), calls);
	}
}
