/*
 * Latest question text with its create and update time strings.
 */
package com.prinonia.agent.xf.entity.pojo.im;

import java.io.Serializable;

public class AgentQALastQueEntity implements Serializable{

    public String question;
    public String updateTime;
    public String createTime;

}
