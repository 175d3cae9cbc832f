package com.quavanor.app.fragment.house;

import android.view.View;

import com.quavanor.app.interfaces.I_dismissView;
import com.quavanor.mobile.agent.R;

/** The commission or reward sheet of the house page closed: the page zooms back from behind it. */
class DialogActionListener implements I_dismissView {

    private final PropertyFragmentWithCore fragment;

    DialogActionListener(PropertyFragmentWithCore fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        View content = fragment.getActivity() == null ? null : fragment.getActivity().findViewById(R.id.ll_property_activity);
        if (content != null) {
            content.clearAnimation();
        }
    }
}
