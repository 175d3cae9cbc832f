package com.prinonia.mobile.esfagent.database;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ToolbarVo: the fields that the screens read and write (JSON names as the fields).
 */
public class ToolbarVo implements Serializable {

    private String imageUrl;
    private String title;
    private String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The chat tool bar's own items: photo, camera and recommending a new house, and with
     * recommendHouse also "配盘" (recommending a second-hand house). Their urls are the chat://
     * hosts that the chat screen handles.
     */
    public static List<ToolbarVo> getDefaultData(boolean recommendHouse) {
        List<ToolbarVo> data = new ArrayList<>();
        data.add(item("\u7167\u7247", "chat://chat_photo"));
        data.add(item("\u62cd\u6444", "chat://chat_camera"));
        data.add(item("\u63a8\u8350\u65b0\u623f", "chat://chat_recommend_new_house"));
        if (recommendHouse) {
            data.add(item("\u914d\u76d8", "chat://chat_recommend_second_house"));
        }
        return data;
    }

    private static ToolbarVo item(String title, String url) {
        ToolbarVo vo = new ToolbarVo();
        vo.title = title;
        vo.url = url;
        return vo;
    }
}
