/*
 * A single comment row with public fields, listed by SquareCommentListResponse and SquareEntity.
 * Its times are long values.
 */
package com.prinonia.mobile.esfagent.square.entity;

public class SquareCommentEntity {
    public String content;
    public String avatar;
    public String user_id;
    public String nick_name;
    public int user_type;
    public int isDeleted;
    public long createTime;
    public long updateTime;
}
