/*
 * Shows a dialog layout whose logo image, when tapped while agent info is present, removes the
 * dialog. Builder holds the cancelable flag and the agent info and is linked to the fragment in
 * create. If the fragment is built without a builder, onCreateView falls back to a default one
 * that is cancelable and has no agent info, so logo taps then do nothing. Touches on the root are
 * consumed, and taps outside never cancel the dialog.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prinonia.agent.mobile.xf.widget.dialog.DialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.utils.OnClickEventCompat;

public class UploadPhotoDailogFragment extends DialogFragment {


    private Builder builder;

    public UploadPhotoDailogFragment() {
        setStyle(1, R.style.dialog_alert_apptheme);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-argument constructor leaves builder null, so a default builder keeps the reads of
        // builder below from failing.
        if (builder == null) {
            builder = new Builder(inflater.getContext());
        }
        View view = inflater.inflate(R.layout.agent_app_my_rename_mark_1, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.customer_logo);
        imageView.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                if (builder.agentInfoEntity != null) {
                    onMarkLogoClick(builder.agentInfoEntity);
                }
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the root view so it does not reach views
                // beneath it.
                return true;
            }
        });
        setCancelable(builder.cancelable);
        // Outside taps never close the dialog, whatever cancelable is set to.
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    private void onMarkLogoClick(AgentInfoEntity agentInfoEntity) {
        // Removes the fragment in a transaction that tolerates state loss; the agent entity
        // argument is not read here.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    public static class Builder {
        Context context;
        private UploadPhotoDailogFragment dialogFragment;
        boolean cancelable = true;
        AgentInfoEntity agentInfoEntity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }


        public Builder setAgentInfoEntity(AgentInfoEntity agentInfoEntity) {
            this.agentInfoEntity = agentInfoEntity;
            return this;
        }

        public UploadPhotoDailogFragment create() {
            dialogFragment = new UploadPhotoDailogFragment();
            dialogFragment.builder = this;
            return dialogFragment;
        }

        public void closeDialog() {
            // Does nothing before create has run or once the fragment is no longer added.
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismissAllowingStateLoss();
            }
        }
    }
}
