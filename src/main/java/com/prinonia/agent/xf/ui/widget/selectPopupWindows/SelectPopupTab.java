/*
 * Drives a row of four filter tabs that sit over a ListView, each tab opening its own
 * SelectPopupWindow beneath it. A tab click scrolls the list if the popup would not fit, closes
 * the other tabs' popups, creates that tab's popup on first use and shows it after a short delay,
 * then highlights the tab. Choices come back through the shared selectReback callback. It writes
 * the chosen text and value into the SpwDataVo's mTabValue array, updates the select flags of the
 * matching entity list, relabels the tab and passes mTabValue to the I_SpwSelect listener. The tab
 * index 0..3 is the common key: it orders tvList and the mTabValue slots, it is the tab position
 * given to each popup, and it picks the case in updateTabAfterShowPw, selectCategory and
 * dismissPw.
 */
package com.prinonia.agent.xf.ui.widget.selectPopupWindows;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.widget.HouseGuideTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no list data of its own; every selection lives in the SpwDataVo passed in, so state
 * survives popups being dismissed and recreated.
 */
public class SelectPopupTab implements View.OnClickListener {

    private Activity activity;
    /**
     * Shared model, mutated in place by reset and by the callbacks: mTabValue holds one entry per
     * tab, and mRegion, mAmount, mRoomType and mFilter hold the options whose select flags mark
     * the current choice.
     */
    private SpwDataVo spwDataUtil;
    private I_SpwSelect spwSelect;
    /**
     * Each popup stays null until its tab is first clicked and is then reused, which is why every
     * access checks for null first.
     */
    private SelectPopupWindow mPwRegion = null;
    private SelectPopupWindow mPwFilter = null;
    private SelectPopupWindow mPwAmount = null;
    private SelectPopupWindow mPwRoomType = null;
    private LinearLayout ll_pw_region, ll_pw_amount, ll_pw_room_type, ll_pw_filter;
    private TextView tv_pw_region, tv_pw_amount, tv_pw_room_type, tv_pw_filter;
    private Resources res;
    /**
     * Filled in the order region, amount, room type, filter, so tvList.get(i) is the label for
     * mTabValue[i] and tab position i.
     */
    private List<TextView> tvList = new ArrayList<>();
    /**
     * Set to true on every tab click and never cleared here, so isSelectPopShow() also checks that
     * some popup is really showing.
     */
    private boolean isSelectPopShow = false;
    private View parentView;
    private ListView listView;
    private HouseGuideTitleView houseGuideTitleView;
    private View view;

    /**
     * Used both as the scroll duration and as the delay before a popup is shown, so the popup is
     * placed after the list has finished moving.
     */
    private static final int SCROLL_DURATION = 60;

    /**
     * The given view must contain all eight ids looked up below, or the casts and
     * setOnClickListener calls fail; the labels go into tvList in tab order before
     * initSelectPopupWindow copies the tab texts onto them.
     */
    public SelectPopupTab(Activity activity, View view, SpwDataVo spwDataUtil, I_SpwSelect spwSelect) {
        this.activity = activity;
        this.view = view;
        this.spwDataUtil = spwDataUtil;
        this.spwSelect = spwSelect;
        res = this.activity.getResources();
        this.parentView = view;
        ll_pw_region = (LinearLayout) view.findViewById(R.id.ll_pw_region_0);
        tv_pw_region = (TextView) view.findViewById(R.id.tv_pw_region);
        tvList.add(tv_pw_region);
        ll_pw_region.setOnClickListener(this);
        ll_pw_amount = (LinearLayout) view.findViewById(R.id.ll_pw_amount);
        tv_pw_amount = (TextView) view.findViewById(R.id.tv_pw_amount);
        tvList.add(tv_pw_amount);
        ll_pw_amount.setOnClickListener(this);
        ll_pw_room_type = (LinearLayout) view.findViewById(R.id.ll_pw_room_type);
        tv_pw_room_type = (TextView) view.findViewById(R.id.tv_pw_room_type);
        tvList.add(tv_pw_room_type);
        ll_pw_room_type.setOnClickListener(this);
        ll_pw_filter = (LinearLayout) view.findViewById(R.id.ll_pw_filter);
        tv_pw_filter = (TextView) view.findViewById(R.id.tv_pw_filter);
        tvList.add(tv_pw_filter);
        ll_pw_filter.setOnClickListener(this);
        initSelectPopupWindow();
    }

