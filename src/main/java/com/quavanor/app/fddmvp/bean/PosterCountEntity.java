/*
 * Holds a poster id, resource image id and click count.
 */
package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;

public class PosterCountEntity implements Serializable{

    public int posterId;
    public int resImgId;
    public int clickCnt;
    public PosterCountEntity(){}
    /**
     * Sets only posterId; resImgId and clickCnt stay at 0.
     */
    public PosterCountEntity(int id) {
        this.posterId = id;
    }
}
