package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a house's records answered by the server: the items and the total count.
 */
public class HouseRecordsListVo<T> implements Serializable {

    private List<T> results;
    private int totalRecord;

    public List<T> getResults() {
        return results;
    }

    public int getTotalRecord() {
        return totalRecord;
    }
}
