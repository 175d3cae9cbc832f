/*
 * A single upvote row with public fields. Its id and updateTime are strings, while userId and
 * createTime are longs.
 */
package com.prinonia.mobile.esfagent.square.entity;

public class SquareGoodEntity {
	public String avatar;
	public String userName;
	public long userId;
	public String content;
	public int status;
	public long infoStreamId;
	public String id;
	public int userType;
	public long createTime;
	public String updateTime;
}
