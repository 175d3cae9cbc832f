/*
 * Describes a user shown in posts and lists, built from a protobuf UserInfo with optional agent,
 * seller or seller-boss detail, and identified by userId through Identifiable. The userType
 * constants drive every branch: two methods build display labels, getCommentVos picks a review
 * list, and getUserTypeRes picks a badge drawable. The nested AgentBaseInfoVo and SellerBaseInfoVo
 * convert protobuf detail and its reviews into the CommentVo lists that getCommentVos returns.
 */
package com.quavanor.app.vo;

import android.text.TextUtils;

import com.quavanor.protocol.model.HouseResponse.HouseData.AgentInfo;
import com.quavanor.protocol.model.HouseResponse.HouseData.ReviewInfo;
import com.quavanor.protocol.model.HouseResponse.HouseData.SellerInfo;
import com.quavanor.protocol.model.HouseResponse.HouseData.SellerSimpleInfo;
import com.quavanor.protocol.model.HouseResponse.HouseData.UserInfo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.base.Identifiable;

import java.util.ArrayList;
import java.util.List;

public class UserBaseVo extends BaseVo implements Identifiable {
    private static final long serialVersionUID = 1L;
    
    /**
     * Type codes 1 to 5 as stored in userType; PostVo branches on the same codes.
     */
    public static final int USERTYPE_AGENT = 1;
    public static final int USERTYPE_SELLER = 2;
    public static final int USERTYPE_SELLERBOSS = 3;
    public static final int USERTYPE_CITYGM = 4;
    public static final int USERTYPE_SYSADMIN = 5;

    public boolean isSelect;
	public int userId;
    public int userType;
    public String userName;
    public String image;
    public String commendTime;
    public int userSex;
    public String roleName;
    public AgentBaseInfoVo agentBaseInfo;
    public SellerBaseInfoVo sellerBaseInfoVo;
    public int level;
    
    public UserBaseVo() {
	}
    
    public UserBaseVo(UserInfo userInfo) {
    	this.userId = userInfo.getUserId();
    	userType = userInfo.getUserType();
    	userName = userInfo.getUserName();
    	image = userInfo.getImage();
    	commendTime = userInfo.getCommendTime();
    	userSex = userInfo.getUserSex();
    	roleName = userInfo.getRoleName();
    	
		// Agent detail is read only for USERTYPE_AGENT, but seller and seller-boss detail are read
		// for any type. The three checks run in order, and each present one overwrites level, so
		// the last present one wins.
		if (userInfo.hasAgentInfo() && userType == USERTYPE_AGENT) {
			AgentInfo agentInfo = userInfo.getAgentInfo();
			agentBaseInfo = new AgentBaseInfoVo(agentInfo);
			level = agentBaseInfo.vipLevel;
		}
		if (userInfo.hasSellerInfo()) {
			SellerInfo sellerInfo = userInfo.getSellerInfo();
			sellerBaseInfoVo = new SellerBaseInfoVo(sellerInfo);
			level = sellerBaseInfoVo.vipLevel;
		}
		// When both seller and boss detail are present, this replaces the seller object. The
		// SellerSimpleInfo constructor sets no vipLevel, so level ends as 0 and comments is null.
		if (userInfo.hasSellerBossInfo()) {
			SellerSimpleInfo sellerInfo = userInfo.getSellerBossInfo();
			sellerBaseInfoVo = new SellerBaseInfoVo(sellerInfo);
			level = sellerBaseInfoVo.vipLevel;
		}
    }
    
    /**
     * Builds a role label and, for an agent whose store is known, appends it after a middle dot:
     * an agent at store A gives "经纪人·A". A userType outside 1 to 5 returns commendTime unchanged,
     * which may be null.
     */
    public String getUserTypeStr() {
    	String userTypeStr = commendTime;
    	switch (userType) {
		case USERTYPE_AGENT:
			if (agentBaseInfo != null && !TextUtils.isEmpty(agentBaseInfo.storeName)) {
				userTypeStr = "经纪人·" + agentBaseInfo.storeName;
			} else {
				userTypeStr = "经纪人";
			}
			break;
		case USERTYPE_SELLER:
			userTypeStr = "置业顾问";
			break;
		case USERTYPE_SELLERBOSS:
			userTypeStr = "销售总监";
			break;
		case USERTYPE_CITYGM:
			userTypeStr = "项目经理";
			break;
		case USERTYPE_SYSADMIN:
			userTypeStr = "系统管理员";
			break;
		default:
			break;
		}
    	return userTypeStr;
	}
    
