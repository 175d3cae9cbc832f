/*
 * Serializable request body holding only a list of house ids, null until assigned.
 */
package com.quavanor.house.tools.bean.request;

import java.io.Serializable;
import java.util.List;

public class AddToPortPropertyRequest implements Serializable {
    public List<Long> houseIds;

}
