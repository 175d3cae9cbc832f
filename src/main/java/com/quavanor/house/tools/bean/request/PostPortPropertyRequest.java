/*
 * Serializable request body pairing a list of house ids with a list of account ids.
 */
package com.quavanor.house.tools.bean.request;

import java.io.Serializable;
import java.util.List;

public class PostPortPropertyRequest implements Serializable {
    public List<Long> houseIds;
    public List<Long> accountIds;

}
