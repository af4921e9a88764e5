// Stand-in for the Ralbetec game account SDK (receiver API): one completed payment.
package com.ralbetec.gamesdk.model;

public class TransactionResult {
	public String currency;
	public String amount;
	public String transactionId;
	public String time;

	@Override
	public String toString() {
		return "TransactionResult{currency=" + currency + ", amount=" + amount + ", transactionId="
				+ transactionId + ", time=" + time + "}";
	}
}
