package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a name list and an int percent value.
 */
public class PreRecordEntity implements Serializable {

    public List<String> custNameList;
    public int percent;
}
