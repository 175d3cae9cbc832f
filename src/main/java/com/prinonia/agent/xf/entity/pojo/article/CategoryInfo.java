package com.prinonia.agent.xf.entity.pojo.article;

import java.io.Serializable;

/**
 * A news category tab (JSON names as the fields).
 */
public class CategoryInfo implements Serializable {

    private int catId;
    private String catName;

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

}
