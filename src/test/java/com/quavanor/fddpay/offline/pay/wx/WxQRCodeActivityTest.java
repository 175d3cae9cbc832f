package com.quavanor.fddpay.offline.pay.wx;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.fddpay.common.FddPaySDK;
import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.offline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.pay.PayGatewayEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/** The WeChat QR-code screen shows the order's code and, once the payer has paid, shows the result. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WxQRCodeActivityTest {

    @Test
    public void theCodeIsShownAndThePaymentCompletesOnceThePayerPays() throws Exception {
        PayGatewayEndpoints server = new PayGatewayEndpoints();
        server.approve = true; // the payer's payment here is a paid one
        StandInServer standIn = new StandInServer(0).start(server);
        try {
            FddPaySDK.setApiUrl(standIn.baseUrl());
            FddOrder order = new FddOrder();
            order.orderId = "O-3";
            order.subject = "会员";
            order.amount = "8.80";
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WxQRCodeActivity.class).putExtra(FddOrder.TAG, order);
            WxQRCodeActivity screen = Robolectric.buildActivity(WxQRCodeActivity.class, intent).setup().get();
            ImageView code = (ImageView) screen.findViewById(R.id.iv_qr_code);
            waitFor(() -> code.getDrawable() != null);
            assertNotNull(code.getDrawable());
            JSONObject created = server.orders.values().iterator().next();
            assertEquals("O-3", created.getString("orderId"));

            Thread.sleep(2500);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(screen.isFinishing());

            new java.net.URL(standIn.baseUrl() + "/fddpay/pay/" + created.getString("tranId")).openStream().close();
            waitFor(() -> screen.isFinishing());
            assertTrue(screen.isFinishing());
            assertEquals("com.quavanor.fddpay.offline.pay.FddPayResultActivity",
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            standIn.stop();
        }
    }

    /** Loading shown and ended in one go on the main thread leaves no progress dialog up. */
    @Test
    public void aLoadThatEndsAtOnceLeavesNoProgressShowing() throws Exception {
        StandInServer standIn = new StandInServer(0).start(new PayGatewayEndpoints());
        try {
            FddPaySDK.setApiUrl(standIn.baseUrl());
            FddOrder order = new FddOrder();
            order.orderId = "O-4";
            order.subject = "会员";
            order.amount = "8.80";
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WxQRCodeActivity.class).putExtra(FddOrder.TAG, order);
            WxQRCodeActivity screen = Robolectric.buildActivity(WxQRCodeActivity.class, intent).setup().get();
            ImageView code = (ImageView) screen.findViewById(R.id.iv_qr_code);
            waitFor(() -> code.getDrawable() != null);

            screen.setLoadingIndicator(true);
            screen.setLoadingIndicator(false);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            standIn.stop();
        }
    }
}
