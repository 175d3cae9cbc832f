package com.prinonia.agent.xf.entity.option.respone;

import java.io.Serializable;

/**
 * The comment the server stored for a post or reply (JSON names as the fields).
 */
public class CommentResponse implements Serializable {

    private int commentId;
    private String commentKey;
    private int commentParentId;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getCommentKey() {
        return commentKey;
    }

    public void setCommentKey(String commentKey) {
        this.commentKey = commentKey;
    }

    public int getCommentParentId() {
        return commentParentId;
    }

    public void setCommentParentId(int commentParentId) {
        this.commentParentId = commentParentId;
    }

}
