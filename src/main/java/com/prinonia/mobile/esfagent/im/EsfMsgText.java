package com.prinonia.mobile.esfagent.im;

import com.google.gson.annotations.SerializedName;

/**
 * The picture-and-text IM message: its attributes (_lcattrs) carry a title, content, image_url and
 * btns, the buttons under the text; the holder reads the first button.
 */
public class EsfMsgText {

    /** A button of the message: its text and the link it opens. */
    public static class Button {
        @SerializedName("btnText")
        private String btnText;
        @SerializedName("btnUrl")
        private String btnUrl;

        public String getBtnText() {
            return btnText;
        }

        public String getBtnUrl() {
            return btnUrl;
        }
    }
}
