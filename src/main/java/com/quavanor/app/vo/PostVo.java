/*
 * Holds one topic post for display, built from a protobuf TopicInfo, from a TopicDetail, or filled
 * field by field for the newer JSON API. The TopicInfo constructor fills only the summary fields.
 * The TopicDetail constructor also fills images, counts, liking users, mentioned users and
 * comments. Comments form a tree: commentInfoList holds the top-level TopicCommentVo entries, and
 * each entry's children holds its replies, which the removal methods prune in place. No method
 * here sets the draft fields or the newer-API fields, and getUserTypeRes maps the poster's
 * userType to a badge drawable.
 */
package com.quavanor.app.vo;

import com.quavanor.protocol.model.HouseResponse.HouseData.CommentInfo;
import com.quavanor.protocol.model.HouseResponse.HouseData.TopicDetail;
import com.quavanor.protocol.model.HouseResponse.HouseData.TopicInfo;
import com.quavanor.protocol.model.HouseResponse.HouseData.UserInfo;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PostVo extends BaseVo {
    private static final long serialVersionUID = 1L;
    
	public String topicTempId = "";
	
    public int topicId;         // 贴子id
    public int projectId;       // 关联楼盘ID
    public String projectName;  // 关联楼盘名字
    public int userId;          // 发贴人Id
    /**
     * Defaults to 1, the value of UserBaseVo.USERTYPE_AGENT, so a post whose type is never set
     * gets the plain setting_head drawable from getUserTypeRes.
     */
    public int userType = 1;
    public String userName;     
    public String image;
    public String relativeTime; // 发贴时间显示值
    public String storeName;    // 所属门店
    public int msgType;
    public String content;
    public String roleName;
    public String topicBrief;   // 简介
    public String topicThumbUrl;// 封面图片
    
    public int imageFlag;
    public ArrayList<String> urlList;
    
    public int replyCount;  // 评论数
    public int commendCount;// 赞数
    public int isTopFlag;   // 置顶标识
    
    public String postTime;

    /**
     * Starts empty rather than null, as do the two lists below, so the TopicDetail constructor can
     * append to it directly and a post with no entries yields an empty list.
     */
    public ArrayList<UserBaseVo> remindUserInfoList = new ArrayList<UserBaseVo>();

    // 赞过的人
    public ArrayList<UserBaseVo> commendUserInfoList = new ArrayList<UserBaseVo>();

    // 评论的人
    public ArrayList<TopicCommentVo> commentInfoList = new ArrayList<TopicCommentVo>();

    // 当前登录用户有没有对这贴点赞
    public boolean currentCommend;
    
    public boolean isDraft;
    public long draftTime;
    public boolean sendOk = true;
    
	// 本地的的图片url列表
    public ArrayList<String> urlListLocal;
    
	public int agentLevel = 0;

    // Fields of the newer topic API (JSON), which the posts list reads.
    public String topicKey;
    public String topicContent;
    public List<com.prinonia.agent.xf.entity.pojo.my.ImageDto> imageList;
    public boolean isTop;
    public int agentRank;
    // 赞过的人 (newer API)
    public ArrayList<UserBaseVo> topicCommendUserList = new ArrayList<UserBaseVo>();
    
    public PostVo() {
	}
    
    /**
     * Copies only the summary fields, so imageFlag, urlList, the counts, postTime and the nested
     * lists keep their defaults; msgType stores the enum's protobuf number, not the enum.
     */
    public PostVo(TopicInfo topicInfo) {
    	this.topicId = topicInfo.getTopicId();
    	this.projectId = topicInfo.getProjectId();
    	this.projectName = topicInfo.getProjectName();
    	this.userId = topicInfo.getUserId();
    	this.userType = topicInfo.getUserType();
    	this.userName = topicInfo.getUserName();
    	this.image = topicInfo.getImage();
    	this.relativeTime = topicInfo.getRelativeTime();
    	this.storeName = topicInfo.getStoreName();
    	this.msgType = topicInfo.getMsgType().getNumber();
    	this.content = topicInfo.getContent();
    	this.roleName = topicInfo.getRoleName();
    	this.topicBrief = topicInfo.getTopicBrief();
    	this.topicThumbUrl = topicInfo.getTopicThumbUrl();
    }
    
    /**
     * Copies the full detail and converts each nested protobuf user into a UserBaseVo and each
     * comment into a TopicCommentVo, keeping server order.
     */
    public PostVo(TopicDetail topicDetail) {
    	this.roleName = topicDetail.getRoleName();
    	this.topicId = topicDetail.getTopicId();
    	this.content = topicDetail.getContent();
    	this.projectId = topicDetail.getProjectId();
    	this.projectName = topicDetail.getProjectName();
    	this.userId = topicDetail.getUserId();
    	this.userType = topicDetail.getUserType();
    	this.userName = topicDetail.getUserName();
    	
    	imageFlag = topicDetail.getImageFlag();
    	agentLevel = topicDetail.getAgentLevel();
    	// urlList stays null when the detail has no URLs, unlike the three user and comment lists,
    	// which stay empty, so readers must check it for null.
    	if (topicDetail.getUrlListCount() > 0) {
    		urlList = new ArrayList<String>();
    		for (String string : topicDetail.getUrlListList()) {
    			urlList.add(string);
			}
    	}
    	
    	replyCount = topicDetail.getReplyCount();
    	commendCount = topicDetail.getCommendCount();
    	isTopFlag = topicDetail.getIsTopFlag();
    	
    	this.image = topicDetail.getImage();
    	this.storeName = topicDetail.getStoreName();
    	
    	this.postTime = topicDetail.getPostTime();
    	this.currentCommend = topicDetail.isCurrentCommend();
    	this.relativeTime = topicDetail.getRelativeTime();
    	
    	if (topicDetail.getRemindUserInfoListCount() > 0) {
    		for (UserInfo userInfo : topicDetail.getRemindUserInfoList()) {
    			remindUserInfoList.add(new UserBaseVo(userInfo));
			}
    	}
    	
    	if (topicDetail.getCommendUserInfoListCount() > 0) {
    		for (UserInfo userInfo : topicDetail.getCommendUserInfoList()) {
    			commendUserInfoList.add(new UserBaseVo(userInfo));
    		}
    	}
    	
    	if (topicDetail.getCommentInfoListCount() > 0) {
    		for (CommentInfo commentInfo : topicDetail.getCommentInfoList()) {
    			commentInfoList.add(new TopicCommentVo(commentInfo));
    		}
    	}
    }
    
    /**
     * Builds two fixed sample posts, each with two liking users and three comment entries. The
     * first comment object is added twice, so positions 0 and 2 hold the same instance.
     */
    public static List<PostVo> getTestData() {
    	
    	List<PostVo> list = new ArrayList<PostVo>();
    	
    	PostVo postVo = new PostVo();
    	postVo.userName = "测试用户";
    	postVo.content = "测试用户很好好好测试用户很好好好测试用户很好好好测试用户很好好好测试用户很好好好测试用户很好好好";
    	postVo.image = "";
    	postVo.relativeTime = "刚刚";
    	postVo.projectName = "示例楼盘";
    	postVo.userType = UserBaseVo.USERTYPE_AGENT;
    	postVo.storeName = "示例中介";
    	ArrayList<UserBaseVo> userBaseVos = new ArrayList<UserBaseVo>();
    	UserBaseVo userBaseVo = new UserBaseVo();
    	userBaseVo.userName = "老老";
    	userBaseVo.userId = 1;
    	userBaseVos.add(userBaseVo);
    	userBaseVo = new UserBaseVo();
    	userBaseVo.userName = "老老2";
    	userBaseVo.userId = 1;
    	userBaseVos.add(userBaseVo);
    	postVo.commendUserInfoList = userBaseVos;
    	ArrayList<TopicCommentVo> commentVos = new ArrayList<TopicCommentVo>();
    	TopicCommentVo commentVo = new TopicCommentVo();
    	commentVo.userName = "发评论者";
    	commentVo.replyToUserName = "接受者";
    	commentVo.content = "内容内容";
    	commentVos.add(commentVo);
    	TopicCommentVo secondCommentVo = new TopicCommentVo();
    	secondCommentVo.userName = "发评论者1";
    	secondCommentVo.replyToUserName = "接受者1";
    	secondCommentVo.content = "内容内容1";
    	commentVos.add(secondCommentVo);
    	commentVos.add(commentVo);
    	postVo.commentInfoList = commentVos;
    	list.add(postVo);
    	
    	postVo = new PostVo();
    	postVo.userName = "测试用户3";
    	postVo.content = "测试用户很好好好测试用户很好好好测试用户很好好好测试用户很好好好测试用户很好好好测试用户很好好好";
    	postVo.image = "";
    	postVo.relativeTime = "刚刚";
    	postVo.projectName = "示例楼盘3";
    	postVo.userType = UserBaseVo.USERTYPE_AGENT;
    	postVo.storeName = "示例中介3";
    	ArrayList<UserBaseVo> userBaseVos1 = new ArrayList<UserBaseVo>();
    	UserBaseVo userBaseVo1 = new UserBaseVo();
    	userBaseVo1.userName = "老老3";
    	userBaseVo1.userId = 1;
    	userBaseVos1.add(userBaseVo1);
    	userBaseVo1 = new UserBaseVo();
    	userBaseVo1.userName = "老老3";
    	userBaseVo1.userId = 1;
    	userBaseVos1.add(userBaseVo1);
    	postVo.commendUserInfoList = userBaseVos1;
    	ArrayList<TopicCommentVo> commentVos1 = new ArrayList<TopicCommentVo>();
    	TopicCommentVo commentVo1 = new TopicCommentVo();
    	commentVo1.userName = "发评论者3";
    	commentVo1.replyToUserName = "接受者3";
    	commentVo1.content = "内容内容";
    	commentVos1.add(commentVo1);
    	TopicCommentVo secondCommentVo1 = new TopicCommentVo();
    	secondCommentVo1.userName = "发评论者3";
    	secondCommentVo1.replyToUserName = "接受者3";
    	secondCommentVo1.content = "内容内容1";
    	commentVos1.add(secondCommentVo1);
    	commentVos1.add(commentVo1);
    	postVo.commentInfoList = commentVos1;
    	list.add(postVo);
    	
    	return list;
	}

	/** Removes the top-level comments with this key (replies are not searched). */
	public void removeCommentRoot(String commentKey) {
		Iterator<TopicCommentVo> iterator = commentInfoList.iterator();
		while (iterator.hasNext()) {
			// equals is called on the argument, so commentKey must not be null. Iterator.remove
			// lets matches be dropped during the walk without a ConcurrentModificationException.
			if (commentKey.equals(iterator.next().commentKey)) {
				iterator.remove();
			}
		}
	}

	/** Removes a reply from the replies of its parent (found by commentParentId, depth first). */
	public void removeComment(TopicCommentVo reply) {
		// Every root is visited, so the reply is removed under each node whose commentId equals
		// its commentParentId, in whichever root's subtree that node sits.
		for (TopicCommentVo root : commentInfoList) {
			removeReply(root, reply);
		}
	}

	/**
	 * On a match the reply is removed with List.remove, which compares by equals, and that node's
	 * subtree is not searched further. Example: root 1 has child 2, and the reply's parent is 2.
	 * Root 1 does not match, so the search recurses into child 2, which matches, and the reply is
	 * removed from child 2's children. Only the child's list changes, not the list being iterated
	 * at this level.
	 */
	private void removeReply(TopicCommentVo node, TopicCommentVo reply) {
		if (node == null) return;
		if (node.commentId == reply.commentParentId) {
			node.children.remove(reply);
		} else if (node.children != null) {
			for (TopicCommentVo child : node.children) {
				removeReply(child, reply);
			}
		}
	}

	/**
	 * Removes every top-level comment with this commentId; replies in children are not searched,
	 * and with no match the list is unchanged.
	 */
	public void removeComment(int commentId) {
		Iterator<TopicCommentVo> iterator = commentInfoList.iterator();
		while (iterator.hasNext()) {
			if (commentId == iterator.next().commentId) {
				iterator.remove();
			}
		}
	}

	/**
	 * Agents (type 1) and any unknown type keep the plain setting_head. UserBaseVo.getUserTypeRes
	 * uses the same mapping, so the two must be changed together.
	 */
	public int getUserTypeRes() {
		int resId = R.drawable.setting_head;
		switch (userType) {
		case UserBaseVo.USERTYPE_SELLER:
			resId = R.drawable.setting_head_zygw;
			break;
		case UserBaseVo.USERTYPE_SELLERBOSS:
			resId = R.drawable.setting_head_xxzj;
			break;
		case UserBaseVo.USERTYPE_CITYGM:
			resId = R.drawable.setting_head_xmjl;
			break;
		case UserBaseVo.USERTYPE_SYSADMIN:
			resId = R.drawable.setting_head_gly;
			break;
		}
		return resId;
	}
}
