/*
 * Holds the settings shared by simple dialogs for subclasses whose build() creates the matching
 * fragment: title, message, one button's text and listener, and whether the dialog can be
 * cancelled. Setters return this for chaining. The defaults are a cancelable dialog, an empty
 * title, the button text 我知道了 and no message.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.view.View;

import com.quavanor.app.fragment.base.BaseDialogFragment;

/**
 * 弹窗基类
 *
 */
public abstract class BaseDialogBuilder {

    protected Context context;
    private boolean cancelable;
    private CharSequence title, buttonText, message;
    private View.OnClickListener clickListener;
    private BaseDialogFragment fragment;

    public BaseDialogBuilder(Context context) {
        this.context = context;
        cancelable = true;
        title = "";
        buttonText = "我知道了";
    }

    /**
     * Base setters return BaseDialogBuilder, so in a chain any subclass-specific setter has to
     * come before them, or the result needs a cast back to the subclass.
     */
    public BaseDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getButtonText() {
        return buttonText;
    }

    /**
     * Stores the text and the listener together; a null listener leaves getClickListener returning
     * null, which CreditDialogFragment checks before calling it.
     */
    public BaseDialogBuilder setButton(CharSequence buttonText, View.OnClickListener clickListener) {
        this.buttonText = buttonText;
        this.clickListener = clickListener;
        return this;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /** The same listener under the name the older dialogs read. */
    public View.OnClickListener getButtonListener() {
        return clickListener;
    }

    /** The body text of the dialog. */
    public BaseDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public CharSequence getMessage() {
        return message;
    }

    public BaseDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public abstract BaseDialogFragment build();

    public void show() {
        if (fragment != null && fragment.isAdded()) {
            fragment.dismissDialog();
        }
    }
}
