/*
 * Holds a hot topic's key, title, content and project name; VerticalScrollEntity copies the title
 * and project name.
 */
package com.prinonia.agent.xf.entity.pojo.house.dynamic;

import java.io.Serializable;

public class HotTopicEntity implements Serializable {
    private static final long serialVersionUID = -1;
    public String topicKey;
    public String topicContent;
    public String topicTitle;
    public String projectName;
}
