/*
 * Base entry for a vertical scroller with a type, content text and title; the HotTopicEntity
 * constructor maps topic title to content and project name to title, leaving type at 0.
 */
package com.prinonia.agent.xf.entity.pojo.house.dynamic;

public class VerticalScrollEntity {

    public int type;

    public String content;

    public String title;

    public VerticalScrollEntity() {
    }

    public VerticalScrollEntity(int type, String content, String title) {
        this.type = type;
        this.content = content;
        this.title = title;
    }

    public VerticalScrollEntity (HotTopicEntity hotTopicEntity) {
        this.content = hotTopicEntity.topicTitle;
        this.title = hotTopicEntity.projectName;
    }
}
