package com.prinonia.mobile.esfagent.square.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the square's information stream: its posts.
 */
public class InfoStreamVo implements Serializable {

    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    /** One post of the square: its kind (bizType 1 to 10), texts, media, author, house, comments and upvotes. */
    public static class Record implements Serializable {
        private long id;
        private int bizType;
        private String title;
        private String content;
        private String publishTimeDescription;
        private String h5Url;
        private String videoUrl;
        private int isCompanyHouse;
        private int upvoteCount;
        private int upvoteStatus;
        private int commentCount;
        private List<Comment> comments;
        private List<UpvoteResponseDTO> upvotes;
        private SquareAgentEntity agent;
        private SquareHouseEntity house;
        private List<String> houseImages;
        private Question question;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getBizType() {
            return bizType;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPublishTimeDescription() {
            return publishTimeDescription;
        }

        public void setPublishTimeDescription(String publishTimeDescription) {
            this.publishTimeDescription = publishTimeDescription;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getIsCompanyHouse() {
            return isCompanyHouse;
        }

        public void setIsCompanyHouse(int isCompanyHouse) {
            this.isCompanyHouse = isCompanyHouse;
        }

        public int getUpvoteCount() {
            return upvoteCount;
        }

        public void setUpvoteCount(int upvoteCount) {
            this.upvoteCount = upvoteCount;
        }

        public int getUpvoteStatus() {
            return upvoteStatus;
        }

        public void setUpvoteStatus(int upvoteStatus) {
            this.upvoteStatus = upvoteStatus;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public List<Comment> getComments() {
            return comments;
        }

        public void setComments(List<Comment> comments) {
            this.comments = comments;
        }

        public List<UpvoteResponseDTO> getUpvotes() {
            return upvotes;
        }

        public void setUpvotes(List<UpvoteResponseDTO> upvotes) {
            this.upvotes = upvotes;
        }

        public SquareAgentEntity getAgent() {
            return agent;
        }

        public void setAgent(SquareAgentEntity agent) {
            this.agent = agent;
        }

        public SquareHouseEntity getHouse() {
            return house;
        }

        public void setHouse(SquareHouseEntity house) {
            this.house = house;
        }

        public List<String> getHouseImages() {
            return houseImages;
        }

        public void setHouseImages(List<String> houseImages) {
            this.houseImages = houseImages;
        }

        public Question getQuestion() {
            return question;
        }

        public void setQuestion(Question question) {
            this.question = question;
        }
    }

    /** One comment under a post. */
    public static class Comment implements Serializable {
        private String nickName;
        private String content;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /** One user who found a post useful. */
    public static class UpvoteResponseDTO implements Serializable {
        private Long userId;
        private String userName;
        private String avatar;
        private long infoStreamId;

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getInfoStreamId() {
            return infoStreamId;
        }

        public void setInfoStreamId(long infoStreamId) {
            this.infoStreamId = infoStreamId;
        }
    }

    /** The question a question post (bizType 10) links to. */
    public static class Question implements Serializable {
        private long questionId;
        private String questionContent;
        private String redirectUrl;

        public long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }
}
