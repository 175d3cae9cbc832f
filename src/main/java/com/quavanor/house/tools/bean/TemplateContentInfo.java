package com.quavanor.house.tools.bean;

import java.io.Serializable;

/**
 * One text template for a house title or description; its placeholders are filled from the house.
 */
public class TemplateContentInfo implements Serializable {
    private int id;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
