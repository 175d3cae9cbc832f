package com.quavanor.fdd_renting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.fdd_renting.R;
import com.quavanor.fdd_renting.RentStandIn;
import com.quavanor.nh.ddxf.center.CustomerDto;
import com.quavanor.nh.ddxf.center.GuideDetailResponse;
import com.quavanor.rent.widget.NameValueLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import static com.quavanor.app.ShellScreens.waitFor;

/** Booking a viewing on its screen (RentHouseBookActivity): the form's checks, the stand-in's booking, and its detail (BookDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class RentHouseBookActivityTest {

    @Test
    public void aFilledFormBooksTheViewingAndItsDetailShowsTheCustomer() throws Exception {
        new RentStandIn();
        RentHouseBookActivity book = Robolectric.buildActivity(RentHouseBookActivity.class, open()).setup().get();
        ((EditText) book.findViewById(R.id.tv_customer_name)).setText("李四");
        book.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        ((EditText) book.findViewById(R.id.tv_customer_phone)).setText("13712345678");
        book.findViewById(R.id.tvFemale).performClick();
        NameValueLayout time = book.findViewById(R.id.ll_choose_time); // what the time picker sets
        time.setValue("明天");
        time.setTag(new Date(System.currentTimeMillis() + 86400000L));
        book.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> book.getSupportFragmentManager().findFragmentByTag("bookDetail") != null);
        Fragment done = book.getSupportFragmentManager().findFragmentByTag("bookDetail");
        done.getView().findViewById(R.id.btnSubmit).performClick(); // 查看带看详情
        Intent next = shadowOf(book).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        long guideId = next.getLongExtra(BookDetailActivity.Companion.getID_PARAM(), 0);
        assertEquals("李四", RentStandIn.endpoints.guide(guideId).getJSONObject("customer").getString("name"));

        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, next).setup().get();
        TextView phone = detail.findViewById(R.id.tv_phone);
        waitFor(() -> phone.getText().length() != 0);
        assertEquals("137****5678", phone.getText().toString());
        assertEquals("女士", ((TextView) detail.findViewById(R.id.tv_sex)).getText().toString());
        assertFalse(detail.findViewById(R.id.tv_sign_make_sure).isEnabled()); // the keeper has not confirmed yet
    }

    @Test
    public void aDetailWithoutItsHouseIgnoresATapOnTheHouseRow() throws Exception {
        new RentStandIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                .putExtra(BookDetailActivity.Companion.getID_PARAM(), 1L);
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, open).setup().get();
        GuideDetailResponse noHouse = new GuideDetailResponse(); // an answer without the house's detail
        noHouse.setCustomer(new CustomerDto());
        detail.successDetail(noHouse);
        detail.findViewById(R.id.ll_choose_house).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void tapsBesideTheFocusedFieldLeaveNoTimerThreadsRunning() throws Exception {
        new RentStandIn();
        RentHouseBookActivity book = Robolectric.buildActivity(RentHouseBookActivity.class, open()).setup().get();
        shadowOf(book).setCurrentFocus(book.findViewById(R.id.tv_customer_name)); // the field being typed in
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        for (int i = 0; i < 3; i++) { // each tap beside it hides the keyboard after a short delay
            book.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        }
        waitFor(() -> newTimers(before).isEmpty());
        assertEquals(java.util.Collections.emptyList(), newTimers(before));
    }

    private static java.util.List<String> newTimers(java.util.Set<Thread> before) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t) && t.isAlive() && t.getName().startsWith("Timer-")) {
                names.add(t.getName());
            }
        }
        return names;
    }

    /** The booking of the catalogue's second house of the city (one to let), as its detail opens it. */
    private static Intent open() {
        com.alibaba.fastjson.JSONObject house = RentStandIn.houses().get(1);
        return new Intent(RuntimeEnvironment.getApplication(), RentHouseBookActivity.class)
                .putExtra(RentHouseBookActivity.Companion.getHOUSEID_PARAM(), house.getLongValue("houseId"))
                .putExtra(RentHouseBookActivity.Companion.getHOUSE_NAME_PARAM(), "锦绣华庭")
                .putExtra(RentHouseBookActivity.Companion.getHOUSE_ITEM_ID(), house.getLongValue("itemId"));
    }
}