    /**
     * Closes whichever popups exist and are showing; tabs never opened are skipped. Dismissing the
     * room type popup also runs its dismiss listener, which may restore the last confirmed
     * selection.
     */
    public void dismissAll(){
        if (mPwRegion != null && mPwRegion.isShowing()) {
            mPwRegion.dismiss();
        }
        if (mPwAmount != null && mPwAmount.isShowing()) {
            mPwAmount.dismiss();
        }
        if (mPwRoomType != null && mPwRoomType.isShowing()) {
            mPwRoomType.dismiss();
        }
        if (mPwFilter != null && mPwFilter.isShowing()) {
            mPwFilter.dismiss();
        }
    }

    /**
     * True only when a tab was clicked at some point and at least one created popup is currently
     * showing.
     */
    public boolean isSelectPopShow() {
        return isSelectPopShow && ((mPwRegion != null && mPwRegion.isShowing())
                || (mPwAmount != null && mPwAmount.isShowing())
                || (mPwRoomType != null && mPwRoomType.isShowing())
                || (mPwFilter != null && mPwFilter.isShowing()));
    }

    /**
     * Must be set before the first tab click, because calculatePopWindowPosition calls
     * smoothScrollBy on this list.
     */
    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setHouseGuideTitleView(HouseGuideTitleView houseGuideTitleView) {
        this.houseGuideTitleView = houseGuideTitleView;
    }

