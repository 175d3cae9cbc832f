/*
 * Builds one flat list of broadcast items from hot projects and news. generateEntities reads both
 * source lists, pads the shorter one by repeating its entries, then interleaves news and hot
 * projects. The type field tells the two kinds apart, and the matching constructor fills url for
 * news or projectId for projects.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GeneralBroadCastEntity implements Serializable {
    /**
     * Type codes stored in type: 1 for hot projects, 2 for news items.
     */
    public static int HOT_PROJECT_TYPE = 1;
    public static int HOUSE_NEWS_TYPE = 2;
    public int type;
    public String content;
    public String url;
    public int projectId;


    public GeneralBroadCastEntity(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public GeneralBroadCastEntity(int type, String content, String url) {
        this(type, content);
        this.url = url;
    }

    public GeneralBroadCastEntity(int type, String content, int projectId) {
        this(type, content);
        this.projectId = projectId;
    }

    /**
     * Returns an empty list for a null input, or when both lists are null or empty. When only one
     * list has entries, it is copied in order.
     */
    public static List<GeneralBroadCastEntity> generateEntities(AgentBroadCastEntity agentBroadCastEntity) {
        List<GeneralBroadCastEntity> result = new ArrayList<GeneralBroadCastEntity>();
        int hotProjectSize = 0;
        List<HotProjectEntity> hotProjectList = new ArrayList<HotProjectEntity>();
        int houseNewsSize = 0;
        List<HouseNewsEntity> houseNewsList = new ArrayList<HouseNewsEntity>();
        if (agentBroadCastEntity != null) {
            if (agentBroadCastEntity.hotProjectList != null) {
                hotProjectSize = agentBroadCastEntity.hotProjectList.size();
                hotProjectList = agentBroadCastEntity.hotProjectList;
            }
            if (agentBroadCastEntity.newsList != null) {
                houseNewsSize = agentBroadCastEntity.newsList.size();
                houseNewsList = agentBroadCastEntity.newsList;
            }
            // With both lists present, the output has twice the longer length and alternates news
            // then project. Example: 3 news and 1 project pad the projects to three copies of that
            // one, giving news0, p, news1, p, news2, p.
            if (hotProjectSize != 0 && houseNewsSize != 0) {
                int mixSize = hotProjectSize > houseNewsSize ? hotProjectSize : houseNewsSize;
                if (hotProjectSize < mixSize) {
                    hotProjectList = fillList(agentBroadCastEntity.hotProjectList, mixSize);
                }
                if (houseNewsSize < mixSize) {
                    houseNewsList = fillList(agentBroadCastEntity.newsList, mixSize);
                }
                for (int i = 0; i < mixSize * 2; i++) {
                    int index = i / 2;
                    if (i % 2 == 0) {
                        //news
                        HouseNewsEntity houseNews = houseNewsList.get(index);
                        result.add(new GeneralBroadCastEntity(HOUSE_NEWS_TYPE, houseNews.title, houseNews.url));
                    } else {
                        //hotProject
                        HotProjectEntity hotProject = hotProjectList.get(index);
                        result.add(new GeneralBroadCastEntity(HOT_PROJECT_TYPE, hotProject.content, hotProject.projectId));
                    }
                }
            }
            if (hotProjectSize == 0 && houseNewsSize > 0) {
                for (int i = 0; i < houseNewsSize; i++) {
                    //news
                    HouseNewsEntity houseNews = houseNewsList.get(i);
                    result.add(new GeneralBroadCastEntity(HOUSE_NEWS_TYPE, houseNews.title, houseNews.url));
                }
            }
            if (hotProjectSize > 0 && houseNewsSize == 0) {
                for (int i = 0; i < hotProjectSize; i++) {
                    //hotProject
                    HotProjectEntity hotProject = hotProjectList.get(i);
                    result.add(new GeneralBroadCastEntity(HOT_PROJECT_TYPE, hotProject.content, hotProject.projectId));
                }
            }
        }
        return result;
    }

    /**
     * Returns a list of exactly size entries by repeating sourceList from its start, so [a, b]
     * filled to size 5 gives a, b, a, b, a. A null or empty source yields a new empty list. A size
     * no larger than the source returns the source list itself, not a copy.
     */
    public static <T> List<T> fillList(List<T> sourceList, int size) {
        List<T> result = new ArrayList<>();
        if (sourceList == null || sourceList.size() == 0) return result;
        if (size <= sourceList.size()) return sourceList;
        result.addAll(sourceList);
        int needFill = size - sourceList.size();
        for (int i = 0; i < needFill; i++) {
            result.add(sourceList.get(i % sourceList.size()));
        }
        return result;
    }
}
