/*
 * Holds the contact text, phone and email for an about page, plus a list of entries, each carrying
 * display text with an action and its parameter.
 */
package com.quavanor.app.vo;

import java.io.Serializable;
import java.util.List;

public class AboutUsVo extends BaseVo {
    private static final long serialVersionUID = 1L;
    public String mAbout;
    public String mPhone;
    public String mEmail;
    public List<ItemVo> item;

    public static class ItemVo implements Serializable {
        private static final long serialVersionUID = 1L;
        public String text;
        public String action;
        public String param;
    }
}
