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

/** My-page screens that keep a choice in the session: the gender, the service motto and the bound store. */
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

    /** Each screen opens showing what its loadData read from the session: the gender, the motto, the bound store. */
    @Test
    public void screensShowWhatIsKept() {
        UserSpManager session = UserSpManager.getInstance(RuntimeEnvironment.getApplication());
        session.setGender(false);
        session.setSignature("守时守信");
        session.setStoreId(36);
        session.setStoreName("滨江店");
        Act_setGender gender = Robolectric.buildActivity(Act_setGender.class).setup().get();
        assertTrue(gender.findViewById(R.id.activity_gender_female).isSelected());
        assertFalse(gender.findViewById(R.id.activity_gender_male).isSelected());
        Act_signature motto = Robolectric.buildActivity(Act_signature.class).setup().get();
        assertEquals("守时守信", ((EditText) motto.findViewById(R.id.view_input_edit)).getText().toString());
        Act_changeStore store = Robolectric.buildActivity(Act_changeStore.class).setup().get();
        assertEquals("当前门店：[36]滨江店", ((android.widget.TextView) store.findViewById(R.id.activity_change_company_current)).getText().toString());
    }
}
