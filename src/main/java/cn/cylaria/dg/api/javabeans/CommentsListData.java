/*
 * Pairs an int count with a list of UserComment objects; the two are stored separately, so count
 * need not equal the list's size, and the list may be null.
 */
package cn.cylaria.dg.api.javabeans;

import java.util.List;

/**
 * Comment count and the comments of one goods.
 */
public class CommentsListData extends ApiPacket {
	private int count;
	private List<UserComment> userCommentList;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<UserComment> getUserCommentList() {
		return userCommentList;
	}

	public void setUserCommentList(List<UserComment> userCommentList) {
		this.userCommentList = userCommentList;
	}
}
