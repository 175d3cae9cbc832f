/*
 * Plain holder for the texts of a dialog: title, message, hint, tip and button labels, all
 * optional strings with no defaults, checks or logic beyond getters and setters.
 */
package com.quavanor.biz.dto.agent;

/**
 * positiveText/negativeText and confirmText/cancelText are independent fields; nothing derives one
 * pair from the other, so callers choose which to fill.
 */
public class Dialog {

    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private String hint;
    private String tip;
    private String cancelText;
    private String confirmText;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }
}
