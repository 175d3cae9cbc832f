/*
 * Presents a bottom-anchored, full-width dialog listing brokers passed in through its arguments.
 * Tapping a broker reports it to the registered OnBrokerSelectedListener and then closes the
 * dialog. The cancel text also closes it, and so does a touch outside the dialog.
 */
package com.quavanor.app.fddmvp.fragment.customer;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavanor.app.bean.BrokerEntity;
import com.quavanor.app.fddmvp.adapter.SelectBrokerAdapter;
import com.quavanor.mobile.agent.R;

import java.util.List;

public class BrokerSelectDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Argument key under which callers must store a Serializable List of BrokerEntity before the
     * dialog is created.
     */
    public static final String EXTRA_BROKERS = "bundle_extra";

    private List<BrokerEntity> brokers;
    private RecyclerView brokerRecycler;
    private TextView cancelView;
    private OnBrokerSelectedListener listener;

    public void setOnBrokerSelectedListener(OnBrokerSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before onCreate runs; the list is read once here and later used by
        // setupBrokerList.
        brokers = (List<BrokerEntity>) getArguments().getSerializable(EXTRA_BROKERS);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.BottomSelectDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_broker_select);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity combined with match-parent width pins the dialog as a sheet along the
        // bottom edge.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // Views are looked up on the dialog's own content view; setupBrokerList needs both to be
        // present.
        brokerRecycler = (RecyclerView) dialog.findViewById(R.id.rv_brokers);
        cancelView = (TextView) dialog.findViewById(R.id.tv_cancel);
        setupBrokerList();

        return dialog;
    }

    private void setupBrokerList() {
        // With a null broker list nothing is bound, not even the cancel handler, so only an
        // outside touch closes the dialog.
        if (brokers != null) {
            final SelectBrokerAdapter adapter = new SelectBrokerAdapter(getActivity(), brokers);
            brokerRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            brokerRecycler.setItemAnimator(new DefaultItemAnimator());
            brokerRecycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new SelectBrokerAdapter.OnItemClickListener() {
                @Override
                public void onClick(BrokerEntity broker) {
                    // If no listener has been registered, a tap neither reports the broker nor
                    // dismisses the dialog.
                    if (listener != null) {
                        listener.onBrokerSelected(broker);
                        dismiss(); // 关闭弹窗
                    }
                }
            });

            cancelView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        dismiss(); // 关闭弹窗
    }

    public interface OnBrokerSelectedListener {
        void onBrokerSelected(BrokerEntity broker);
    }

}
