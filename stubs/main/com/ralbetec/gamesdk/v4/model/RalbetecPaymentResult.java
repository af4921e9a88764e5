// Stand-in for the Ralbetec game account SDK (v4): one completed payment.
package com.ralbetec.gamesdk.v4.model;

public class RalbetecPaymentResult {
	public String currency;
	public float amount;
	public String target;
	public String transactionId;
	public String time;

	@Override
	public String toString() {
		return "RalbetecPaymentResult{currency=" + currency + ", amount=" + amount + ", target=" + target
				+ ", transactionId=" + transactionId + ", time=" + time + "}";
	}
}
