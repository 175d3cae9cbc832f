/*
 * Serializable pair of public strings: a tag type and its name.
 */
package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

public class AgentSkillTag implements Serializable {
	
	public String type;
	
	public String name;
	
}
