package com.norvedex.utils;

import android.app.ProgressDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The firmware download's blocking box (TransparencyBox): the progress the download reports, then hidden when it ends. */
@RunWith(RobolectricTestRunner.class)
public class TransparencyBoxTest {

    @Test
    public void theBoxShowsTheDownloadProgressAndCloses() {
        TransparencyBox.message = "正在下载固件";
        TransparencyBox.type = 1; // as showBlockProgess sets it before the box starts
        TransparencyBox box = Robolectric.buildActivity(TransparencyBox.class).setup().get();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        TransparencyBox.setMax(200);
        TransparencyBox.setValue(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(200, progress.getMax());
        assertEquals(50, progress.getProgress());

        TransparencyBox.hide();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(box.isFinishing());
    }
}
