package com.prinonia.agent.mobile.xf.widget.dialog;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * A DialogFragment that can be shown and dismissed after its host saved its state (the
 * transaction is committed allowing state loss) and is not added twice.
 */
public class DialogFragment extends android.support.v4.app.DialogFragment {

    @Override
    public void show(FragmentManager manager, String tag) {
        if (isAdded()) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
