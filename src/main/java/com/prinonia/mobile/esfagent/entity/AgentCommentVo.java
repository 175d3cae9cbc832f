package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * AgentCommentVo: the fields that the screens read and write (JSON names as the fields).
 */
public class AgentCommentVo implements Serializable {

    private String source;
    private String agentName;
    private String content;
    private Long id;
    private boolean owner;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }
}
