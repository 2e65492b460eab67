/*
 * Holds one followed account's id, display fields and verified flag for a list row.
 */
package com.lorsatro.diy;

class FollowUser {
	public String userId;
	public String nickname;
	public String avatarUrl;
	public String bio;
	public boolean verified;
}
