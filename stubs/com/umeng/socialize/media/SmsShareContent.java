// Stand-in for the Umeng social share SDK (not served by any registry): only the members this project calls.
package com.umeng.socialize.media;

public class SmsShareContent extends BaseShareContent {

    public SmsShareContent() {
    }

    /** A share of the picture. */
    public SmsShareContent(UMImage image) {
        setShareImage(image);
    }
}
