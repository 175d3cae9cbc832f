package com.prinonia.mobile.esfagent.im;

/**
 * The new house ("loupan" attribute) a conversation is about. No screen reads a member of it, so it holds none; Gson skips its keys.
 */
public class EsfChatNewHouseVo {
}
