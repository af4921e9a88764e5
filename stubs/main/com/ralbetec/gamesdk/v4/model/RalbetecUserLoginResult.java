// Stand-in for the Ralbetec game account SDK (v4): the signed-in user.
package com.ralbetec.gamesdk.v4.model;

public class RalbetecUserLoginResult {
	public String userId = "";
	public String username = "";
	public String accessToken = "";
}
