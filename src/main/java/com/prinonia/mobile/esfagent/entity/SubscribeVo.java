package com.prinonia.mobile.esfagent.entity;

/**
 * One subscription of the subscription list (RestfulNetworkManager.getSubscribeList). No file reads a member of it, so it holds none.
 */
public class SubscribeVo {
}
