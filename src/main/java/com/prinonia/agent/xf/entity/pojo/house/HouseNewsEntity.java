/*
 * Serializable news item: a title, its link url and a push image.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

public class HouseNewsEntity implements Serializable{
    public String title;
    public String url;
    public String pushImg;
}
