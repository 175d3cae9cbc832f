// Stand-in for the Umeng social share SDK (not served by any registry): only the members this project calls.
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {

    public SinaShareContent() {
    }

    /** A share of the picture. */
    public SinaShareContent(UMImage image) {
        setShareImage(image);
    }
}
