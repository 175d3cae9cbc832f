/*
 * Serializable pair of lists: news items and hot projects.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class AgentBroadCastEntity implements Serializable {

    public List<HouseNewsEntity> newsList;
    public List<HotProjectEntity> hotProjectList;
}
