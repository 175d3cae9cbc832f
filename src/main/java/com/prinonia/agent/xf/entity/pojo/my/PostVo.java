/*
 * Models a community post with its author, topic, images, counters and lists of users and
 * comments, and adds helpers that edit or search the comment tree. removeCommentRoot drops
 * top-level comments by key, removeComment walks every root to unlink a reply from its parent, and
 * deleteCommentNode finds a node by key. The lists start empty, so these helpers can run on a
 * fresh instance.
 */
package com.prinonia.agent.xf.entity.pojo.my;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class PostVo extends BaseVo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 话题ID
	 */
	public int topicId;


	/**
	 * 用于返回服务端
	 */
	public String topicTempId = "";
	public int userId;
	public String userName;
	/**
	 * 话题内容
	 */
	public String topicContent;
	public String content;
	/**
	 *话题图片
	 */
	public String image;

	/**
	 * 纯本地添加使用
     */

	public int imageFlag;
	/**
	 * 本地选图添加使用
     */
	public ArrayList<String> urlListLocal;
	/**
	 * 针对多图接口
     */
	public ArrayList<String> urlList;

	public List<ImageDto> imageList;
	/**
	 * 楼盘logo
     */
	public String houseLogo;

	/**
	 * 楼盘名称,和楼盘相关才会有
	 */
	public String projectName;
	public int projectId;

	public String storeName;



	public String roleName;


	/**用户类型 */
	public int userType = 1;


	/**经纪人等级 */
	public int agentLevel = 0;

	public int agentRank;

	/**
	 * Defaults to true, unlike the other booleans here, which start false.
	 */
	public boolean sendOk = true;

	public String topicKey ;


	public int openScoupes;

	/**
	 * 话题按钮标题
	 */
	public String topicTitle ;

	public String  topicBrief;

	/**topic  已被打赏的次数*/
	public int    commendCount;


	public int msgType;
	public boolean currentCommend;
	/**
	 * 置顶
	 */
	public boolean isTop;
	/**
	 * 草稿
	 */
	public boolean isDraft;
	/**
	 * 草稿时间
     */
	public long draftTime;
	/**
	 * 浏览次数pv
     */
	public int pv;
	public String topicThumbUrl;
	public String tag;
	public String  relativeTime;
	public String  postTime;


	public int commentCount;
	public int replyCount;
	/**
	 * A java.util.Date, while postTime and relativeTime are strings.
	 */
	public Date lastCommentTime;


	/**
	 * @用户列表
	 */
	public ArrayList<UserBaseVo> remindUserInfoList = new ArrayList<>();


	/**推荐浏览用户列表*/
	public ArrayList<UserBaseVo> topicCommendUserList = new ArrayList<>();


	/**评论列表*/
	public ArrayList<TopicCommentVo> commentInfoList = new ArrayList<>();

	/**
	 * Builds two sample posts, each with two recommend users and a comment list in which the first
	 * comment object is added twice, so each list has three entries backed by two objects.
	 */
	public static List<PostVo>  getTestData(){

		List<PostVo> list = new ArrayList<>();
		PostVo vo = new PostVo();
		vo.userName = "王闭环";
		vo.content = "王闭环很好好好王闭环很好好好王闭环很好好好王闭环很好好好王闭环很好好好王闭环很好好好";
		vo.image = "";
		vo.relativeTime = "刚刚";
		vo.projectName  = "碧桂园";
		vo.userType = 1;
		vo.storeName = "中原地产";

		ArrayList<UserBaseVo> list2 = new ArrayList<>();
		UserBaseVo vo2 = new UserBaseVo();
		vo2.userName = "老老";
		vo2.userId = 1;
		list2.add(vo2);
		UserBaseVo vo4 = new UserBaseVo();
		vo4.userName = "老老2";
		vo4.userId = 1;
		list2.add(vo4);
		vo.topicCommendUserList = list2;


		ArrayList<TopicCommentVo> list3 = new ArrayList<>();
		TopicCommentVo vo3 = new TopicCommentVo();
		vo3.userName = "发评论者";
		vo3.replyToUserName = "接受者";
		vo3.content = "内容内容";
		list3.add(vo3);
		TopicCommentVo vo5 = new TopicCommentVo();
		vo5.userName = "发评论者1";
		vo5.replyToUserName = "接受者1";
		vo5.content = "内容内容1";
		list3.add(vo5);
		list3.add(vo3);
		vo.commentInfoList = list3;

		list.add(vo);

		PostVo vo33 = new PostVo();
		vo33.userName = "王闭环3";
		vo33.content = "王闭环很好好好王闭环很好好好王闭环很好好好王闭环很好好好王闭环很好好好王闭环很好好好";
		vo33.image = "";
		vo33.relativeTime = "刚刚";
		vo33.projectName  = "碧桂园3";
		vo33.userType = 1;
		vo33.storeName = "中原地产3";

		ArrayList<UserBaseVo> list222 = new ArrayList<>();
		UserBaseVo vo222 = new UserBaseVo();
		vo222.userName = "老老3";
		vo222.userId = 1;
		list222.add(vo222);
		UserBaseVo vo44 = new UserBaseVo();
		vo44.userName = "老老3";
		vo44.userId = 1;
		list222.add(vo44);
		vo33.topicCommendUserList = list222;


		ArrayList<TopicCommentVo> list33 = new ArrayList<>();
		TopicCommentVo vo34 = new TopicCommentVo();
		vo34.userName = "发评论者3";
		vo34.replyToUserName = "接受者3";
		vo34.content = "内容内容";
		list33.add(vo34);
		TopicCommentVo vo35 = new TopicCommentVo();
		vo35.userName = "发评论者3";
		vo35.replyToUserName = "接受者3";
		vo35.content = "内容内容1";
		list33.add(vo35);
		list33.add(vo34);
		vo33.commentInfoList = list33;

		list.add(vo33);
		return list;
	}

	/**
	 * Removes through the iterator itself, so entries can be dropped during the walk without a
	 * ConcurrentModificationException. Every top-level match is removed, nested replies are not
	 * searched, and a null commentKey throws because equals is called on it.
	 */
	public void removeCommentRoot(String commentKey){
		Iterator<TopicCommentVo> iterator = commentInfoList.iterator();
		while (iterator.hasNext()){
			TopicCommentVo next = iterator.next();
			if(commentKey.equals(next.commentKey)){
				iterator.remove();
			}
		}
	}


	/**
	 * Runs delChild on each top-level comment, so vo1 is removed from whichever node has a
	 * commentId equal to vo1's commentParentId.
	 */
	public void removeComment(TopicCommentVo vo1){
		for (int i = 0; i < commentInfoList.size(); i++) {
			delChild(commentInfoList.get(i),vo1);
		}
	}

	/**
	 * Recurses depth-first. When root is the parent it removes vo1 from root's children through
	 * List.remove and stops there; otherwise it descends into each child, and a node with no
	 * children ends the branch.
	 */
	public void delChild(TopicCommentVo root,TopicCommentVo vo1){

		if(root == null)return;
		if(root.commentId == vo1.commentParentId){
			root.children.remove(vo1);
		}else{
			if(root.children == null || root.children.isEmpty() )return ;
			for ( TopicCommentVo vo:root.children) {
				delChild(vo,vo1);
			}
		}
	}


       /**
        * Only searches and changes nothing: it returns the first node in depth-first order whose
        * commentKey equals the given key, or null when none does. Every visited node must have a
        * non-null commentKey.
        */
       public TopicCommentVo deleteCommentNode(TopicCommentVo  node,String commentKey){
	       if(node == null)return null;
	       if(node.commentKey.equals(commentKey)){
	         return node;
	       }else{
	         if(node.children != null && !node.children.isEmpty()){
	           for (TopicCommentVo vo:node.children){
	             TopicCommentVo found = deleteCommentNode(vo,commentKey);
	             if(found != null)return found;
	           }
	         }
	       }
	       return null;
       }
}
