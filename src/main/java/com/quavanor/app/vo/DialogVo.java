/*
 * Describes a two-button dialog: text, title, and for each button a label, an action and a
 * parameter. It can be built from values or from a dialog response, and the same instance can be
 * refilled from a response with setDialogVo.
 */
package com.quavanor.app.vo;

import com.quavanor.api.protocol.DialogResponse;

public class DialogVo {

    public String text;
    public String title;

    public String leftBtn;
    public String leftAction;
    public String leftParam;

    public String rightBtn;
    public String rightAction;
    public String rightParam;

    /**
     * Assigns all eight fields from the arguments in the order they are given.
     */
    public DialogVo(String text, String title, String leftBtn, String leftAction, String leftParam, String rightBtn, String rightAction, String rightParam) {
        super();
        this.text = text;
        this.title = title;

        this.leftBtn = leftBtn;
        this.leftAction = leftAction;
        this.leftParam = leftParam;

        this.leftBtn = leftBtn;

        this.rightBtn = rightBtn;
        this.rightAction = rightAction;
        this.rightParam = rightParam;
    }

    /**
     * Copies every field from the response dialog; this matches setDialogVo.
     */
    public DialogVo(DialogResponse.Result.Dialog d) {
        super();
        this.text = d.getText();
        this.title = d.getTitle();

        this.leftBtn = d.getLeftBtn();
        this.leftAction = d.getLeftAction();
        this.leftParam = d.getLeftParam();

        this.rightBtn = d.getRightBtn();
        this.rightAction = d.getRightAction();
        this.rightParam = d.getRightParam();
    }

    /**
     * Overwrites all eight fields on an existing instance, so the same object can show a new
     * dialog.
     */
    public void setDialogVo(DialogResponse.Result.Dialog d) {
        this.text = d.getText();
        this.title = d.getTitle();

        this.leftBtn = d.getLeftBtn();
        this.leftAction = d.getLeftAction();
        this.leftParam = d.getLeftParam();

        this.rightBtn = d.getRightBtn();
        this.rightAction = d.getRightAction();
        this.rightParam = d.getRightParam();
    }
}
