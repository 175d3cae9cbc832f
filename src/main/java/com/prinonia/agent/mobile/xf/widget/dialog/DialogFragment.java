package com.prinonia.agent.mobile.xf.widget.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * A DialogFragment that can be shown and dismissed after its host saved its state (the
 * transaction is committed allowing state loss) and is not added twice.
 */
public class DialogFragment extends android.support.v4.app.DialogFragment {

    /** Set by show until the fragment is attached, so a second show before then adds nothing. */
    private boolean mAddPending;

    @Override
    public void show(FragmentManager manager, String tag) {
        if (isAdded() || mAddPending) {
            return;
        }
        mAddPending = true;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mAddPending = false;
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
