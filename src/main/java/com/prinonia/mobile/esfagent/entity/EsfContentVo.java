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

    private detail _lcattrs;

    public detail get_lcattrs() {
        return _lcattrs;
    }

    public void set_lcattrs(detail _lcattrs) {
        this._lcattrs = _lcattrs;
    }

    /** The attributes of a message: its text. */
    public static class detail implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