    /**
     * Chooses the size by character count: a four-character label such as "区域不限" gets 11sp with
     * 5dp icon padding, while a two-character "区域" gets 13sp with 10dp padding. A null text
     * throws.
     */
    private void changeTextSize(String text, TextView tv) {
        if (text.length() >= 4) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setCompoundDrawablePadding(DensityUtil.dip2px(activity, 5));
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setCompoundDrawablePadding(DensityUtil.dip2px(activity, 10));
        }
    }

    /**
     * Copies each tab's stored text onto its label and sizes it; mTabValue may have at most four
     * entries, one per TextView in tvList, and a null array leaves the labels untouched.
     */
    public void initSelectPopupWindow() {
        SpwDataVo.Entity[] mTabValue = spwDataUtil.mTabValue;
        if (mTabValue != null) {
            for (int i = 0; i < mTabValue.length; i++) {
                tvList.get(i).setText(mTabValue[i].text);
                changeTextSize(mTabValue[i].text, tvList.get(i));
            }
        }
    }

    /**
     * Rebuilds the tab values through initTabValue and relabels the tabs, but leaves text sizes as
     * they are (resetTextSize handles those). It then clears every select flag and marks entry 0
     * of each list as chosen, so all four lists must be non-empty or get(0) throws.
     */
    public void resetSelectPopupWindow() {
        spwDataUtil.initTabValue();
        SpwDataVo.Entity[] mTabValue = spwDataUtil.mTabValue;
        if (mTabValue != null) {
            for (int i = 0; i < mTabValue.length; i++) {
                tvList.get(i).setText(mTabValue[i].text);
            }
        }

        for (SpwDataVo.Entity e : spwDataUtil.mRegion) {
            e.select = false;
        }

        for (SpwDataVo.Entity e1 : spwDataUtil.mRoomType) {
            e1.select = false;
        }

        for (SpwDataVo.Entity e2 : spwDataUtil.mAmount) {
            e2.select = false;
        }

        for (SpwDataVo.Entity e3 : spwDataUtil.mFilter) {
            e3.select = false;
        }

        // Entry 0 of each list acts as the default choice after a reset; the room type popup picks
        // this up through notifyDataChanged the next time its tab is clicked.
        spwDataUtil.mRegion.get(0).select = true;
        spwDataUtil.mRoomType.get(0).select = true;
        spwDataUtil.mAmount.get(0).select = true;
        spwDataUtil.mFilter.get(0).select = true;
    }

    // Scrolls the list up when the popup would not fit below the clicked tab.
    private void calculatePopWindowPosition(View v) {
        // Receives the clicked tab's top-left corner in screen pixels; only the y value is used.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Fixed extra height, in addition to the tab, status bar and popup, that must fit below
        // the tab's top edge.
        int h0 = DensityUtil.dip2px(activity, 55.5F);
        int statusBarHeight = ViewUtil.getStatusBarHeight(activity);
        int h1 = v.getHeight();
        int screenHeight = ViewUtil.getScreenHeight(activity);
        int popHeight = DensityUtil.dip2px(activity, 255);
        // Space left below the popup. Example in pixels: screen 1920, tab top 1400, tab 120, h0
        // 166, status bar 72, popup 765 gives h = -603, so the list scrolls up by 603. With the
        // tab top at 600 the result is 197, and y stays 0.
        int h = screenHeight - location[1] - h1 - h0 - statusBarHeight - popHeight;
        boolean isScrollUp = h <=0;
        int navigationBarHeight = ViewUtil.getNavigationBarHeight(activity);
        int y = 0;
        // A negative or zero h is the shortfall, so its absolute value becomes the scroll
        // distance; when the popup fits, y stays 0.
        if(isScrollUp){
            h = -h;
            y = h;
        }
        Log.d("pop", location[1] + ", "+h + ", "+y +", " +  navigationBarHeight);

        // Called on every click, with y = 0 when no scroll is needed, and takes SCROLL_DURATION
        // ms, the same delay onClick waits before showing the popup.
        listView.smoothScrollBy(y, SCROLL_DURATION);
    }

    @Override
    public void onClick(final View v) {
        isSelectPopShow = true;
        int[] loc = new int[2];
        parentView.getLocationOnScreen(loc);

        // The scroll starts first so that the delayed show reads the tab's position after the list
        // has moved.
        calculatePopWindowPosition(v);
        final int[] windowLoc = new int[2];
        EventLog.onEvent(activity, "新房列表_筛选");
        int id = v.getId();
        // The region branch alone checks its option list: with no regions it shows a toast and
        // returns before any popup is created or shown, so the highlight stays unchanged.
        if (id == R.id.ll_pw_region_0) {
                EventLog.onEvent(activity, "筛选楼盘_区域");
                if (mPwAmount != null && mPwAmount.isShowing()) {
                    mPwAmount.dismiss();
                }
                if (mPwRoomType != null && mPwRoomType.isShowing()) {
                    mPwRoomType.dismiss();
                }
                if (mPwFilter != null && mPwFilter.isShowing()) {
                    mPwFilter.dismiss();
                }
                if (spwDataUtil.mRegion == null || spwDataUtil.mRegion.size() == 0) {
                    Toast.makeText(activity, "暂未获取到区域信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // windowLoc is filled here only for the log line; placement below uses the
                        // tab's own location.
                        v.getLocationOnScreen(windowLoc);
                        Log.d("pop0", windowLoc[1] + ", ");
                        // The region popup is built lazily inside the delayed Runnable, while the
                        // other three tabs create theirs during the click itself.
                        if (mPwRegion == null) {
                            mPwRegion = new SelectPopupWindow(activity, spwDataUtil.mRegion, null, selectReback, 0);
                        }
                        // On API 24 and up the popup is placed at absolute screen coordinates, at
                        // x 0 and at the tab's bottom edge (its top y plus its height). Older
                        // versions anchor it as a drop-down 1dp below the tab.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            int[] h = new int[2];
                            ll_pw_region.getLocationOnScreen(h);
                            mPwRegion.showAtLocation(ll_pw_region, Gravity.NO_GRAVITY, 0, h[1] + ll_pw_region.getHeight());
                        } else {
                            mPwRegion.showAsDropDown(ll_pw_region, 0, DensityUtil.dip2px(activity, 1));
                        }
                        // Highlighting happens only after the popup is shown, and inside the
                        // delayed Runnable, so it follows the scroll.
                        updateTabAfterShowPw(0);
                    }
                }, SCROLL_DURATION);
        } else if (id == R.id.ll_pw_amount) {
                EventLog.onEvent(activity, "筛选楼盘_总价");
                if (mPwRegion != null && mPwRegion.isShowing()) {
                    mPwRegion.dismiss();
                }
                if (mPwFilter != null && mPwFilter.isShowing()) {
                    mPwFilter.dismiss();
                }
                if (mPwRoomType != null && mPwRoomType.isShowing()) {
                    mPwRoomType.dismiss();
                }
                // The popup keeps the mAmount list reference it was built with, so later changes
                // to the select flags in that list are what it displays.
                if (mPwAmount == null) {
                    mPwAmount = new SelectPopupWindow(activity, spwDataUtil.mAmount, null, selectReback, 1);
                }
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.getLocationOnScreen(windowLoc);
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            int[] h = new int[2];
                            ll_pw_amount.getLocationOnScreen(h);
                            mPwAmount.showAtLocation(ll_pw_amount, Gravity.NO_GRAVITY, 0, h[1] + ll_pw_amount.getHeight());
                        } else {
                            mPwAmount.showAsDropDown(ll_pw_amount, 0, DensityUtil.dip2px(activity, 1));
                        }
                        updateTabAfterShowPw(1);
                    }
                }, SCROLL_DURATION);

        } else if (id == R.id.ll_pw_room_type) {
                EventLog.onEvent(activity, "筛选楼盘_户型");
                if (mPwRegion != null && mPwRegion.isShowing()) {
                    mPwRegion.dismiss();
                }
                if (mPwFilter != null && mPwFilter.isShowing()) {
                    mPwFilter.dismiss();
                }
                if (mPwAmount != null && mPwAmount.isShowing()) {
                    mPwAmount.dismiss();
                }
                // On first use the room type popup gets entry 0 as its remembered selection and a
                // single dismiss listener that lives as long as the popup.
                if (mPwRoomType == null) {
                    mPwRoomType = new SelectPopupWindow(activity, spwDataUtil.mRoomType, null, selectReback, 2);
                    List<SpwDataVo.Entity> selectedItems = new ArrayList<>();
                    selectedItems.add(spwDataUtil.mRoomType.get(0));
                    mPwRoomType.setLastSelectItems(selectedItems);
                    mPwRoomType.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Dismissed without confirming: restore the last confirmed selection
                            if (!mPwRoomType.isClickSureButton()) {
                                // Clears every flag, then re-marks each room type whose text
                                // equals a remembered item. Matching is by text, so two entries
                                // with the same text are both re-marked.
                                for (SpwDataVo.Entity e1 : spwDataUtil.mRoomType) {
                                    e1.select = false;
                                }

                                for (SpwDataVo.Entity e : mPwRoomType.getLastSelectItems()) {
                                    for (SpwDataVo.Entity e1 : spwDataUtil.mRoomType) {
                                        if (e.text.equals(e1.text)) {
                                            e1.select = true;
                                        } else if (!e1.select) {
                                            e1.select = false;
                                        }
                                    }
                                }
                                // Pushes the restored flags back into the popup so that the next
                                // opening shows the last confirmed choice.
                                mPwRoomType.notifyDataChanged(spwDataUtil.mRoomType);
                            }
                        }
                    });
                } else {
                    // When the popup is reused, its list is refreshed, because
                    // resetSelectPopupWindow or a callback may have changed the select flags since
                    // it was last shown.
                    mPwRoomType.notifyDataChanged(spwDataUtil.mRoomType);
                }
                // Cleared before every show, so the dismiss listener restores the old selection
                // unless isClickSureButton reports true by the time the popup closes.
                mPwRoomType.setClickSureButton(false);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.getLocationOnScreen(windowLoc);
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            int[] h = new int[2];
                            ll_pw_room_type.getLocationOnScreen(h);
                            mPwRoomType.showAtLocation(ll_pw_room_type, Gravity.NO_GRAVITY, 0, h[1] + ll_pw_room_type.getHeight());
                        } else {
                            mPwRoomType.showAsDropDown(ll_pw_room_type, 0, DensityUtil.dip2px(activity, 1));
                        }
                        updateTabAfterShowPw(2);
                    }
                }, SCROLL_DURATION);

        } else if (id == R.id.ll_pw_filter) {
                // The filter tab keeps no remembered selection and has no dismiss listener; its
                // select flags change only through selectCategory or a reset.
                EventLog.onEvent(activity, "筛选楼盘_物业");
                if (mPwRegion != null && mPwRegion.isShowing()) {
                    mPwRegion.dismiss();
                }
                if (mPwAmount != null && mPwAmount.isShowing()) {
                    mPwAmount.dismiss();
                }
                if (mPwRoomType != null && mPwRoomType.isShowing()) {
                    mPwRoomType.dismiss();
                }
                // Opening this tab closes the other three popups.
                if (mPwFilter == null) {
                    mPwFilter = new SelectPopupWindow(activity, spwDataUtil.mFilter, null, selectReback, 3);
                }
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.getLocationOnScreen(windowLoc);
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            int[] h = new int[2];
                            ll_pw_filter.getLocationOnScreen(h);
                            mPwFilter.showAtLocation(ll_pw_filter, Gravity.NO_GRAVITY, 0, h[1] + ll_pw_filter.getHeight());
                        } else {
                            mPwFilter.showAsDropDown(ll_pw_filter, 0, DensityUtil.dip2px(activity, 1));
                        }
                        updateTabAfterShowPw(3);
                    }
                }, SCROLL_DURATION);
        }
    }

    /**
     * setTextSize(float) takes scaled pixels, so all four labels go back to 13sp. The icon padding
     * set by changeTextSize is left as it was.
     */
    public void resetTextSize() {
        tv_pw_amount.setTextSize(13);
        tv_pw_room_type.setTextSize(13);
        tv_pw_region.setTextSize(13);
        tv_pw_filter.setTextSize(13);
    }

    /**
     * Gives the tab at index the pressed arrow and the red text color and returns the other three
     * to the plain arrow and black; an index outside 0..3 changes nothing.
     */
    private void updateTabAfterShowPw(int index) {
        switch (index) {
            case 0:
                tv_pw_amount.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou), null);
                tv_pw_amount.setTextColor(activity.getResources().getColor(R.color.font_color_black));

                tv_pw_room_type.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou), null);
                tv_pw_room_type.setTextColor(activity.getResources().getColor(R.color.font_color_black));

                tv_pw_region.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou_press), null);
                tv_pw_region.setTextColor(activity.getResources().getColor(R.color.font_color_red_2));

                tv_pw_filter.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou), null);
                tv_pw_filter.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                break;

            case 1:
                tv_pw_amount.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou_press), null);
                tv_pw_amount.setTextColor(activity.getResources().getColor(R.color.font_color_red_2));

                tv_pw_room_type.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou), null);
                tv_pw_room_type.setTextColor(activity.getResources().getColor(R.color.font_color_black));

                tv_pw_region.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou), null);
                tv_pw_region.setTextColor(activity.getResources().getColor(R.color.font_color_black));

                tv_pw_filter.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou), null);
                tv_pw_filter.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                break;

            case 2:
                tv_pw_amount.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou), null);
                tv_pw_amount.setTextColor(activity.getResources().getColor(R.color.font_color_black));

                tv_pw_room_type.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou_press), null);
                tv_pw_room_type.setTextColor(activity.getResources().getColor(R.color.font_color_red_2));

                tv_pw_region.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou), null);
                tv_pw_region.setTextColor(activity.getResources().getColor(R.color.font_color_black));

                tv_pw_filter.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou), null);
                tv_pw_filter.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                break;

            case 3:
                tv_pw_amount.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou), null);
                tv_pw_amount.setTextColor(activity.getResources().getColor(R.color.font_color_black));

                tv_pw_room_type.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou), null);
                tv_pw_room_type.setTextColor(activity.getResources().getColor(R.color.font_color_black));

                tv_pw_region.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou), null);
                tv_pw_region.setTextColor(activity.getResources().getColor(R.color.font_color_black));

                tv_pw_filter.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou_press), null);
                tv_pw_filter.setTextColor(activity.getResources().getColor(R.color.font_color_red_2));
                break;
        }

    }

    /**
     * One callback instance shared by all four popups; each popup was built with its tab position,
     * which comes back as tabPos or tabIndex.
     */
    private SelectPopupWindow.SelectReback selectReback = new SelectPopupWindow.SelectReback() {
        @Override
        public void selectCategory(int pos, int subPos, int tabPos) {
            switch (tabPos) {
                case 0://区域
                    // Choosing "不限" puts the tab's default label back, here "区域", while the
                    // option's value is still stored. Any other option shows its own text.
                    if ("不限".equals(spwDataUtil.mRegion.get(pos).text)) {
                        spwDataUtil.mTabValue[tabPos].text = "区域";
                    } else {
                        spwDataUtil.mTabValue[tabPos].text = spwDataUtil.mRegion.get(pos).text;
                    }
                    spwDataUtil.mTabValue[tabPos].value = spwDataUtil.mRegion.get(pos).value;
                    Log.e("mRegion", spwDataUtil.mTabValue[tabPos].text);
                    // Leaves exactly one option selected, the one at pos, so the popup shows the
                    // new choice the next time it opens.
                    for (int i = 0; i < spwDataUtil.mRegion.size(); i++) {
                        if (i == pos) {
                            spwDataUtil.mRegion.get(i).select = true;
                        } else {
                            spwDataUtil.mRegion.get(i).select = false;
                        }
                    }
                    changeTextSize(spwDataUtil.mTabValue[tabPos].text, tv_pw_region);
                    tv_pw_region.setText(spwDataUtil.mTabValue[tabPos].text);
                    break;
                case 1://总价
                    if ("不限".equals(spwDataUtil.mAmount.get(pos).text)) {
                        spwDataUtil.mTabValue[tabPos].text = "总价";
                    } else {
                        spwDataUtil.mTabValue[tabPos].text = spwDataUtil.mAmount.get(pos).text;
                    }
                    spwDataUtil.mTabValue[tabPos].value = spwDataUtil.mAmount.get(pos).value;
                    Log.e("mRegion", spwDataUtil.mTabValue[tabPos].text);
                    for (int i = 0; i < spwDataUtil.mAmount.size(); i++) {
                        if (i == pos) {
                            spwDataUtil.mAmount.get(i).select = true;
                        } else {
                            spwDataUtil.mAmount.get(i).select = false;
                        }
                    }
                    changeTextSize(spwDataUtil.mTabValue[tabPos].text, tv_pw_amount);
                    tv_pw_amount.setText(spwDataUtil.mTabValue[tabPos].text);
                    break;

                case 2://户型
                    // For room type, a single choice always shows the fixed label "户型", and the
                    // value is also stored in string form in multiValues, where selectMultiChoice
                    // keeps its comma-joined values.
                    spwDataUtil.mTabValue[tabPos].text = "户型";
                    spwDataUtil.mTabValue[tabPos].value = spwDataUtil.mRoomType.get(pos).value;
                    spwDataUtil.mTabValue[tabPos].multiValues = spwDataUtil.mTabValue[tabPos].value + "";
                    Log.e("mRegion", spwDataUtil.mTabValue[tabPos].text);
                    for (int i = 0; i < spwDataUtil.mRoomType.size(); i++) {
                        if (i == pos) {
                            spwDataUtil.mRoomType.get(i).select = true;
                        } else {
                            spwDataUtil.mRoomType.get(i).select = false;
                        }
                    }
                    // Remembering the choice here means a later dismiss without confirming
                    // restores this option rather than an older one.
                    if (mPwRoomType != null) {
                        List<SpwDataVo.Entity> selectedItems = new ArrayList<>();
                        selectedItems.add(spwDataUtil.mRoomType.get(pos));
                        mPwRoomType.setLastSelectItems(selectedItems);
                    }
                    changeTextSize(spwDataUtil.mTabValue[tabPos].text, tv_pw_room_type);
                    tv_pw_room_type.setText(spwDataUtil.mTabValue[tabPos].text);
                    break;

                case 3://物业
                    if ("不限".equals(spwDataUtil.mFilter.get(pos).text)) {
                        spwDataUtil.mTabValue[tabPos].text = "物业";
                    } else {
                        spwDataUtil.mTabValue[tabPos].text = spwDataUtil.mFilter.get(pos).text;
                    }
                    spwDataUtil.mTabValue[tabPos].value = spwDataUtil.mFilter.get(pos).value;
                    Log.e("mRegion", spwDataUtil.mTabValue[tabPos].text);
                    for (int i = 0; i < spwDataUtil.mFilter.size(); i++) {
                        if (i == pos) {
                            spwDataUtil.mFilter.get(i).select = true;
                        } else {
                            spwDataUtil.mFilter.get(i).select = false;
                        }
                    }
                    changeTextSize(spwDataUtil.mTabValue[tabPos].text, tv_pw_filter);
                    tv_pw_filter.setText(spwDataUtil.mTabValue[tabPos].text);
                    break;
            }
            // Runs after every tabPos, even one that matched no case, and passes the model's own
            // mTabValue array.
            spwSelect.select(spwDataUtil.mTabValue);
        }

        @Override
        public void selectMultiChoice(List<SpwDataVo.Entity> entities, int tabPos) {
            if (tabPos == 2) {
                StringBuilder filterString = new StringBuilder();
                StringBuilder valueString = new StringBuilder();
                int size = entities.size();
                for (int i = 0; i < size; i++) {
                    SpwDataVo.Entity e = entities.get(i);
                    filterString.append(e.text);
                    valueString.append(e.value);
                    if (i != size - 1) {
                        filterString.append(",");
                        valueString.append(",");
                    }
                    // Copies the select flag only when the room type entry at the same index i has
                    // the same text as entity i; mRoomType needs at least as many entries as the
                    // choices, or get(i) throws.
                    if (spwDataUtil.mRoomType.get(i).text.equals(e.text)) {
                        spwDataUtil.mRoomType.get(i).select = e.select;
                    }
                }

                // The list passed in becomes the remembered selection that the dismiss listener
                // restores from.
                if (mPwRoomType != null) {
                    mPwRoomType.setLastSelectItems(entities);
                }
                // Only a lone "不限" choice resets the label to "户型"; if it is chosen together with
                // other options, the joined text is used.
                if ("不限".equals(filterString.toString())) {
                    spwDataUtil.mTabValue[tabPos].text = "户型";
                } else {
                    // Labels longer than four characters are cut to the first four. "一居,二居" (five
                    // characters) becomes "一居,二", which changeTextSize then sets at 11sp.
                    if (filterString.toString().length() > 4) {
                        spwDataUtil.mTabValue[tabPos].text = filterString.toString().substring(0, 4);
                    } else {
                        spwDataUtil.mTabValue[tabPos].text = filterString.toString();
                    }
                }
                // multiValues is stored even for a lone "不限", but in that case the listener below
                // is not called, so the stored values are not reported yet.
                spwDataUtil.mTabValue[tabPos].multiValues = valueString.toString();
                Log.e("mRoomType", spwDataUtil.mTabValue[tabPos].text + ", " + spwDataUtil.mTabValue[tabPos].multiValues);
                changeTextSize(spwDataUtil.mTabValue[tabPos].text, tv_pw_room_type);
                tv_pw_room_type.setText(spwDataUtil.mTabValue[tabPos].text);
                if (!"不限".equals(filterString.toString())) {
                    spwSelect.select(spwDataUtil.mTabValue);
                }
            }
        }


        @Override
        public void dismissPw(int tabIndex) {
            switch (tabIndex) {
                case 0:
                    tv_pw_region.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou), null);
                    tv_pw_region.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                    break;
                case 1:
                    tv_pw_amount.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou), null);
                    tv_pw_amount.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                    break;
                case 2:
                    tv_pw_room_type.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou), null);
                    tv_pw_room_type.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                    break;
                case 3:
                    tv_pw_filter.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.icon_xialajiantou), null);
                    tv_pw_filter.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                    break;
            }
        }
    };

    /**
     * Receives the same mTabValue array that SpwDataVo holds, so any change the listener makes to
     * it also changes what the tabs use.
     */
    public interface I_SpwSelect {
        public void select(SpwDataVo.Entity[] tabValue);
    }

}
