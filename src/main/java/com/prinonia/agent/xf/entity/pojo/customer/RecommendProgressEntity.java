/*
 * Serializable progress step with an index, a description and a done flag, held in a deprecated
 * list on CustomerInfoEntity.
 */
package com.prinonia.agent.xf.entity.pojo.customer;

import java.io.Serializable;

public class RecommendProgressEntity implements Serializable {
    public int index;
    public String describe;
    public boolean done;

    public RecommendProgressEntity() {
    }
}
