package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfContentVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfContentVo implements Serializable {

    private int _lctype;

    public int get_lctype() {
        return _lctype;
    }

    public void set_lctype(int _lctype) {
        this._lctype = _lctype;
    }
}
