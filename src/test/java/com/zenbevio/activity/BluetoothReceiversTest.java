package com.zenbevio.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbevio.config.SdkPreferences;
import com.zenbevio.model.BillDetail;
import com.zenbevio.model.PayOrder2;
import com.zenbevio.util.ResourceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each reader screen registers its own Bluetooth receiver when it starts a scan; these tests send the system's
 * "discovery finished" broadcast with no reader found, as the adapter would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BluetoothReceiversTest {
    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        PayOrder2 account = new PayOrder2(); // bound to a reader whose address is not known yet
        account.bindType = "1";
        account.mposId = "M36-09";
        account.posMac = "";
        account.userLogin = "shop01";
        SdkPreferences.saveAccount(RuntimeEnvironment.getApplication(), account);
    }

    private static void scanEnds(Activity screen) {
        screen.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, String id) {
        return ((TextView) screen.findViewById(ResourceUtil.getViewId(screen, id))).getText().toString();
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void assertNotFoundDialog(Activity screen, Dialog dialog) {
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), screen.getString(ResourceUtil.getStringId(screen, "ll_swiping_nobt_find"))));
    }

    @Test
    public void bindingAReaderThatIsNotFoundSaysSo() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BindBlueTooth.class)
                .putExtra("COME_TYPE", "1").putExtra("TRADE_ORDER", "G-30").putExtra("TRADE_MONEY", "9.90");
        BindBlueTooth screen = Robolectric.buildActivity(BindBlueTooth.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        scanEnds(screen);
        assertEquals(screen.getString(ResourceUtil.getStringId(screen, "ll_bind_bt_no_bt")), text(screen, "ll_bind_bt_text"));
        assertTrue(screen.findViewById(ResourceUtil.getViewId(screen, "ll_bind_bt_button")).isEnabled());
    }

    @Test
    public void leavingTheBindingScreenDuringTheSearchReleasesItsReceiver() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BindBlueTooth.class)
                .putExtra("COME_TYPE", "1").putExtra("TRADE_ORDER", "G-36").putExtra("TRADE_MONEY", "9.90");
        ActivityController<BindBlueTooth> controller = Robolectric.buildActivity(BindBlueTooth.class, start).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        controller.destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(w -> w.getBroadcastReceiver() instanceof BindBlueToothReceiver));
    }

    @Test
    public void reprintingWithNoReaderNearbySaysSo() {
        BillDetail bill = new BillDetail();
        bill.orderNo = "G-31";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ReprintOrder.class).putExtra("newbillDetails", bill);
        ReprintOrder screen = Robolectric.buildActivity(ReprintOrder.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        scanEnds(screen);
        assertEquals(screen.getString(ResourceUtil.getStringId(screen, "ll_bind_bt_no_bt")), text(screen, "ll_bind_bt_text"));
        assertTrue(screen.findViewById(ResourceUtil.getViewId(screen, "ll_bind_bt_button")).isEnabled());
    }

    @Test
    public void swipingOffersToSearchAgainWhenTheReaderIsNotFound() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SwipingCard.class)
                .putExtra("SWIP_MONEY", "9.90").putExtra("SWIP_ORDER", "G-32");
        SwipingCard screen = Robolectric.buildActivity(SwipingCard.class, start).setup().get();
        scanEnds(screen);
        assertNotFoundDialog(screen, screen.alertDialog);
    }

    @Test
    public void applePayOffersToSearchAgainWhenTheReaderIsNotFound() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SwipingCardNFC.class)
                .putExtra("SWIP_MONEY", "9.90").putExtra("SWIP_ORDER", "G-33").putExtra("SWIPNFC_TYPE", "7");
        SwipingCardNFC screen = Robolectric.buildActivity(SwipingCardNFC.class, start).setup().get();
        scanEnds(screen);
        assertNotFoundDialog(screen, screen.dialog);
    }

    @Test
    public void leavingApplePayByBackDuringTheSearchClosesTheScreen() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SwipingCardNFC.class)
                .putExtra("SWIP_MONEY", "9.90").putExtra("SWIP_ORDER", "G-35").putExtra("SWIPNFC_TYPE", "7");
        ActivityController<SwipingCardNFC> controller = Robolectric.buildActivity(SwipingCardNFC.class, start).setup();
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.destroy();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theQrCodeScreenOffersToSearchAgainWhenTheReaderIsNotFound() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CasherQrCode.class)
                .putExtra("QRCODE_URL", "P1").putExtra("QRCODE_MONEY", "9.90").putExtra("QRCODE_BILLNO", "G-34").putExtra("QRCODE_COMETYPE", "2");
        CasherQrCode screen = Robolectric.buildActivity(CasherQrCode.class, start).setup().get();
        scanEnds(screen);
        assertNotFoundDialog(screen, screen.posDialog);
    }
}
