// Stand-in for the Vungle video ad SDK: the options one ad plays with.
package com.vungle.publisher;

public class AdConfig {
	private boolean incentivized;
	private boolean soundEnabled;
	private String incentivizedUserId;
	private Orientation orientation;

	public void setIncentivized(boolean incentivized) { this.incentivized = incentivized; }
	public boolean isIncentivized() { return incentivized; }
	public void setSoundEnabled(boolean soundEnabled) { this.soundEnabled = soundEnabled; }
	public void setIncentivizedUserId(String userId) { this.incentivizedUserId = userId; }
	public String getIncentivizedUserId() { return incentivizedUserId; }
	public void setOrientation(Orientation orientation) { this.orientation = orientation; }
}
