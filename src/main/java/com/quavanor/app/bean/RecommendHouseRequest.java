/*
 * Request body naming a customer mobile, the chosen project ids and a city id held as a long.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendHouseRequest implements Serializable{


    public String custMobile;

    public List<Integer> projectIdList;

    public long cityId;
}
