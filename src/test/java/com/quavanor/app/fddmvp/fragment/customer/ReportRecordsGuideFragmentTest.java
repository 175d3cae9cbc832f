package com.quavanor.app.fddmvp.fragment.customer;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;

import com.quavanor.app.manager.AppSpManager;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report-records guide over the customer screen: placed at the builder's top margin, remembered once tapped away. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReportRecordsGuideFragmentTest {

    @Test
    public void tapOnTipClosesAndRemembersTheGuide() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertFalse(AppSpManager.getInstance(host).isReportGuideShown());

        ReportRecordsGuideFragment guide = new ReportRecordsGuideFragment.Builder(host)
                .setMargins(new int[]{0, 120}).build();
        guide.show(host.getSupportFragmentManager(), "guide");
        host.getSupportFragmentManager().executePendingTransactions();

        LinearLayout content = guide.getDialog().findViewById(R.id.ll_guide_content);
        assertEquals(120, ((LinearLayout.LayoutParams) content.getLayoutParams()).topMargin);

        guide.getDialog().findViewById(R.id.iv_tips).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppSpManager.getInstance(host).isReportGuideShown());
        assertFalse(guide.isAdded());
    }

    @Test
    public void theGuideComesBackAfterARotationAndStillCloses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new ReportRecordsGuideFragment.Builder(controller.get()).setMargins(new int[]{0, 120}).build()
                .show(controller.get().getSupportFragmentManager(), "guide");
        controller.get().getSupportFragmentManager().executePendingTransactions();

        controller.recreate();
        FragmentActivity host = controller.get();
        DialogFragment guide = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("guide");
        guide.getDialog().findViewById(R.id.iv_tips).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppSpManager.getInstance(host).isReportGuideShown());
        assertFalse(guide.isAdded());
    }
}
