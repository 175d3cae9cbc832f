package com.quavanor.fdd_renting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavanor.fdd_renting.R;
import com.quavanor.fdd_renting.RentStandIn;
import com.quavanor.fdd_renting.widget_expand.SelectOptionLayout;
import com.quavanor.fdd_renting.widget_expand.SelectRentPopWindow;
import com.quavanor.rent.app.UserSpManager;
import com.quavanor.rent.widget.selectview.SelectMorePopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import static com.quavanor.app.ShellScreens.waitFor;

/** The rent module's first screen opens for a logged-in agent and lists the houses of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RentMainActivityTest {

    @Test
    public void opensAndListsTheRentHouses() throws Exception {
        new RentStandIn();
        RentMainActivity activity = Robolectric.buildActivity(RentMainActivity.class).setup().get();
        waitFor(() -> {
            RecyclerView rows = activity.findViewById(R.id.rv_list);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 5;
        });
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertTrue(list.getAdapter().getItemCount() >= 5); // the header, the houses of the first page and the footer
    }

    @Test
    public void theAppsOwnExitBroadcastAloneEndsTheSession() throws Exception {
        new RentStandIn();
        RentMainActivity activity = Robolectric.buildActivity(RentMainActivity.class).setup().get();
        // the screens' exit receiver is closed to other apps
        ShadowApplication.Wrapper exit = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.getIntentFilter().hasAction("app_exit")).findFirst().get();
        assertTrue((exit.flags & Context.RECEIVER_NOT_EXPORTED) != 0);
        // the app's own, as its presenters send it on an expired session, still closes the screen
        activity.sendBroadcast(new Intent("app_exit"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        new RentStandIn();
        RentMainActivity activity = Robolectric.buildActivity(RentMainActivity.class).setup().get();
        RentMainFragment list = (RentMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        waitFor(() -> list.getMData().size() == 10); // the first page
        UserSpManager sp = UserSpManager.getInstance(activity);
        String server = sp.getIP();
        sp.setIP("http://127.0.0.1:1"); // no server there: the next page fails
        list.loadMore();
        waitFor(() -> "服务走神了，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        sp.setIP(server);
        list.loadMore();
        waitFor(() -> list.getMData().size() == RentStandIn.houses().size());
        assertEquals(RentStandIn.houses().size(), list.getMData().size()); // the second page's houses too
    }

    @Test
    public void theAddressDialogClosesWhenTheScreenIsRecreated() throws Exception {
        new RentStandIn();
        org.robolectric.android.controller.ActivityController<RentMainActivity> c = Robolectric.buildActivity(RentMainActivity.class).setup();
        c.get().onClickRightTv(); // 设置测试地址
        c.get().getSupportFragmentManager().executePendingTransactions();
        c.recreate(); // as on rotation: the dialog is rebuilt without its builder
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(c.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof com.quavanor.fdd_renting.dialog.SetIpDialog));
    }

    @Test
    public void theRentFilterOpensItsRanges() throws Exception {
        new RentStandIn();
        RentMainActivity activity = Robolectric.buildActivity(RentMainActivity.class).setup().get();
        SelectOptionLayout filters = activity.findViewById(R.id.selectOptionLayout);
        // the bar's second tab (租金) opens the rent ranges once the stand-in's filters came
        waitFor(() -> {
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (shown instanceof SelectRentPopWindow && shown.isShowing()) {
                return true;
            }
            filters.getChildAt(1).performClick();
            return false;
        });
        RecyclerView ranges = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list_view_item);
        waitFor(() -> ranges.getChildCount() > 0);
        assertTrue(ranges.getAdapter().getItemCount() > 1 && ranges.getHeight() > 0);
    }

    @Test
    public void theMoreFilterShowsItsTags() throws Exception {
        new RentStandIn();
        RentMainActivity activity = Robolectric.buildActivity(RentMainActivity.class).setup().get();
        SelectOptionLayout filters = activity.findViewById(R.id.selectOptionLayout);
        filters.getChildAt(3).performClick(); // the bar's 更多
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(more instanceof SelectMorePopupWindow && more.isShowing());
        RecyclerView groups = more.getContentView().findViewById(R.id.listView);
        waitFor(() -> groups.getChildCount() > 0 && ((RecyclerView) groups.getChildAt(0).findViewById(R.id.tagList)).getChildCount() > 0);
        TextView tag = ((RecyclerView) groups.getChildAt(0).findViewById(R.id.tagList)).getChildAt(0).findViewById(R.id.tvTag);
        assertTrue(tag.getText().length() > 0 && tag.getHeight() > 0);
    }
}
