package com.quavanor.app.activity.dynamic;

import android.content.Intent;
import android.widget.EditText;

import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The new-post screen: leaving an empty post closes it, leaving an edited one asks first. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Act_dynamicReleaseTest {

    private Act_dynamicRelease open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_dynamicRelease.class)
                .putExtra("projectId", 7).putExtra("projectName", "Lake View");
        return Robolectric.buildActivity(Act_dynamicRelease.class, intent).setup().get();
    }

    @Test
    public void backOnEmptyPostCloses() {
        Act_dynamicRelease a = open();
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backOnEditedPostAsksFirst() {
        Act_dynamicRelease a = open();
        ((EditText) a.findViewById(R.id.content)).setText("open house on Sunday");
        a.onBackPressed();
        assertFalse(a.isFinishing());
    }
}
