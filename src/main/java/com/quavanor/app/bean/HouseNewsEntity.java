/*
 * One news item: title, link and push image.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class HouseNewsEntity implements Serializable {

    public String title;
    public String url;
    public String pushImg;
}
