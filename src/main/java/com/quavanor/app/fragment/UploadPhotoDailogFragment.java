/*
 * Dialog fragment showing a layout with a logo. Tapping the logo closes the dialog and opens the
 * user info screen, but only when the builder carries agent info. Builder collects the settings,
 * creates the fragment, links itself into it, and keeps the fragment so it can dismiss it later.
 */
package com.quavanor.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavanor.app.fddmvp.activity.my.UserInfoActivity;
import com.quavanor.app.fddmvp.bean.AgentInfoEntity;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.mobile.agent.R;

/**
 * Dialog whose logo opens the user info screen. builder is set by Builder.build; when the system
 * recreates the dialog, onCreateView uses a default one, so instances should come from Builder.
 */
public class UploadPhotoDailogFragment extends DialogFragment {

    private Builder builder;

    public UploadPhotoDailogFragment() {
        setStyle(1, R.style.dialog_alert_apptheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without agent info, a default builder leaves logo taps with no effect, and cancelable
        // stays true.
        if (builder == null) {
            builder = new Builder(inflater.getContext());
        }
        View v = inflater.inflate(R.layout.agent_app_my_rename_mark_1, container, false);
        ImageView logoView = (ImageView) v.findViewById(R.id.customer_logo);
        logoView.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                if (builder.agentInfo != null) {
                    dismissAndOpenUserInfo(builder.agentInfo);
                }
            }
        });
        // Consumes every touch on the content so that it does not pass through to views beneath.
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // click dialog won't dismiss
                return true;
            }
        });
        // The builder decides whether the back key cancels. A touch outside never does.
        setCancelable(builder.cancelable);
        getDialog().setCanceledOnTouchOutside(false);
        return v;
    }

    private void dismissAndOpenUserInfo(AgentInfoEntity agent) {
        // Removal uses commitAllowingStateLoss, so it still goes through if the host's state has
        // already been saved, but it may be lost on restore.
        getFragmentManager().beginTransaction()
                .remove(this)
                .commitAllowingStateLoss();

        // The launch uses the builder's context. For a default builder, that is the inflater's
        // context.
        UserInfoActivity.launch(builder.context, 0);
    }

    public static class Builder {
        Context context;
        boolean cancelable = true;
        private UploadPhotoDailogFragment dialogFragment;
        AgentInfoEntity agentInfo;
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setAgentInfo(AgentInfoEntity agent) {
            this.agentInfo = agent;
            return this;
        }

        /**
         * Each call creates a new fragment and replaces the stored one, so dismiss affects only
         * the most recent build.
         */
        public UploadPhotoDailogFragment build() {
            dialogFragment = new UploadPhotoDailogFragment();
            dialogFragment.builder = this;
            return dialogFragment;
        }
        public void dismiss() {
            // Does nothing if nothing was built or if the fragment is not attached.
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
        }
    }
}
