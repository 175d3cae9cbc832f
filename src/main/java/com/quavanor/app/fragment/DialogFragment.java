package com.quavanor.app.fragment;

import android.app.Dialog;
import android.support.v4.app.FragmentManager;

/**
 * The app shell's dialog base: the support library's DialogFragment with the helpers its dialogs
 * call. Showing and closing tolerate a screen that already saved its state.
 */
public class DialogFragment extends android.support.v4.app.DialogFragment {

    /** Shows the dialog under tag; does nothing when no fragment manager is given. */
    public void showDialog(FragmentManager manager, String tag) {
        if (manager == null) {
            return;
        }
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /** Closes the dialog if it is showing. */
    public void dismissDialog() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    public void closeDialog() {
        dismissDialog();
    }

    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public Dialog getCurrentDialog() {
        return getDialog();
    }
}
