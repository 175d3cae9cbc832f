package com.quavanor.fddpay.sdk.cashier;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.quavanor.fddpay.common.FddPaySDK;
import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.common.entity.PayChannel;
import com.quavanor.fddpay.common.pay.FddPayResult;
import com.quavanor.fddpay.sdk.FddPay;
import com.quavanor.fddpay.sdk.R;
import com.quavanor.fddpay.sdk.interfaces.FddPayCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.pay.PayGatewayEndpoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/** The cashier, opened for an order as the caller opens it, lists the order's channels in the server's order. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CashierActivityTest {

    @Test
    public void theCashierListsTheChannelsAndOpensTheChosenOne() throws Exception {
        StandInServer standIn = new StandInServer(0).start(new PayGatewayEndpoints());
        try {
            FddPaySDK.setApiUrl(standIn.baseUrl());
            FddOrder order = new FddOrder();
            order.orderId = "O-2";
            order.subject = "会员";
            order.amount = "30.00";
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            FddPay.getInstance().createFddPayment(host, order, "1,0,5", new FddPayCallback() {
                @Override
                public void onPayDone(FddPayResult result) {
                }
            });
            Intent intent = shadowOf(host).getNextStartedActivity();
            CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, intent).setup().get();

            ListView list = (ListView) cashier.findViewById(R.id.lv);
            waitFor(() -> list.getAdapter().getCount() != 0);
            StringBuilder channels = new StringBuilder();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                channels.append(((PayChannel) list.getAdapter().getItem(i)).channel);
            }
            // the stand-in ranks Alipay's QR code (0) first, WeChat's (1) second; the Alipay app (5) comes last
            assertEquals("015", channels.toString());

            list.performItemClick(null, 1, 1);
            assertEquals("com.quavanor.fddpay.offline.pay.wx.WxQRCodeActivity",
                    shadowOf(cashier).getNextStartedActivity().getComponent().getClassName());
        } finally {
            standIn.stop();
        }
    }
}
