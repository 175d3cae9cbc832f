package com.zenbevio.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.zenbevio.model.BillDetail;
import com.zenbevio.model.PayCallback;
import com.zenbevio.model.PayNotifyRequest;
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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import standin.StandInServer;
import standin.p7.ZenbevioEndpoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Reprinting a paid card order's receipt (ReprintOrder, opened from the receipt screen with the bill): the readers found nearby are listed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReprintOrderTest {
    private StandInServer standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandInServer(0).start(new ZenbevioEndpoints());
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

    @Test
    public void theReadersFoundAreListedToPrintTheReceiptAgain() throws Exception {
        JSONArray params = new JSONArray();
        for (int i = 0; i < 29; i++) params.put("");
        params.put(1, "66.00").put(2, "000123").put(7, "6222020000001234").put(14, "M0001").put(17, "G-21");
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
        Intent receipt = null;
        for (int i = 0; i < 300 && receipt == null; i++) {
            idle(10);
            receipt = shadowOf(index).getNextStartedActivity();
        }
        CardConsumeSuccess success = Robolectric.buildActivity(CardConsumeSuccess.class, receipt).setup().get();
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
        // only readers (names starting with M) are listed, each once; choosing one connects it and prints,
        // which needs the reader SDK's native JBIG encoder (not run here)
        ListView list = (ListView) screen.findViewById(ResourceUtil.getViewId(screen, "ll_bind_bt_list"));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(reader, screen.deviceItems.get(0));
    }
}
