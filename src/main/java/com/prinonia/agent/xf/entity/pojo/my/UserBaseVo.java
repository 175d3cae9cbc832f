/*
 * Describes a user shown in adapter lists and exposes userId as the adapter id. It turns the
 * userType code into display labels through the role constants, optionally adding the store or
 * project name from the nested agent or seller info. Comment lists are read from whichever nested
 * info matches the type. The nested static classes carry per-role data, and three of them declare
 * no fields.
 */
package com.prinonia.agent.xf.entity.pojo.my;

import android.text.TextUtils;

import com.prinonia.agent.xf.entity.pojo.BaseVo;
import com.prinonia.agent.xf.entity.pojo.customer.IAdapterData;

import java.util.ArrayList;
import java.util.List;

public class UserBaseVo extends BaseVo implements IAdapterData {

    public static final int USERTYPE_AGENT = 1;//经纪人
    public static final int USERTYPE_SELLER = 2;//置业顾问
    public static final int USERTYPE_SELLERBOSS = 3;//销售总监
    public static final int USERTYPE_CITYGM = 4;//城市经理
    public static final int USERTYPE_SYSADMIN = 5;//系统管理员
    private static final long serialVersionUID = 1L;

    public int userId;
    public int level;
    public String image;
    public String commendTime;
    public String userName;
    public String roleName; //角色名称
    public int userType; // 2代表案场中的置业顾问  1 代表Agent
    public int userSex;
    public boolean isSelect;


    public AgentBaseInfoVo agentBaseInfo;
    public SellerBaseInfoVo sellerBaseInfoVo;


    /**
     * Widens the int userId to a Long to satisfy IAdapterData.
     */
    @Override public Long getId() {
        return (long) userId;
    }

    /**
     * Joins the role with a middle dot. Only agents get a suffix, and only when agentBaseInfo
     * exists and its storeName is non-empty: storeName "X" gives the agent label followed by ·X.
     * Codes outside 1 to 5 return commendTime unchanged.
     */
    public String getUserTypeStr()  {
        switch (userType){
            case USERTYPE_AGENT:
                if((agentBaseInfo!=null) &&(!TextUtils.isEmpty(agentBaseInfo.storeName)))
                    return "经纪人·"+agentBaseInfo.storeName;
                else
                    return "经纪人";
            case USERTYPE_SELLER:
                return "置业顾问";
            case USERTYPE_SELLERBOSS:
                return "销售总监";
            case USERTYPE_CITYGM:
                return "项目经理";
            case USERTYPE_SYSADMIN:
                return "系统管理员";
            default:
                return commendTime;
        }
    }
    /**
     * Uses the same mapping but joins with a slash. Sellers and sales directors also get
     * sellerBaseInfoVo.projectName appended when it is non-empty.
     */
    public String getUserType_CoStr()  {
        switch (userType){
            case USERTYPE_AGENT://经纪人
                if((agentBaseInfo!=null) &&(!TextUtils.isEmpty(agentBaseInfo.storeName)))
                    return "经纪人/"+agentBaseInfo.storeName;
                else
                    return "经纪人";
            case USERTYPE_SELLER://置业顾问
                if((sellerBaseInfoVo!=null) &&(!TextUtils.isEmpty(sellerBaseInfoVo.projectName)))
                    return "置业顾问/"+sellerBaseInfoVo.projectName;
                else
                    return "置业顾问";
            case USERTYPE_SELLERBOSS://销售总监
                if((sellerBaseInfoVo!=null) &&(!TextUtils.isEmpty(sellerBaseInfoVo.projectName)))
                    return "销售总监/"+sellerBaseInfoVo.projectName;
                else
                    return "销售总监";
            case USERTYPE_CITYGM://项目经理
                return "项目经理";
            case USERTYPE_SYSADMIN://系统管理员
                return "系统管理员";
            default:
                return commendTime;
        }
    }
    /**
     * Only the agent and seller types return their nested comments list as stored, which may be
     * null if it was never set. Every other type gets a freshly created empty list.
     */
    public List<CommentVo> getCommentVos() {
        switch (userType) {
            case USERTYPE_AGENT://经纪人
                return agentBaseInfo.comments;
            case USERTYPE_SELLER://置业顾问
                return sellerBaseInfoVo.comments;
            default:
                return new ArrayList<CommentVo>();
        }
    }


    public static class AgentBaseInfoVo extends BaseVo {
        public String storeName;
        public int vipLevel; //会员等级

        public int recordCount; //录音数量
        /**
         * This field is package-private, so code outside this package reaches it only through
         * getCommentVos.
         */
        List<CommentVo> comments;
        public int guideCount; // 导览数量
        public int totalRateCount;//全部数量
        public int goodRateCount; //好评数量
        public int middleRateCount; //中评数量
        public int badRateCount;//差评数量
    }

    public static class SellerBaseInfoVo extends BaseVo {
        public int projectId; //案场id
        public String projectName;
        public int vipLevel;
        public int grabCount; //抢客数量
        public int receivedCount;//抢中数量
        List<CommentVo> comments;
    }

    public static class SellerBossBaseInfoVo extends BaseVo {
    }

    public static class CityGmBaseInfoVo extends BaseVo {
    }

    public static class SysAdminBaseInfoVo extends BaseVo {
    }

}
