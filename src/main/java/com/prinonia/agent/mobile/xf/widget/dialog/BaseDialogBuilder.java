/*
 * Abstract fluent builder that holds a dialog's content, button label, click listener and
 * cancelable flag; a subclass builds the matching fragment in create().
 * BaseDialogFragment.onCreate writes itself into dialogFragment and reads isCancelable, so
 * closeDialog can later dismiss that fragment without the caller keeping a reference to it.
 */
package com.prinonia.agent.mobile.xf.widget.dialog;

import android.content.Context;
import android.view.View;

public abstract  class BaseDialogBuilder {

    public Context mContext;

    private CharSequence mContent = "";
    private CharSequence mBtnText = "我知道了";
    private View.OnClickListener mBtnOnClickListener;
    private boolean mCancelable = true;
    /** The fragment last shown from this builder: it sets itself here in its onCreate. */
    BaseDialogFragment dialogFragment;

    public BaseDialogBuilder(Context context) {
        this.mContext = context;
    }

    public BaseDialogBuilder setContent(String message) {
        this.mContent = message;
        return this;
    }
    public CharSequence getContent() {
        return mContent;
    }

    public CharSequence getBtnText() {
        return mBtnText;
    }

    /**
     * Label and listener are set together; a null text replaces the default label rather than
     * keeping it.
     */
    public BaseDialogBuilder setBtnOnClickListener(CharSequence text, View.OnClickListener listener) {
        this.mBtnText = text;
        this.mBtnOnClickListener = listener;
        return this;
    }

    public View.OnClickListener getBtnOnClickListener() {
        return mBtnOnClickListener;
    }

    public BaseDialogBuilder setCancelable(boolean cancelable) {
        this.mCancelable = cancelable;
        return this;
    }

    public boolean isCancelable() {
        return mCancelable;
    }

    /**
     * Subclasses return their fragment here; the link back to this builder is made only once that
     * fragment's onCreate runs.
     */
    public abstract BaseDialogFragment create();

    /**
     * Does nothing before the fragment's onCreate has run or once it is no longer added; the
     * state-loss variant lets this run even after the host has saved its state.
     */
    public void closeDialog() {
        if (dialogFragment != null && dialogFragment.isAdded()) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }
}
