/*
 * Public fields holding a location's city id and its city, section and district names.
 */
package com.prinonia.mobile.esfagent.square.entity;

public class SquareLocationVo {
    public long city_id;
    public String city_name;
    public String section_name;
    public String district_name;
}
