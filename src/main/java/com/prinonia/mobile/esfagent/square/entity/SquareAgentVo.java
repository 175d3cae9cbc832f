/*
 * A public-field agent summary nested in SquareEntity, with agent_id held as a string.
 */
package com.prinonia.mobile.esfagent.square.entity;

public class SquareAgentVo {
    public String agent_id;
    public String avatar;
    public int credit_rating;
    public String agent_name;
};
