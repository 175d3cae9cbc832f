/*
 * Both fields default to zero when a caller does not set them.
 */
package com.quavanor.app.fddmvp.request;

import java.io.Serializable;

/**
 * Description: 需要分页的时候传到网络的分页
 */
public class PageInfo implements Serializable{

    public int pageNo;
    public int pageSize;
}
