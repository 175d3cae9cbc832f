package com.prinonia.agent.xf.entity.pojo.article;

import java.io.Serializable;
import java.util.List;

/**
 * A news article in a category list (JSON names as the fields); photoShowType 0 shows no picture, showSticky 1 pins it on top.
 */
public class NewsMsgInfo implements Serializable {

    private long articleId;
    private String title;
    private String origin;
    private long publishTime;
    private int viewCount;
    private int showSticky;
    private int photoShowType;
    private List<String> coverImgList;
    private String url;

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getShowSticky() {
        return showSticky;
    }

    public void setShowSticky(int showSticky) {
        this.showSticky = showSticky;
    }

    public int getPhotoShowType() {
        return photoShowType;
    }

    public void setPhotoShowType(int photoShowType) {
        this.photoShowType = photoShowType;
    }

    public List<String> getCoverImgList() {
        return coverImgList;
    }

    public void setCoverImgList(List<String> coverImgList) {
        this.coverImgList = coverImgList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
