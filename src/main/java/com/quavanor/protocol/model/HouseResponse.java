// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.protocol.model;

import java.util.ArrayList;
import java.util.List;

public class HouseResponse {
    public static class HouseData {
        public static class UserInfo {
            public int userId;
            public int getUserId() { return userId; }
            public int userType;
            public int getUserType() { return userType; }
            public String userName;
            public String getUserName() { return userName; }
            public String image;
            public String getImage() { return image; }
            public String commendTime;
            public String getCommendTime() { return commendTime; }
            public int userSex;
            public int getUserSex() { return userSex; }
            public String roleName;
            public String getRoleName() { return roleName; }
            public AgentInfo agentInfo;
            public boolean hasAgentInfo() { return agentInfo != null; }
            public AgentInfo getAgentInfo() { return agentInfo; }
            public SellerInfo sellerInfo;
            public boolean hasSellerInfo() { return sellerInfo != null; }
            public SellerInfo getSellerInfo() { return sellerInfo; }
            public SellerSimpleInfo sellerBossInfo;
            public boolean hasSellerBossInfo() { return sellerBossInfo != null; }
            public SellerSimpleInfo getSellerBossInfo() { return sellerBossInfo; }
        }
        public static class AgentInfo {
            public int vipLevel;
            public int getVipLevel() { return vipLevel; }
            public int recordCount;
            public int getRecordCount() { return recordCount; }
            public int guideCount;
            public int getGuideCount() { return guideCount; }
            public int totalRateCount;
            public int getTotalRateCount() { return totalRateCount; }
            public int goodRateCount;
            public int getGoodRateCount() { return goodRateCount; }
            public int middleRateCount;
            public int getMiddleRateCount() { return middleRateCount; }
            public int badRateCount;
            public int getBadRateCount() { return badRateCount; }
            public String storeName;
            public String getStoreName() { return storeName; }
            public List<ReviewInfo> comments = new ArrayList<ReviewInfo>();
            public List<ReviewInfo> getCommentsList() { return comments; }
            public int getCommentsCount() { return comments.size(); }
        }
        public static class SellerInfo {
            public int vipLevel;
            public int getVipLevel() { return vipLevel; }
            public int projectId;
            public int getProjectId() { return projectId; }
            public String projectName;
            public String getProjectName() { return projectName; }
            public int grabCount;
            public int getGrabCount() { return grabCount; }
            public int receivedCount;
            public int getReceivedCount() { return receivedCount; }
            public List<ReviewInfo> comments = new ArrayList<ReviewInfo>();
            public List<ReviewInfo> getCommentsList() { return comments; }
            public int getCommentsCount() { return comments.size(); }
        }
        public static class SellerSimpleInfo {
            public int projectId;
            public int getProjectId() { return projectId; }
            public String projectName;
            public String getProjectName() { return projectName; }
        }
        public static class ReviewInfo extends com.quavanor.api.protocol.HouseResponse.HouseResult.Comment {
        }
        public static class TopicInfo {
            public int topicId;
            public int getTopicId() { return topicId; }
            public int projectId;
            public int getProjectId() { return projectId; }
            public String projectName;
            public String getProjectName() { return projectName; }
            public int userId;
            public int getUserId() { return userId; }
            public int userType;
            public int getUserType() { return userType; }
            public String userName;
            public String getUserName() { return userName; }
            public String image;
            public String getImage() { return image; }
            public String relativeTime;
            public String getRelativeTime() { return relativeTime; }
            public String storeName;
            public String getStoreName() { return storeName; }
            public com.quavanor.api.protocol.HouseResponse.HouseResult.MessageType msgType;
            public com.quavanor.api.protocol.HouseResponse.HouseResult.MessageType getMsgType() { return msgType; }
            public String content;
            public String getContent() { return content; }
            public String roleName;
            public String getRoleName() { return roleName; }
            public String topicBrief;
            public String getTopicBrief() { return topicBrief; }
            public String topicThumbUrl;
            public String getTopicThumbUrl() { return topicThumbUrl; }
        }
        public static class TopicDetail {
            public int topicId;
            public int getTopicId() { return topicId; }
            public int projectId;
            public int getProjectId() { return projectId; }
            public String projectName;
            public String getProjectName() { return projectName; }
            public int userId;
            public int getUserId() { return userId; }
            public int userType;
            public int getUserType() { return userType; }
            public String userName;
            public String getUserName() { return userName; }
            public String roleName;
            public String getRoleName() { return roleName; }
            public String content;
            public String getContent() { return content; }
            public int imageFlag;
            public int getImageFlag() { return imageFlag; }
            public int agentLevel;
            public int getAgentLevel() { return agentLevel; }
            public List<String> urlList = new ArrayList<String>();
            public List<String> getUrlListList() { return urlList; }
            public int getUrlListCount() { return urlList.size(); }
            public int replyCount;
            public int getReplyCount() { return replyCount; }
            public int commendCount;
            public int getCommendCount() { return commendCount; }
            public int isTopFlag;
            public int getIsTopFlag() { return isTopFlag; }
            public String image;
            public String getImage() { return image; }
            public String storeName;
            public String getStoreName() { return storeName; }
            public String postTime;
            public String getPostTime() { return postTime; }
            public boolean currentCommend;
            public boolean isCurrentCommend() { return currentCommend; }
            public String relativeTime;
            public String getRelativeTime() { return relativeTime; }
            public List<UserInfo> remindUserInfoList = new ArrayList<UserInfo>();
            public List<UserInfo> getRemindUserInfoList() { return remindUserInfoList; }
            public int getRemindUserInfoListCount() { return remindUserInfoList.size(); }
            public List<UserInfo> commendUserInfoList = new ArrayList<UserInfo>();
            public List<UserInfo> getCommendUserInfoList() { return commendUserInfoList; }
            public int getCommendUserInfoListCount() { return commendUserInfoList.size(); }
            public List<CommentInfo> commentInfoList = new ArrayList<CommentInfo>();
            public List<CommentInfo> getCommentInfoList() { return commentInfoList; }
            public int getCommentInfoListCount() { return commentInfoList.size(); }
        }
        public static class CommentInfo {
            public int commentId;
            public int getCommentId() { return commentId; }
            public String content;
            public String getContent() { return content; }
            public int userId;
            public int getUserId() { return userId; }
            public int userType;
            public int getUserType() { return userType; }
            public String userName;
            public String getUserName() { return userName; }
            public int replyToUserId;
            public int getReplyToUserId() { return replyToUserId; }
            public int replyToUserType;
            public int getReplyToUserType() { return replyToUserType; }
            public String replyToUserName;
            public String getReplyToUserName() { return replyToUserName; }
            public String image;
            public String getImage() { return image; }
            public String replyToUserImage;
            public String getReplyToUserImage() { return replyToUserImage; }
            public int imageFlag;
            public int getImageFlag() { return imageFlag; }
            public List<String> urlList = new ArrayList<String>();
            public List<String> getUrlListList() { return urlList; }
            public int getUrlListCount() { return urlList.size(); }
            public String commentTime;
            public String getCommentTime() { return commentTime; }
        }
    }
}
