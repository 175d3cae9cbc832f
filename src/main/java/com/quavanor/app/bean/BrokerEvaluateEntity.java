/*
 * One evaluation entry: portrait, date, phone, content text and counts of eggs and flowers.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class BrokerEvaluateEntity implements Serializable {

    public String agentPortRait;
    public String date;
    public String cellPhone;
    public String content;
    public int eggs;
    public int flowers;
}
