/*
 * Holds one ad banner entry: big image, slogan text and link target.
 */
package com.prinonia.mobile.esfagent.newagent.entity;

public class HouseNewsEntity {

    public String pushImg;//广告栏大图
    public String title;//广告语
    public String url;//跳转链接
}
