/*
 * Serializable holder for the rules of booking a viewing: a link to the explanation page and a
 * list of lead-time nodes.
 */
package com.quavanor.nh.ddxf.center;

import java.io.Serializable;
import java.util.List;

/**
 * 带看预约的规则
 *
 */
public class GuideRule implements Serializable {

    /**
     * 预约带看说明的跳转链接
     */
    private String detailSkipUrl;

    /**
     * 带看预约的提前时间，以节点形式显示
     */
    private List<GuideNode> guideNodes;

    public GuideRule() {
        super();
    }

    /**
     * Returns the stored list itself, or null when it was never set.
     */
    public List<GuideNode> getGuideNodes() {
        return guideNodes;
    }

    public void setGuideNodes(List<GuideNode> guideNodes) {
        this.guideNodes = guideNodes;
    }

    public String getDetailSkipUrl() {
        return detailSkipUrl;
    }

    public void setDetailSkipUrl(String detailSkipUrl) {
        this.detailSkipUrl = detailSkipUrl;
    }
}
