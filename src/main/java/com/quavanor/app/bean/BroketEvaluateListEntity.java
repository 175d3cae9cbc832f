/*
 * Serializable wrapper for a list of BrokerEvaluateEntity items.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class BroketEvaluateListEntity implements Serializable {

    public List<BrokerEvaluateEntity> brokerEvaluateList;
}
