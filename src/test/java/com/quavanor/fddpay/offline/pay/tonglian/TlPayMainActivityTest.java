package com.quavanor.fddpay.offline.pay.tonglian;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.landicorp.mpos.allinpay.reader.AIPReader;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners;
import com.landicorp.mpos.allinpay.reader.model.AIPDeviceInfo;
import com.norvedex.core.model.AipGlobalParams;
import com.quavanor.fddpay.offline.entity.TLOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.p7.AipTradeEndpoints;
import standin.p7.MemberEndpoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying by card with the simulated reader: the screen logs the reader's user in at the member
 * server, signs the terminal in and runs the purchase with the card the reader is given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TlPayMainActivityTest {
    private StandInServer standIn;

    @After
    public void tearDown() {
        System.clearProperty("aip.member.server");
        System.clearProperty("aip.trade.server");
        System.clearProperty("aip.trade.port");
        AIPReader.presentCard(null, null, null);
        AIPReader.supportElecSign = false;
        standIn.stop();
    }

    @Test
    public void theSwipedCardPaysTheOrder() throws Exception {
        System.setProperty("aip.trade.port", "0");
        AipTradeEndpoints trade = new AipTradeEndpoints();
        standIn = new StandInServer(0).start(new MemberEndpoints(), trade);
        System.setProperty("aip.member.server", standIn.baseUrl());
        System.setProperty("aip.trade.server", "127.0.0.1:" + trade.getPort());
        AipGlobalParams.isTradeProcess = false;
        AipGlobalParams.TERMLOGINFLAG = 0;
        AIPReader.presentCard(AIPReaderListeners.CardType.MAGNETIC_CARD, "6222000011113333", "6222000011113333=2512");
        AIPReader.pin = "123456";
        // a reader that takes the signature on its own pad (the app's JBIG encoder is native code)
        AIPReader.supportElecSign = true;

        TLOrder order = new TLOrder();
        order.userName = "shop01";
        order.password = "123456";
        order.priceGoods = "12.50";
        order.outsideToodsorder = "O-9";
        order.usrPhone = "13800000000";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TlPayMainActivity.class)
                .putExtra("vo", new AIPDeviceInfo("M35", "00:11:22:33:44:55")).putExtra(TLOrder.TAG, order);
        TlPayMainActivity screen = Robolectric.buildActivity(TlPayMainActivity.class, intent).setup().get();

        for (int i = 0; i < 1000 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, trade.trades.size());
        JSONObject sent = trade.trades.get(0);
        assertEquals(927, sent.getIntValue("trans_type"));
        assertEquals("6222000011113333", sent.getString("pan"));
        assertEquals("000000001250", sent.getString("amount"));
        assertEquals("13800000000", sent.getString("sms_telephone"));
        assertEquals(TlPayProcessActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
