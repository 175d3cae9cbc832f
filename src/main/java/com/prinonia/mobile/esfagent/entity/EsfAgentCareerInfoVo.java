package com.prinonia.mobile.esfagent.entity;

/**
 * The agent's career block of the agent profile (userCareerInfo). No screen reads a member of it, so it holds none; Gson skips its keys.
 */
public class EsfAgentCareerInfoVo {
}