    /**
     * Gives the same role names as getUserTypeStr but joins them with a slash. Sellers and seller
     * bosses also get the project name when sellerBaseInfoVo holds one, and unknown types again
     * return commendTime.
     */
    public String getUserType_CoStr() {
    	String userTypeStr = commendTime;
    	switch (userType) {
		case USERTYPE_AGENT:
			if (agentBaseInfo != null && !TextUtils.isEmpty(agentBaseInfo.storeName)) {
				userTypeStr = "经纪人/" + agentBaseInfo.storeName;
			} else {
				userTypeStr = "经纪人";
			}
			break;
		case USERTYPE_SELLER:
			if (sellerBaseInfoVo != null && !TextUtils.isEmpty(sellerBaseInfoVo.projectName)) {
				userTypeStr = "置业顾问/" + sellerBaseInfoVo.projectName;
			} else {
				userTypeStr = "置业顾问";
			}
			break;
		case USERTYPE_SELLERBOSS:
			if (sellerBaseInfoVo != null && !TextUtils.isEmpty(sellerBaseInfoVo.projectName)) {
				userTypeStr = "销售总监/" + sellerBaseInfoVo.projectName;
			} else {
				userTypeStr = "销售总监";
			}
			break;
		case USERTYPE_CITYGM:
			userTypeStr = "项目经理";
			break;
		case USERTYPE_SYSADMIN:
			userTypeStr = "系统管理员";
			break;
		default:
			break;
		}
    	return userTypeStr;
	}
    
    /**
     * Agents that have agent info and sellers get the list held inside their info object, not a
     * copy, so changes to it show in the user; an agent without agent info and every other type
     * get a new empty list.
     */
    public List<CommentVo> getCommentVos() {
    	List<CommentVo> commentVos = null;
    	switch (userType) {
    	case USERTYPE_AGENT:
    		commentVos = agentBaseInfo != null ? agentBaseInfo.comments : new ArrayList<CommentVo>();
    		break;
    	case USERTYPE_SELLER:
    		// Needs sellerBaseInfoVo to be set and returns whatever list it holds.
    		commentVos = sellerBaseInfoVo.comments;
    		break;
    	default:
    		commentVos = new ArrayList<CommentVo>();
    		break;
    	}
    	return commentVos;
    }
    
    /**
     * Same userType-to-drawable mapping as PostVo.getUserTypeRes: type 1 and unknown types get
     * setting_head.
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
    
    public static class AgentBaseInfoVo extends BaseVo {
        public int vipLevel;
        public int recordCount;
        public int guideCount;
        public int totalRateCount;
        public int goodRateCount;
        public int middleRateCount;
        public int badRateCount;
        
        public String storeName;

        /**
         * Package-private and read by getCommentVos in the outer class; after construction it is a
         * list, empty when the agent has no reviews.
         */
        List<CommentVo> comments;
        
        /**
         * Copies the counters and store name and converts each ReviewInfo into a CommentVo in
         * server order.
         */
        public AgentBaseInfoVo(AgentInfo agentInfo) {
        	this.vipLevel = agentInfo.getVipLevel();
        	this.recordCount = agentInfo.getRecordCount();
        	this.guideCount = agentInfo.getGuideCount();
        	this.totalRateCount = agentInfo.getTotalRateCount();
        	this.goodRateCount = agentInfo.getGoodRateCount();
        	this.middleRateCount = agentInfo.getMiddleRateCount();
        	this.badRateCount = agentInfo.getBadRateCount();
        	
        	this.storeName = agentInfo.getStoreName();
        	
        	comments = new ArrayList<CommentVo>();
        	CommentVo commentVo;
        	for (ReviewInfo reviewInfo : agentInfo.getCommentsList()) {
        		commentVo = new CommentVo(reviewInfo);
        		comments.add(commentVo);
        	}
        }
    }

    public static class SellerBaseInfoVo extends BaseVo {
    	/*评论*/
        List<CommentVo> comments;
        public int vipLevel;
        
        public int projectId;
        public String projectName;
        public int grabCount;
        public int receivedCount;
        
        /**
         * Copies vipLevel, project and counts, and converts every review into comments, which
         * starts empty, so a seller without reviews gets an empty list.
         */
        public SellerBaseInfoVo(SellerInfo sellerInfo) {
        	this.vipLevel = sellerInfo.getVipLevel();
        	this.projectId = sellerInfo.getProjectId();
        	this.projectName = sellerInfo.getProjectName();
        	this.grabCount = sellerInfo.getGrabCount();
        	this.receivedCount = sellerInfo.getReceivedCount();
        	
        	comments = new ArrayList<CommentVo>();
        	CommentVo commentVo;
        	for (ReviewInfo reviewInfo : sellerInfo.getCommentsList()) {
        		commentVo = new CommentVo(reviewInfo);
        		comments.add(commentVo);
        	}
        }

		/**
		 * Boss detail carries only the project, so vipLevel, grabCount and receivedCount stay 0
		 * and comments stays null.
		 */
		public SellerBaseInfoVo(SellerSimpleInfo simpleInfo) {
			this.projectId = simpleInfo.getProjectId();
			this.projectName = simpleInfo.getProjectName();
		}
    }
    
    public static class SellerBossBaseInfoVo extends BaseVo {
    }
    
    public static class CityGmBaseInfoVo extends BaseVo {
    }
    
    public static class SysAdminBaseInfoVo extends BaseVo {
    }

	/**
	 * Widens userId to a Long for Identifiable, so two users with the same userId report the same
	 * id.
	 */
	@Override
	public Long getId() {
		return Long.valueOf(userId);
	}
}
