package com.quavanor.app.server;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.quavanor.app.StartServerActivity;
import com.quavanor.app.vo.PushVo;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A customer's call push opens the start-server screen, which starts the call service; it shows the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CustomerCallServiceTest {
    @Test
    public void aCallPushShowsTheCallerWithTheirNumber() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();
        PushVo vo = new PushVo();
        vo.content = "客户来电";
        vo.cusName = "王先生";
        vo.cusPhone = "13800000001";
        Robolectric.buildActivity(StartServerActivity.class, new Intent(app, StartServerActivity.class).putExtra("pushvo", vo)).setup();

        Intent started = shadowOf(app).getNextStartedService();
        ResolveInfo service = app.getPackageManager().resolveService(started, 0);
        assertEquals(CustomerCallService.class.getName(), service.serviceInfo.name);
        Robolectric.buildService(CustomerCallService.class, started).create().startCommand(0, 1);

        Dialog caller = ShadowDialog.getLatestDialog();
        assertEquals("客户来电", ((TextView) caller.findViewById(R.id.call_title_tag)).getText().toString());
        assertEquals("王先生", ((TextView) caller.findViewById(R.id.call_name)).getText().toString());
        assertEquals("13800000001", ((TextView) caller.findViewById(R.id.call_phone)).getText().toString());
    }
}
