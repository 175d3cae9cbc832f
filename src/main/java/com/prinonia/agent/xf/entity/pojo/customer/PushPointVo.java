/*
 * Value object extending BaseVo that pairs a score string with a content string; the no-argument
 * constructor leaves both null.
 */
package com.prinonia.agent.xf.entity.pojo.customer;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

public class PushPointVo extends BaseVo {
    private static final long serialVersionUID = 1L;

    public String score;
    public String conent;

    public PushPointVo() {
    }

    public PushPointVo(String score, String conent) {
        this.score = score;
        this.conent = conent;
    }
}
