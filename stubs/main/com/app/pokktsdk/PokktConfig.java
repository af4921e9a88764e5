// Stand-in for the Pokkt video ad SDK: the options a video campaign plays with.
package com.app.pokktsdk;

import com.app.pokktsdk.enums.PokktIntegrationType;

public class PokktConfig {
	private String securityKey;
	private String applicationId;
	private PokktIntegrationType integrationType;
	private boolean autoCacheVideo;
	private boolean skipEnabled;
	private int defaultSkipTime;
	private boolean incentivised;
	private String screenName;
	private boolean backButtonDisabled;
	private String thirdPartyUserId;

	public void setSecurityKey(String securityKey) { this.securityKey = securityKey; }
	public void setApplicationId(String applicationId) { this.applicationId = applicationId; }
	public void setIntegrationType(PokktIntegrationType type) { this.integrationType = type; }
	public void setAutoCacheVideo(boolean autoCacheVideo) { this.autoCacheVideo = autoCacheVideo; }
	public void setSkipEnabled(boolean skipEnabled) { this.skipEnabled = skipEnabled; }
	public void setDefaultSkipTime(int seconds) { this.defaultSkipTime = seconds; }
	public void setIncentivised(boolean incentivised) { this.incentivised = incentivised; }
	public void setScreenName(String screenName) { this.screenName = screenName; }
	public void setBackButtonDisabled(boolean disabled) { this.backButtonDisabled = disabled; }
	public void setThirdPartyUserId(String userId) { this.thirdPartyUserId = userId; }
}
