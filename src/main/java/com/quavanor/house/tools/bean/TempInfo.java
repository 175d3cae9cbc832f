package com.quavanor.house.tools.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A named group of text templates.
 */
public class TempInfo implements Serializable {
    private int id;
    private String templateName;
    private List<TemplateContentInfo> templateContent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public List<TemplateContentInfo> getTemplateContent() {
        return templateContent;
    }

    public void setTemplateContent(List<TemplateContentInfo> templateContent) {
        this.templateContent = templateContent;
    }
}
