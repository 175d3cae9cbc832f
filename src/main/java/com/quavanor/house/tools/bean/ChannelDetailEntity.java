/*
 * Serializable record of one account's delivery result: account id and name, a status code and an
 * error message.
 */
package com.quavanor.house.tools.bean;

import java.io.Serializable;

public class ChannelDetailEntity implements Serializable {
    public int accountId;
    public String accountName;
    public int deliverStatus;
    public String errorMsg;
}
