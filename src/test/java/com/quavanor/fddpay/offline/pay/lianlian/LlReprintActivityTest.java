package com.quavanor.fddpay.offline.pay.lianlian;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.fddpay.common.FddPaySDK;
import com.quavanor.fddpay.common.widget.TitleBar;
import com.quavanor.fddpay.offline.R;
import com.quavanor.fddpay.sdk.FddPay;
import com.quavanor.fddpay.offline.pay.lianlian.FddReprintCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URL;

import standin.StandInServer;
import standin.pay.PayGatewayEndpoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/** Reprinting Lianlian receipts (LlReprintActivity): the payer's phone number finds the paid orders to reprint. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LlReprintActivityTest {

    @Test
    public void aPhoneNumberListsItsPaidOrders() throws Exception {
        PayGatewayEndpoints gateway = new PayGatewayEndpoints();
        gateway.approve = true; // the payer's payment here is a paid one
        StandInServer standIn = new StandInServer(0).start(gateway);
        try {
            FddPaySDK.setApiUrl(standIn.baseUrl());
            new URL(standIn.baseUrl() + "/payservice/payGateway.htm?amount=20.00&orderId=O-41&subject=%E4%BC%9A%E5%91%98&bankChannel=5&mobile=13800000001").openStream().close();
            new URL(standIn.baseUrl() + "/fddpay/pay/T1").openStream().close();
            final String[] searched = new String[1];
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            FddPay.getInstance().llReprint(host, new FddReprintCallback() {
                @Override
                public void onSearch(String key) {
                    searched[0] = key;
                }
            });
            LlReprintActivity screen = Robolectric.buildActivity(LlReprintActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

            ((EditText) screen.findViewById(R.id.et_search)).setText("13800000001");
            ((TitleBar) screen.findViewById(R.id.title_bar)).getRightContainer().performClick(); // search
            ListView list = (ListView) screen.findViewById(R.id.list_view);
            waitFor(() -> list.getAdapter().getCount() != 0);
            assertEquals("13800000001", searched[0]);
            assertEquals(1, list.getAdapter().getCount());
            View row = list.getAdapter().getView(0, null, list);
            assertEquals("T1", ((TextView) row.findViewById(R.id.tv_reprint_tran_id)).getText().toString());
            assertEquals("20.00", ((TextView) row.findViewById(R.id.tv_reprint_amount)).getText().toString());
            assertEquals(View.GONE, screen.findViewById(R.id.tv_empty).getVisibility());
        } finally {
            standIn.stop();
        }
    }
}
