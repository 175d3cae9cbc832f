package com.prinonia.agent.xf.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.prinonia.agent.xf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the real name shown in the shop: confirm returns the trimmed name, an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ShopNameSettingActivityTest {

    private ShopNameSettingActivity open(String name) {
        Intent intent = new Intent().putExtra(ShopNameSettingActivity.EXTRA_NAME, name);
        return Robolectric.buildActivity(ShopNameSettingActivity.class, intent).setup().get();
    }

    @Test
    public void confirmReturnsTheTrimmedName() {
        ShopNameSettingActivity activity = open("张三");
        EditText name = (EditText) activity.findViewById(R.id.name_tv);
        assertEquals("张三", name.getText().toString());
        name.setText("  李四 ");
        activity.findViewById(R.id.confirm_tv).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("李四", shadowOf(activity).getResultIntent().getStringExtra(ShopNameSettingActivity.EXTRA_NAME));
    }

    @Test
    public void emptyNameIsRefused() {
        ShopNameSettingActivity activity = open("张三");
        ((EditText) activity.findViewById(R.id.name_tv)).setText("   ");
        activity.findViewById(R.id.confirm_tv).performClick();
        assertFalse(activity.isFinishing());
    }
}
