// Stand-in for the Ralbetec game account SDK (receiver API): a signed-in session.
package com.ralbetec.gamesdk.model;

public class RalbetecSession {
	public String userId;
	public String username;
	public String accessToken;

	@Override
	public String toString() {
		return "RalbetecSession{userId=" + userId + ", username=" + username + "}";
	}
}
