/*
 * A public-field record of one info stream item. It holds the ids of its agent, house, cell and
 * city, its text and media, its publish time, nested agent and house objects, and its comments.
 * Unset longs stay 0 and objects stay null.
 */
package com.prinonia.mobile.esfagent.square.entity;

import com.prinonia.mobile.esfagent.entity.BaseVo;

import java.util.ArrayList;
import java.util.List;

public class SquareEntity extends BaseVo {

    public long id;
    public int type;
    public long agent_id;
    public long ap_house_id;
    public long cell_id;
    public long loupan_id;
    public long city_id;
    public String content;
    public ArrayList<String> house_images;
    public String video_url;
    public long comment_count;
    public long biz_id;
    public long biz_type;
    public int is_deleted;
    public long publish_time;
    public String publish_time_description;
    public SquareAgentVo agent;
    public SquareHouseDetailVo house;
    public List<SquareCommentEntity> comments;
}
