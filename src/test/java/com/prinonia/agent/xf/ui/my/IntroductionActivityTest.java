package com.prinonia.agent.xf.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.prinonia.agent.xf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal introduction editor: what "完成" hands back, and the 300 character cap. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IntroductionActivityTest {

    private IntroductionActivity open(String text) {
        Intent intent = new Intent().putExtra(IntroductionActivity.EXTRA_INTRODUCTION, text);
        return Robolectric.buildActivity(IntroductionActivity.class, intent).setup().get();
    }

    @Test
    public void doneReturnsTheEditedText() {
        IntroductionActivity activity = open("十年新房经验");
        EditText edit = (EditText) activity.findViewById(R.id.edt_introduction);
        assertEquals("十年新房经验", edit.getText().toString());
        edit.setText("专注浦东新房");
        activity.findViewById(R.id.llRight).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("专注浦东新房", shadowOf(activity).getResultIntent().getStringExtra(IntroductionActivity.EXTRA_INTRODUCTION));
    }

    @Test
    public void textOverThreeHundredIsCut() {
        IntroductionActivity activity = open("");
        EditText edit = (EditText) activity.findViewById(R.id.edt_introduction);
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 310; i++) {
            longText.append('字');
        }
        edit.setText(longText);
        assertEquals(300, edit.getText().length());
        assertTrue(((TextView) activity.findViewById(R.id.tv_length)).getText().toString().startsWith("300"));
    }

    @Test
    public void backWithoutChangesReturnsAtOnce() {
        IntroductionActivity activity = open("原文");
        activity.findViewById(R.id.llLeft).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("原文", shadowOf(activity).getResultIntent().getStringExtra(IntroductionActivity.EXTRA_INTRODUCTION));
    }
}
