/*
 * Q&A summary for one agent: role, city, unread and unreplied counts, plus the latest question.
 */
package com.prinonia.agent.xf.entity.pojo.im;

import java.io.Serializable;

public class AgentQAEntity implements Serializable{

    public int agentId;
    public int agentRole;
    public int cityId;
    public int unRead;
    public int unReply;

    public AgentQALastQueEntity latestQuestion;

}
