/*
 * Holds one comment on a topic post, filled from a protobuf CommentInfo or field by field for the
 * newer JSON API. children lets comments nest as a tree, which PostVo walks to remove a reply from
 * under the comment whose commentId equals the reply's commentParentId.
 */
package com.quavanor.app.vo;

import com.quavanor.protocol.model.HouseResponse.HouseData.CommentInfo;

import java.util.ArrayList;

public class TopicCommentVo extends BaseVo {
	private static final long serialVersionUID = 1L;

    public int commentId;
    
    public String content;
    public int userId;
    public int userType;
    public String userName;
    
    public int replyToUserId;
    public int replyToUserType;
    public String replyToUserName;
    
    public String image;
    public String replyToUserImage;
    
    public String commentTime;
    
    public int imageFlag;
    public ArrayList<String> urlList;
    
//  ---------------------ui需要的额外字段----------------------
    public boolean isReplyTo;
    public int faterPos;	//  父评论的位置
    public int projectId;

    // Fields of the newer comment API (JSON): the comment's key and parent, its text, whom it
    // answers, and its replies.
    public String commentKey;
    public int commentParentId;
    public String commentContent;
    public String targetUserName;
    public int targetUserId;
    /**
     * Starts as an empty list, so PostVo's removal can call remove on it without a null check; the
     * CommentInfo constructor leaves it empty.
     */
    public java.util.List<TopicCommentVo> children = new ArrayList<TopicCommentVo>();
   
    public TopicCommentVo() {}
    
    public TopicCommentVo(CommentInfo commentInfo) {
    	this.commentId = commentInfo.getCommentId();
    	this.content = commentInfo.getContent();
    	this.userId = commentInfo.getUserId();
    	this.userType = commentInfo.getUserType();
    	this.userName = commentInfo.getUserName();
    	
    	this.replyToUserId = commentInfo.getReplyToUserId();
    	this.replyToUserType = commentInfo.getReplyToUserType();
    	this.replyToUserName = commentInfo.getReplyToUserName();
    	
    	this.image = commentInfo.getImage();
    	this.replyToUserImage = commentInfo.getReplyToUserImage();
    	
    	this.imageFlag = commentInfo.getImageFlag();
    	// urlList stays null when the comment has no image URLs.
    	if (commentInfo.getUrlListCount() > 0) {
    		urlList = new ArrayList<String>();
    		for (String string : commentInfo.getUrlListList()) {
    			urlList.add(string);
			}
    	}
    	
    	this.commentTime = commentInfo.getCommentTime();
    }
}
