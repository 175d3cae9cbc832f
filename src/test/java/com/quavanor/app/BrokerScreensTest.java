package com.quavanor.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.shell.MyEndpoints;

import static com.quavanor.app.ShellScreens.signIn;
import static com.quavanor.app.ShellScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A broker's details (with the flowers and eggs of his clients) and the reason of a flower or an egg. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BrokerScreensTest {

    private final MyEndpoints my = new MyEndpoints();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0).start(my);
        signIn(server);
        com.prinonia.agent.xf.XfStandIn.pointAt(server); // the evaluation is a new-house call (ServiceApi.gradeBroker)
    }

    @After
    public void stop() {
        server.stop();
    }

    private static Intent open(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("brokerId", 77L);
    }

    @Test
    public void reasonIsRequiredThenTheEggIsSent() throws Exception {
        BrokerReasonActivity screen = Robolectric.buildActivity(BrokerReasonActivity.class,
                open(BrokerReasonActivity.class).putExtra("requestCode", 1).putExtra("orderId", "A100")).setup().get();
        screen.findViewById(R.id.right).performClick();
        assertEquals("请填写理由", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.edit)).setText("迟到半小时");
        assertEquals("5", ((TextView) screen.findViewById(R.id.txt_count)).getText().toString());
        screen.findViewById(R.id.right).performClick();
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("EGG", my.evaluations.get(0).getString("type"));
        assertEquals(77, my.evaluations.get(0).getIntValue("brokerId"));
    }

    /** An order's broker is evaluated once: the server refuses a second evaluation and the screen stays. */
    @Test
    public void secondEvaluationOfAnOrderIsRefused() throws Exception {
        my.evaluations.add(JSON.parseObject("{\"brokerId\":77,\"orderId\":\"A100\",\"type\":\"FLOWER\",\"reason\":\"耐心\"}"));
        BrokerReasonActivity screen = Robolectric.buildActivity(BrokerReasonActivity.class,
                open(BrokerReasonActivity.class).putExtra("orderId", "A100")).setup().get();
        ((EditText) screen.findViewById(R.id.edit)).setText("再送一朵");
        screen.findViewById(R.id.right).performClick();
        ShellScreens.settle();
        assertFalse(screen.isFinishing());
        assertEquals(1, my.evaluations.size());
    }

    @Test
    public void brokerDetailsCountFlowersAndCallHim() throws Exception {
        my.brokers.put("77", JSON.parseObject("{\"name\":\"李四\",\"mobile\":\"13800000000\",\"storeName\":\"滨江店\",\"services\":[\"带看\",\"签约\"]}"));
        my.evaluations.add(JSON.parseObject("{\"brokerId\":77,\"orderId\":\"A1\",\"type\":\"FLOWER\",\"reason\":\"耐心\"}"));
        BrokerServicesActivity screen = Robolectric.buildActivity(BrokerServicesActivity.class, open(BrokerServicesActivity.class)).setup().get();
        waitFor(() -> screen.callIcon.getVisibility() == View.VISIBLE);
        BrokerServicesFragment broker = (BrokerServicesFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_broker_container);
        assertEquals("李四 · 滨江店\n服务：带看、签约\n鲜花 1  鸡蛋 0", broker.infoView.getText().toString());

        screen.callIcon.performClick();
        assertEquals("tel:13800000000", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
