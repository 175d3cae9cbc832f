package com.prinonia.agent.xf.ui.customer.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.customer.BrokerEntity;
import com.prinonia.agent.xf.ui.customer.adapter.SelectBrokerAdapter;

import java.util.List;

/**
 * Bottom dialog listing the brokers passed in the arguments under "bundle_extra"; a tap on one
 * reports it to the listener and closes the dialog, the cancel text just closes it.
 */
public class BrokerSelectDialogFragment extends DialogFragment {

    public static final String EXTRA_BROKERS = "bundle_extra";

    private OnBrokerSelectedListener listener;

    public void setOnSelectedListener(OnBrokerSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomSelectDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_broker_select);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        List<BrokerEntity> brokers = getArguments() == null ? null
                : (List<BrokerEntity>) getArguments().getSerializable(EXTRA_BROKERS);
        RecyclerView recycler = (RecyclerView) dialog.findViewById(R.id.rv_brokers);
        if (brokers != null && recycler != null) {
            SelectBrokerAdapter adapter = new SelectBrokerAdapter(getActivity(), brokers);
            recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new SelectBrokerAdapter.OnItemClickListener() {
                @Override
                public void onClick(BrokerEntity broker) {
                    if (listener != null) {
                        listener.selectBroker(broker);
                    }
                    dismiss();
                }
            });
        }
        View cancel = dialog.findViewById(R.id.tv_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return dialog;
    }

    public interface OnBrokerSelectedListener {
        void selectBroker(BrokerEntity brokerEntity);
    }
}
