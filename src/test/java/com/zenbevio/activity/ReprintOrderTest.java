package com.zenbevio.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ListView;

import com.landi.android.mpos.reader.LandiMPos;
import com.landicorp.android.mposcomm.bitmap.JBigUtil;
import com.zenbevio.config.SdkPreferences;
import com.zenbevio.model.BillDetail;
import com.zenbevio.model.PayCallback;
import com.zenbevio.model.PayNotifyRequest;
import com.zenbevio.model.PayOrder2;
import com.zenbevio.trans.BaseTask;
import com.zenbevio.util.PayCallbackFactory;
import com.zenbevio.util.ResourceUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;

import javax.imageio.ImageIO;

import standin.StandInServer;
import standin.pay.ZenbevioEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/**
 * Reprinting a paid card order's receipt (ReprintOrder, opened from the receipt screen with the bill): the readers
 * found nearby are listed; choosing one prints the bill with the signature JBIG-encoded (native landijbig, built by
 * build/native.sh; the JVM needs -Djava.library.path pointing at it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReprintOrderTest {
    private StandInServer standIn;

    @Before
    public void setUp() throws Exception {
        LandiMPos.reset();
        ZenbevioEndpoints server = new ZenbevioEndpoints();
        server.approve = true; // the card trades here are paid ones
        standIn = new StandInServer(0).start(server);
        BaseTask.serverUrl = standIn.baseUrl() + "/zenbevio/";
    }

    @After
    public void tearDown() {
        BaseTask.serverUrl = System.getProperty("zenbevio.server", "http://127.0.0.1:8090/zenbevio/");
        standIn.stop();
    }

    private static void idle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(2);
        }
    }

    /** The customer's signature as the bill keeps it (PNG, Base64): 40 x 16, white with a black stroke on the diagonal x == 2y. */
    private static String signature() throws Exception {
        BufferedImage sign = new BufferedImage(40, 16, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 16; y++) for (int x = 0; x < 40; x++) sign.setRGB(x, y, x == 2 * y ? 0 : 0xFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(sign, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** The slip the reader printed: the bill's lines, then the signature as a JBIG image that decodes back to it. */
    private static ArrayList<?> printedSlip() throws Exception {
        waitFor(() -> !LandiMPos.printed.isEmpty(), () -> idle(10));
        ArrayList<?> slip = (ArrayList<?>) LandiMPos.printed.get(0);
        // BIE header: width padded to 64, height 16
        byte[] jbig = (byte[]) slip.get(slip.size() - 1);
        assertEquals(64, java.nio.ByteBuffer.wrap(jbig, 4, 4).getInt());
        assertEquals(16, java.nio.ByteBuffer.wrap(jbig, 8, 4).getInt());
        // decoded as the reader's signature decoding does
        Bitmap back = JBigUtil.JBIGDecompressReverse(jbig);
        assertEquals(64, back.getWidth());
        assertEquals(16, back.getHeight());
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 64; x++) {
                assertEquals(x + "," + y, x == 2 * y ? Color.BLACK : Color.WHITE, back.getPixel(x, y));
            }
        }
        return slip;
    }

    @Test
    public void theReceiptOfACardPaymentPrintsOnTheReaderWithTheSignature() throws Exception {
        // the account prints on its own reader (posIdSource 1: the account's posId)
        SdkPreferences.saveAccount(RuntimeEnvironment.getApplication(), PayOrder2.fromJson(new JSONObject()
                .put("pos_id_source", "1").put("pos_id", "00:11:22:33:44:77").put("print_enabled", "1")));
        BillDetail bill = new BillDetail();
        bill.orderNo = "G-22";
        bill.amount = "66.00";
        bill.signData = signature();
        Intent receipt = new Intent(RuntimeEnvironment.getApplication(), CardConsumeSuccess.class)
                .putExtra("REPRINT_OR_PRINT", "PRINT_PRINT").putExtra("newbillDetails", bill);
        CardConsumeSuccess success = Robolectric.buildActivity(CardConsumeSuccess.class, receipt).setup().get();
        success.findViewById(ResourceUtil.getViewId(success, "ll_card_print_button")).performClick();
        assertTrue(printedSlip().contains("订单号:G-22"));
    }

    @Test
    public void theReadersFoundAreListedToPrintTheReceiptAgain() throws Exception {
        JSONArray params = new JSONArray();
        for (int i = 0; i < 29; i++) params.put("");
        params.put(1, "66.00").put(2, "000123").put(7, "6222020000001234").put(14, "M0001").put(17, "G-21");
        params.put(28, signature());
        HttpURLConnection c = (HttpURLConnection) new URL(BaseTask.serverUrl + "consume").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("params", params).toString().getBytes("UTF-8"));
        }
        c.getInputStream().close();
        PayNotifyRequest request = new PayNotifyRequest();
        request.oidGoodsOrder = "G-21";
        request.extendInfo = "";
        PayCallback session = new PayCallback(request, null);
        PayCallbackFactory.register(91, session);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("CallingPid", 91);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, start).setup().get();
        Intent[] receipt = {null};
        waitFor(() -> (receipt[0] = shadowOf(index).getNextStartedActivity()) != null, () -> idle(10));
        CardConsumeSuccess success = Robolectric.buildActivity(CardConsumeSuccess.class, receipt[0]).setup().get();
        success.findViewById(ResourceUtil.getViewId(success, "ll_card_print_button")).performClick();
        Intent reprint = shadowOf(success).getNextStartedActivity();
        assertEquals(ReprintOrder.class.getName(), reprint.getComponent().getClassName());
        assertEquals("G-21", ((BillDetail) reprint.getSerializableExtra("newbillDetails")).orderNo);

        ReprintOrder screen = Robolectric.buildActivity(ReprintOrder.class, reprint).setup().get();
        idle(2100);
        BluetoothDevice reader = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:77");
        shadowOf(reader).setName("M36-02");
        BluetoothDevice phone = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:78");
        shadowOf(phone).setName("Phone");
        for (BluetoothDevice found : new BluetoothDevice[]{reader, phone, reader}) {
            screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        }
        idle(10);
        // only readers (names starting with M) are listed, each once; choosing one connects it and prints
        ListView list = (ListView) screen.findViewById(ResourceUtil.getViewId(screen, "ll_bind_bt_list"));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(reader, screen.deviceItems.get(0));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        assertTrue(printedSlip().contains("订单号:G-21"));
    }

    @Test
    public void aPhoneWithoutBluetoothClosesTheScreen() throws Exception {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ReprintOrder.class).putExtra("newbillDetails", new BillDetail());
        ReprintOrder screen = Robolectric.buildActivity(ReprintOrder.class, start).setup().get();
        idle(2100);
        assertTrue(screen.isFinishing());
    }
}
