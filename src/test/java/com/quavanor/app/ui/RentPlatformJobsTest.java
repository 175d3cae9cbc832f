package com.quavanor.app.ui;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.dashboard.activity.EsfTakeATripActivity;
import com.prinonia.mobile.esfagent.renthouse.activity.ZfHomeActivity;
import com.quavanor.app.ShellScreens;
import com.quavanor.fdd_renting.R;
import com.quavanor.fdd_renting.ui.BookDetailActivity;
import com.quavanor.fdd_renting.ui.RentActivityWebView;
import com.quavanor.fdd_renting.ui.RentHouseBookActivity;
import com.quavanor.fdd_renting.ui.RentHouseDetailActivity;
import com.quavanor.fdd_renting.ui.RentMainActivity;
import com.quavanor.nh.ddxf.center.GuideNode;
import com.quavanor.nh.ddxf.center.RentHouseBaseInfo;
import com.rentfangdd.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rental platform (com.quavanor.fdd_renting), reached from the start as its agent (上海) reaches it: 租房's
 * recommendations and 查看全部, the listings of the city (the catalogue's rentHouses) with their filters, two
 * listings' details, and a viewing booked for a customer, its detail and its day in 带看行程.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartSupport.SCREEN)
public class RentPlatformJobsTest {

    private StandInServer server;
    /** The main screen of the agent logged in. */
    private FragmentActivity main;

    @Before
    public void startServer() throws Exception {
        server = StartSupport.startServer();
    }

    @After
    public void stopServer() throws InterruptedException {
        server.stop();
        ShellScreens.settle();
    }

    /** The rental platform's listings of the start command's city, in the catalogue's order. */
    private List<JSONObject> listings() {
        return server.state.catalogue("rentHouses", standin.State.CITY_ID);
    }

    private static List<Long> ids(List<?> houses) {
        List<Long> ids = new ArrayList<>();
        for (Object h : houses) {
            ids.add(h instanceof JSONObject ? ((JSONObject) h).getLongValue("itemId") : ((RentHouseBaseInfo) h).getItemId());
        }
        return ids;
    }

    /** A new agent of the start command's kind (bound to a store of its city), logged in: the home tab's 租房. */
    private ZfHomeActivity rentHome(String name) throws Exception {
        main = StartSupport.newAgent(name);
        return StartSupport.opens(ZfHomeActivity.class, () -> StartSupport.entry(StartSupport.openTab(main, "首页").getView(), "租房").performClick());
    }

    /** 租房's title of the rental platform's recommendations (分销房源·带看赚佣), once they came. */
    private static View recommendationsTitle(ZfHomeActivity home) throws InterruptedException {
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(home);
            return EsfScreens.withText(home.getWindow().getDecorView(), "分销房源·带看赚佣") != null;
        });
        return (View) EsfScreens.withText(home.getWindow().getDecorView(), "分销房源·带看赚佣").getParent();
    }

    /** The platform's list (RentMainActivity) from 租房's 查看全部, its first page shown. */
    private static RentMainActivity allListings(ZfHomeActivity home) throws Exception {
        View title = recommendationsTitle(home);
        RentMainActivity list = StartSupport.opens(RentMainActivity.class,
                () -> title.findViewById(com.prinonia.mobile.esfagent.R.id.tv_see_all).performClick());
        ShellScreens.waitFor(() -> !shown(list).isEmpty());
        return list;
    }

    /** The listings the platform's list shows. */
    @SuppressWarnings("unchecked")
    private static List<RentHouseBaseInfo> shown(RentMainActivity list) {
        RecyclerView rows = list.findViewById(R.id.rv_list);
        return rows == null || rows.getAdapter() == null ? new ArrayList<>()
                : new ArrayList<>(((BaseQuickAdapter<RentHouseBaseInfo, ?>) rows.getAdapter()).getData());
    }

    /** Taps the filter bar's tab of the word, then the popup's row of the choice; waits for the list to change. */
    private static List<RentHouseBaseInfo> filter(RentMainActivity list, String tab, String... choices) throws Exception {
        List<RentHouseBaseInfo> before = shown(list);
        View bar = list.findViewById(R.id.selectOptionLayout);
        ShellScreens.waitFor(() -> { // the region and rent tabs open once the stand-in's filters came
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing()) {
                return true;
            }
            tap(EsfScreens.withText(bar, tab));
            return false;
        });
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (String choice : choices) {
            ShellScreens.waitFor(() -> {
                StartSupport.layOut(list);
                return EsfScreens.withText(popup, choice) != null;
            });
            tap(EsfScreens.withText(popup, choice));
        }
        ShellScreens.waitFor(() -> !ids(shown(list)).equals(ids(before)));
        return shown(list);
    }

    /** Clicks the view's nearest ancestor (or itself) that takes a tap. */
    private static void tap(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Touches the list's row of the position (scrolled to, a tap at its middle), as the rent lists take a row's tap. */
    private static void touchRow(RentMainActivity list, int position) {
        RecyclerView rows = list.findViewById(R.id.rv_list);
        int at = position + ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getHeaderLayoutCount();
        rows.scrollToPosition(at);
        StartSupport.layOut(list);
        View row = rows.getLayoutManager().findViewByPosition(at);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The detail of the list's listing at the position, loaded and laid out. */
    private static RentHouseDetailActivity detail(RentMainActivity list, int position) throws Exception {
        RentHouseDetailActivity detail = StartSupport.opens(RentHouseDetailActivity.class, () -> touchRow(list, position));
        ShellScreens.waitFor(() -> detail.findViewById(R.id.ll_operate).getVisibility() == View.VISIBLE);
        StartSupport.layOut(detail);
        return detail;
    }

    /** With no address typed, 租房 shows the platform's apartments of the city; a card and 查看全部 open their listings. */
    @Test
    public void theRentHomeRecommendsTheCitysApartmentsAndListsItsRentals() throws Exception {
        ZfHomeActivity home = rentHome("agent42a");
        recommendationsTitle(home);
        RecyclerView cards = home.findViewById(com.prinonia.mobile.esfagent.R.id.recycler_view);
        JSONObject first = listings().get(0);
        JSONObject estate = server.state.catalogue("estates", "cellId", first.getLongValue("projectId"));
        long apartments = listings().stream().filter(h -> h.getIntValue("houseStatus") == 1).map(h -> h.getLongValue("supplierId")).distinct().count();
        assertEquals(apartments, cards.getAdapter().getItemCount());
        List<JSONObject> toLet = listings().stream()
                .filter(h -> h.getLongValue("supplierId") == first.getLongValue("supplierId") && h.getIntValue("houseStatus") == 1).collect(Collectors.toList());
        View card = cards.getChildAt(0); // the first apartment's: its lowest rent and its commissions
        assertEquals(estate.getString("cellName"), ((TextView) card.findViewById(com.prinonia.mobile.esfagent.R.id.tv_title)).getText().toString());
        assertEquals(toLet.stream().mapToLong(h -> h.getLongValue("minMonthlyRentCash")).min().getAsLong() + "元/月起",
                ((TextView) card.findViewById(com.prinonia.mobile.esfagent.R.id.tv_mount)).getText().toString());
        assertEquals("佣金" + toLet.stream().mapToLong(h -> h.getLongValue("minCommission")).min().getAsLong() + "-"
                + toLet.stream().mapToLong(h -> h.getLongValue("maxCommission")).max().getAsLong() + "元",
                ((TextView) card.findViewById(com.prinonia.mobile.esfagent.R.id.tv_pay)).getText().toString());

        // a card: the apartment's listings, under its name
        RentMainActivity apartment = StartSupport.opens(RentMainActivity.class, card::performClick);
        ShellScreens.waitFor(() -> !shown(apartment).isEmpty());
        assertEquals(ids(listings().stream().filter(h -> h.getLongValue("supplierId") == first.getLongValue("supplierId")).collect(Collectors.toList())),
                ids(shown(apartment)));
        assertTrue(StartSupport.describe(apartment).contains(estate.getString("cellName")));

        // 查看全部: the city's listings, a page of ten first
        RentMainActivity all = allListings(home);
        assertEquals(ids(listings().subList(0, Math.min(10, listings().size()))), ids(shown(all)));
        assertEquals(first.getString("title"), shown(all).get(0).getTitle());
    }

    /** The list's 租金 (a range) narrows the listings, 排序 (rent, high to low) orders them, 区域 (a section) narrows them again. */
    @Test
    public void theFiltersNarrowAndOrderTheListings() throws Exception {
        RentMainActivity list = allListings(rentHome("agent42b"));
        List<JSONObject> expected = listings().stream().filter(h -> h.getLongValue("minMonthlyRentCash") >= 3500).collect(Collectors.toList());
        assertTrue(expected.size() > 1 && expected.size() < listings().size());
        assertEquals(ids(expected), ids(filter(list, "租金", "3500以上")));

        expected.sort(Comparator.comparingLong((JSONObject h) -> h.getLongValue("minMonthlyRentCash")).reversed());
        assertEquals(ids(expected), ids(filter(list, "排序", "租金从高到低")));

        JSONObject district = server.state.catalogue("districts", standin.State.CITY_ID).get(0);
        JSONObject section = district.getJSONArray("sections").getJSONObject(0);
        expected.removeIf(h -> server.state.catalogue("estates", "cellId", h.getLongValue("projectId")).getLongValue("sectionId") != section.getLongValue("sectionId"));
        assertTrue(expected.size() > 1);
        assertEquals(ids(expected), ids(filter(list, "区域", district.getString("districtName"), section.getString("sectionName"))));
    }

    /** Two listings of the list (to let, and soon to let) show their status, rent, layout and equipment; 带看规则 opens the rules page. */
    @Test
    @SuppressWarnings("unchecked")
    public void aListingsDetailShowsItsStatusRentLayoutAndEquipment() throws Exception {
        RentMainActivity list = allListings(rentHome("agent42c"));
        String[] statuses = {"", "正在招租", "已出租", "即将招租"};
        for (int status : new int[] {1, 3}) {
            int position = 0;
            while (listings().get(position).getIntValue("houseStatus") != status || listings().get(position).getIntValue("rentMode") != 1) {
                position++;
            }
            JSONObject house = listings().get(position);
            RentHouseDetailActivity detail = detail(list, position);
            String page = StartSupport.describe(detail);
            assertTrue(page, page.contains(house.getString("title")));
            assertTrue(page, page.contains(statuses[status]));
            assertTrue(page, page.contains(house.getLongValue("minMonthlyRentCash") + "元起"));
            assertTrue(page, page.contains(house.getIntValue("bedrooms") + "室" + house.getIntValue("livingRooms") + "厅" + house.getIntValue("bathrooms") + "卫"));
            List<Object> equipment = house.getJSONArray("amenities");
            for (Object amenity : equipment.subList(0, Math.min(8, equipment.size()))) { // the grid shows eight, 全部 the rest
                assertTrue(page, page.contains((String) amenity));
            }
            assertEquals(equipment.size() > 8 ? View.VISIBLE : View.GONE, detail.findViewById(R.id.tv_show_all).getVisibility());
            android.widget.ImageView picture = ((RecyclerView) detail.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.iv_pic);
            ShellScreens.waitFor(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() == -1 // its picture, not the loader's placeholder or failure
                    || shadowOf(picture.getDrawable()).getCreatedFromResId() == com.quavanor.rent.R.drawable.default_img);
            assertEquals(-1, shadowOf(picture.getDrawable()).getCreatedFromResId());
            if (status == 1) { // 带看规则's 查看全部: the rules page, fetched as its web view does, under its title, with the steps the detail lists
                View rules = detail.findViewById(R.id.ruleLayout);
                ShellScreens.waitFor(() -> rules.getVisibility() == View.VISIBLE);
                RentActivityWebView web = StartSupport.opens(RentActivityWebView.class, () -> rules.findViewById(R.id.tv_show_all).performClick());
                String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                assertEquals(url, 200, c.getResponseCode());
                String shown = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                assertTrue(shown, shown.contains("<title>带看规则</title>"));
                for (GuideNode step : ((BaseQuickAdapter<GuideNode, ?>) ((RecyclerView) rules.findViewById(R.id.recyclerView)).getAdapter()).getData()) {
                    assertTrue(shown, shown.contains(step.getNodeName()));
                }
            }
        }
    }

    /**
     * 预约带看 on a listing: an empty phone is refused (请输入手机号码); the viewing booked for a customer (name, phone,
     * gender, tomorrow's time) opens its detail with the time as the form showed it, and shows in 带看行程 on its day.
     */
    @Test
    public void aViewingBookedForACustomerShowsItsDetailAndItsDay() throws Exception {
        ZfHomeActivity home = rentHome("agent42d");
        RentMainActivity list = allListings(home);
        JSONObject house = listings().get(0);
        RentHouseDetailActivity detail = detail(list, 0);
        RentHouseBookActivity book = StartSupport.opens(RentHouseBookActivity.class, () -> detail.findViewById(R.id.tv_booking).performClick());

        ((EditText) book.findViewById(R.id.tv_customer_name)).setText("周女士");
        ShadowToast.reset();
        book.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        ((EditText) book.findViewById(R.id.tv_customer_phone)).setText("13712345678");
        book.findViewById(R.id.tvFemale).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        book.findViewById(R.id.ll_choose_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        turnTo(picker, tomorrow);
        tap(EsfScreens.withText(picker.getWindow().getDecorView(), "确定"));
        String time = ((com.quavanor.rent.widget.NameValueLayout) book.findViewById(R.id.ll_choose_time)).getValue();
        assertTrue(time, time.startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime())));
        book.findViewById(R.id.tvSubmit).performClick();
        ShellScreens.waitFor(() -> book.getSupportFragmentManager().findFragmentByTag("bookDetail") != null);
        DialogFragment done = (DialogFragment) book.getSupportFragmentManager().findFragmentByTag("bookDetail");
        BookDetailActivity booked = StartSupport.opens(BookDetailActivity.class, () -> done.getView().findViewById(R.id.btnSubmit).performClick()); // 查看带看详情
        ShellScreens.waitFor(() -> ((TextView) booked.findViewById(R.id.tv_name)).length() > 0);
        assertEquals("周女士", ((TextView) booked.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("女士", ((TextView) booked.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("137****5678", ((TextView) booked.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(time, ((com.quavanor.rent.widget.NameValueLayout) booked.findViewById(R.id.ll_choose_time)).getValue());

        // 带看行程 (the home's entry): tomorrow's trips hold the viewing; its house opens the same detail
        EsfTakeATripActivity trips = StartSupport.opens(EsfTakeATripActivity.class, () -> StartSupport.entry(StartSupport.openTab(main, "首页").getView(), "带看行程").performClick());
        ViewGroup tomorrowsTrips = trips.findViewById(com.prinonia.mobile.esfagent.R.id.ll_tomorrow); // its count, then its name
        ShellScreens.waitFor(() -> "1".contentEquals(((TextView) tomorrowsTrips.getChildAt(0)).getText()));
        assertFalse(EsfScreens.texts(trips).toString(), EsfScreens.showsPart(trips, "周女士")); // today's trips
        tomorrowsTrips.performClick();
        ShellScreens.waitFor(() -> EsfScreens.showsPart(trips, "周女士"));
        assertTrue(EsfScreens.texts(trips).toString(), EsfScreens.showsPart(trips, house.getString("minMonthlyRentCash") + "元/月"));
        long guideId = booked.getIntent().getLongExtra(BookDetailActivity.Companion.getID_PARAM(), 0);
        BookDetailActivity again = StartSupport.opens(BookDetailActivity.class,
                () -> trips.findViewById(com.prinonia.mobile.esfagent.R.id.esf_guide_house_ll).performClick());
        assertEquals(guideId, again.getIntent().getLongExtra(BookDetailActivity.Companion.getID_PARAM(), 0));
    }

    /**
     * Turns the time picker's year, month and day wheels to the day, as a user's turn of a wheel ends (its value set,
     * the picker told); the picker keeps its date within its range, so a turn across a month's end takes two rounds.
     */
    private static void turnTo(Dialog picker, Calendar day) throws Exception {
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(picker.getWindow().getDecorView(), wheels);
        int[] wanted = {day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)};
        java.lang.reflect.Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        for (int round = 0; round < 3; round++) {
            for (int i = 0; i < wanted.length; i++) {
                if (wheels.get(i).getValue() != wanted[i]) {
                    turn.invoke(wheels.get(i), wanted[i], true);
                }
            }
        }
        for (int i = 0; i < wanted.length; i++) {
            assertEquals(wanted[i], wheels.get(i).getValue());
        }
    }

    private static void collectWheels(View v, List<NumberPicker> wheels) {
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectWheels(((ViewGroup) v).getChildAt(i), wheels);
            }
        }
    }
}
