package com.quavanor.app.fddmvp.fragment.customer;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quavanor.app.bean.BrokerEntity;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The broker picker at the bottom of the customer screens: rows, picking a broker, picking without a listener. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BrokerSelectDialogFragmentTest {

    private final BrokerEntity[] picked = new BrokerEntity[1];

    private BrokerSelectDialogFragment show(boolean withListener, String... names) {
        ArrayList<BrokerEntity> brokers = new ArrayList<>();
        for (String n : names) {
            BrokerEntity b = new BrokerEntity();
            b.name = n;
            b.mobile = "1380000" + brokers.size();
            brokers.add(b);
        }
        Bundle args = new Bundle();
        args.putSerializable(BrokerSelectDialogFragment.EXTRA_BROKERS, brokers);
        BrokerSelectDialogFragment dialog = new BrokerSelectDialogFragment();
        dialog.setArguments(args);
        if (withListener) {
            dialog.setOnBrokerSelectedListener(broker -> picked[0] = broker);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(host.getSupportFragmentManager(), "brokers");
        host.getSupportFragmentManager().executePendingTransactions();
        RecyclerView list = dialog.getDialog().findViewById(R.id.rv_brokers);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static TextView row(BrokerSelectDialogFragment dialog, int i) {
        RecyclerView list = dialog.getDialog().findViewById(R.id.rv_brokers);
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_agent_info);
    }

    @Test
    public void pickingABrokerReportsItAndCloses() {
        BrokerSelectDialogFragment dialog = show(true, "王芳", "李强");
        assertEquals("李强  13800001", row(dialog, 1).getText().toString());

        row(dialog, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("李强", picked[0].name);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void withoutListenerATapKeepsTheDialogOpen() {
        BrokerSelectDialogFragment dialog = show(false, "王芳");
        row(dialog, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(picked[0]);
        assertTrue(dialog.isAdded());
    }

    @Test
    public void cancelCloses() {
        BrokerSelectDialogFragment dialog = show(true, "王芳");
        dialog.getDialog().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertSame(null, picked[0]);
    }
}
