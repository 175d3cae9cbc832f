package com.quavanor.app.gray;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;

import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The server address screen (after the password dialog): shows the saved environment; a long press on the title sets a custom host. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ATC_SetAppIpAddressTest {

    @Test
    public void customHostFromTheTitle() {
        ApiUtils.customBaseUrl = "";
        ATC_SetAppIpAddress screen = Robolectric.buildActivity(ATC_SetAppIpAddress.class).setup().get();
        int saved = GraySpUtil.getInstance(screen).getEnvironmentType();
        int radio = saved == GraySpUtil.ENV_ONLINE ? R.id.rb_online : saved == GraySpUtil.ENV_TEST ? R.id.rb_test
                : saved == GraySpUtil.ENV_DEV ? R.id.rb_dev : R.id.rb_pre;
        assertTrue(((RadioButton) screen.findViewById(radio)).isChecked());

        screen.findViewById(R.id.tvTitle).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText host = (EditText) org.robolectric.Shadows.shadowOf(dialog).getView();
        host.setText("http://10.0.0.2:8090");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("http://10.0.0.2:8090", ApiUtils.customBaseUrl);
        ApiUtils.customBaseUrl = "";
    }
}
