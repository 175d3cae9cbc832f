/*
 * Serializable holder that groups a list of hot projects with a list of news items in one payload.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;
import java.util.List;

public class AgentBroadCastEntity implements Serializable {

    public List<HotProjectEntity> hotProjectList;
    public List<HouseNewsEntity> newsList;

}
