package com.prinonia.mobile.esfagent.database;

import java.io.Serializable;

/**
 * LocalImageFile: the fields that the screens read and write (JSON names as the fields).
 */
public class LocalImageFile implements Serializable {

    private String url;
    private String originalUri;
    private boolean selected;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOriginalUri() {
        return originalUri;
    }

    public void setOriginalUri(String originalUri) {
        this.originalUri = originalUri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
