package com.quavanor.nh.ddxf.center;

import java.io.Serializable;

/**
 * One step of the viewing rules of a rent house.
 */
public class GuideNode implements Serializable {
    private String nodeName;
    private String nodeDesc;

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getNodeDesc() {
        return nodeDesc;
    }

    public void setNodeDesc(String nodeDesc) {
        this.nodeDesc = nodeDesc;
    }
}
