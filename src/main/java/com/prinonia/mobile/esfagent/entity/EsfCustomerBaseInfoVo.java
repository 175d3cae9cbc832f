package com.prinonia.mobile.esfagent.entity;

/**
 * The customer's serving agent (servAgent) in the customer detail. No screen reads a member of it, so it holds none; Gson skips its keys.
 */
public class EsfCustomerBaseInfoVo {
}
