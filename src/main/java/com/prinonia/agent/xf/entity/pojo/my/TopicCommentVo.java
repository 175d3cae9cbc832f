package com.prinonia.agent.xf.entity.pojo.my;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicCommentVo extends BaseVo implements Serializable, Cloneable {

    /**
     * Fixed at 1L so serialized instances stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    public int commentId; //评论的id
    public String commentKey;//评论的key
    public int        commentParentId; //数据库中的父id
    public String     commentContent; //评论的内容
    public String     commentTime; //时间 格式 XX天前 或者 具体时间
    public int        replyToUserType;
    public int        topicId;    //话题id
    public int        userType; //权限 0 普通用户 1 专家团 2 管理员

    public String     userName; //用户的名字
    public int        userId;   //用户的id
    public String     targetUserName;//目标用户的昵称
    public int        targetUserId;  //目标用户的id


    public int           id; //用户id 回复的谁！ 自己的信息
    /**
     * Starts as an empty list, so a new comment counts as having no children.
     */
    public List<TopicCommentVo> children = new ArrayList<TopicCommentVo>(); //所有的子话题

    public String     content; //回帖内容
    public String     updateTime;//回帖时间
    public int        parentId; //回complent话题

    public boolean    isReplyTo; //是否回复了某人
    public int        replyToUserId;   //回复的某人的userId
    public String     topicKey;
    public String     replyToUserName;//回复的某人的nickName
    public int        projectId;
    public int        imageFlag;//图片标记
    public int        faterPos;//主楼层 帖子是0
    public String     image;//图片名字
    public ArrayList<String> urlList;
    public String replyToUserImage;



    // 递归累加自身及所有子评论的数量
    public int getChildCount(int i)
    {
        // i is a running total passed down the tree; each node adds itself after its subtree.
        // Example: a node with two childless children, called with 0, returns 3.
        if(this.children != null){
            for(TopicCommentVo child : this.children){
                // The result is assigned back to i so each child's subtree adds to the same total.
                i = child.getChildCount(i);
            }
        }
        return i + 1;
    }
}
