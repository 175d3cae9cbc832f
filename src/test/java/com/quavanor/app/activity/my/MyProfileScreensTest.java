package com.quavanor.app.activity.my;

import android.widget.EditText;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My-page screens that keep a choice in the session: the gender and the service motto. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyProfileScreensTest {

    @Test
    public void choosingFemaleKeepsItAndClosesTheScreen() {
        Act_setGender a = Robolectric.buildActivity(Act_setGender.class).setup().get();
        a.findViewById(R.id.activity_gender_female).performClick();
        assertFalse(UserSpManager.getInstance(RuntimeEnvironment.getApplication()).isMale());
        assertTrue(a.findViewById(R.id.activity_gender_female).isSelected());
        assertTrue(a.isFinishing());
    }

    @Test
    public void mottoIsSavedOnSubmitAndAnEmptyOneIsRefused() {
        Act_signature a = Robolectric.buildActivity(Act_signature.class).setup().get();
        a.findViewById(R.id.right).performClick();
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.view_input_edit)).setText("专业 贴心");
        a.findViewById(R.id.right).performClick();
        assertEquals("专业 贴心", UserSpManager.getInstance(RuntimeEnvironment.getApplication()).getSignature());
        assertTrue(a.isFinishing());
    }
}
