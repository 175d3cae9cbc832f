// Stand-in for the gotye IM SDK (not served by any registry): only the members this project calls.
package com.gotye.api;

/** The file of an image or voice message. */
public class GotyeMedia {
    private String path;

    public GotyeMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
