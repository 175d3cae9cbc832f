package com.quavanor.app.bean;

import java.io.Serializable;

public class RecommendProgressEntity implements Serializable{

    /**
     * done reads false until set, so the step counts as unfinished.
     */
    public boolean done;//true 当前步骤结束 false 当前步骤未结束
    public String describe; // 步骤描述
    public int index;
}
