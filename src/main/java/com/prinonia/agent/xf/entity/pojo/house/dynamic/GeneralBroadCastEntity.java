/*
 * Turns an AgentBroadCastEntity's hot project and news lists into one flat list of scroll entries
 * that share VerticalScrollEntity's type and content fields. generateEntities reads both lists,
 * pads the shorter one with fillList when both have items, and interleaves them news first; when
 * only one list has items it copies that list in order. News entries keep their url and project
 * entries keep their projectId, so a consumer can tell them apart by type.
 */
package com.prinonia.agent.xf.entity.pojo.house.dynamic;

import com.prinonia.agent.xf.entity.pojo.house.AgentBroadCastEntity;
import com.prinonia.agent.xf.entity.pojo.house.HotProjectEntity;
import com.prinonia.agent.xf.entity.pojo.house.HouseNewsEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GeneralBroadCastEntity extends VerticalScrollEntity implements Serializable{

    /**
     * Type tag for entries built from HotProjectEntity; HOUSE_NEWS_TYPE marks entries built from
     * HouseNewsEntity.
     */
    public static int HOT_PROJECT_TYPE = 1;
    /**
     * 地产新闻
     */
    public static int HOUSE_NEWS_TYPE = 2;

    /**
     * Set only by the constructor that takes a String url, so it stays null on hot project
     * entries.
     */
    public String url;

    /**
     * Set only by the int constructor, so news entries keep the default 0.
     */
    public int projectId;

    /**
     * Leaves title from the parent null; the other two constructors delegate here first.
     */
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
     * 生成通用滚动条目
     */
    public static List<GeneralBroadCastEntity> generateEntities(AgentBroadCastEntity entity) {
        // The temporaries start as empty lists, so the single-list branches below never read a
        // null list.
        List<GeneralBroadCastEntity> resultList = new ArrayList<>();
        List<HotProjectEntity> tmpProjectEntities = new ArrayList<>();
        List<HouseNewsEntity> tmpNewsEntities = new ArrayList<>();
        if (entity != null) {
            int hotProjectLength = 0;
            int newsLength = 0;

            if (entity.hotProjectList != null) {
                hotProjectLength = entity.hotProjectList.size();
                tmpProjectEntities = entity.hotProjectList;
            }
            if (entity.newsList != null) {
                newsLength = entity.newsList.size();
                tmpNewsEntities = entity.newsList;
            }

            // both
            if (hotProjectLength != 0 && newsLength != 0) {
                // 选取最大的作为循环操作的基数
                int largestLength = 0;
                if (hotProjectLength > newsLength) {
                    largestLength = hotProjectLength;
                } else {
                    largestLength = newsLength;
                }
                // 若hotProjectList不足最大的数值则填满
                List<HotProjectEntity> hotProjectEntityList = hotProjectLength < largestLength ?
                        fillList(entity.hotProjectList, largestLength) : tmpProjectEntities;
                // 若newsList不足最大的数值则填满
                List<HouseNewsEntity> newsEntityList = newsLength < largestLength ?
                        fillList(entity.newsList, largestLength) : tmpNewsEntities;

                // Even positions take news and odd positions take projects, both at index i/2, so
                // 3 news and 1 project padded to [p0,p0,p0] give n0,p0,n1,p0,n2,p0.
                for (int i = 0; i < largestLength * 2; i++) {
                    int realIndex = i / 2;
                    if (i % 2 == 0) {
                        HouseNewsEntity houseNewsEntity = newsEntityList.get(realIndex);
                        resultList.add(new GeneralBroadCastEntity(HOUSE_NEWS_TYPE, houseNewsEntity.title,
                                houseNewsEntity.url));
                    } else {
                        HotProjectEntity hotProjectEntity = hotProjectEntityList.get(realIndex);
                        resultList.add(new GeneralBroadCastEntity(HOT_PROJECT_TYPE, hotProjectEntity.content,
                                hotProjectEntity.projectId));
                    }
                }
            }
            // only news
            if (hotProjectLength == 0 && newsLength > 0) {
                for (int i = 0; i < newsLength; i ++) {
                    HouseNewsEntity houseNewsEntity = tmpNewsEntities.get(i);
                    resultList.add(new GeneralBroadCastEntity(HOUSE_NEWS_TYPE, houseNewsEntity.title,
                            houseNewsEntity.url));
                }
            }
            // only project
            if (hotProjectLength > 0 && newsLength == 0) {
                for (int i = 0; i < hotProjectLength; i++) {
                    HotProjectEntity hotProjectEntity = tmpProjectEntities.get(i);
                    resultList.add(new GeneralBroadCastEntity(HOT_PROJECT_TYPE, hotProjectEntity.content,
                            hotProjectEntity.projectId));
                }
            }
        }
        // A null entity or two empty lists yield a new empty list, never null.
        return  resultList;
    }

    /**
     * When totalLength exceeds the size, builds a new list of that length by appending items
     * cyclically from the start, e.g. [a,b] with 5 gives a,b,a,b,a. Null or empty input returns a
     * new empty list, and when totalLength is not more than the size the same input list is
     * returned without copying or trimming.
     */
    public static <T> List<T> fillList(List<T> list, int totalLength) {
        List<T> resultList = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return resultList;
        } else {
            if (totalLength <= list.size()) {
                return list;
            } else {
                resultList.addAll(list);
                int diff = totalLength - list.size();
                for (int i = 0; i < diff; i++) {
                    resultList.add(list.get(i % list.size()));
                }
            }
        }
        return resultList;
    }
}
