/*
 * Drives a four-tab filter bar in which each tab opens a drop-down SelectPopupWindow listing one
 * of the SpwDataVo entity lists: districts, priceEntities, roomEntities and propertyEntities, at
 * tab positions 0 to 3. A tab click scrolls the supplied ListView so the popup has room, closes
 * the other popups, and shows its own popup after a short delay with its arrow highlighted. The
 * shared selectCallback handles picks from every popup. It writes the chosen name, id or tag into
 * dataVo.categories[position], rewrites the selected flags of that list, relabels the tab and
 * reports the categories array to I_SpwSelect. dataVo is mutated in place and shared with the
 * caller. setListView must be called before any tab is clicked.
 */
package com.quavanor.app.ui.widget.SelectPopupWindows;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.ui.widget.HouseGuideTitleView;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项卡
 */
public class SelectPopupTab implements View.OnClickListener {

    /**
     * Used for resources, toasts, dp-to-px conversion and analytics, and as the context of every
     * popup created here.
     */
    private Activity activity;
    private View rootView;
    /**
     * Shared mutable model. categories is indexed by tab position 0 to 3, and each popup's
     * callback position selects both a categories slot and one of the four entity lists.
     */
    private SpwDataVo dataVo;
    private I_SpwSelect selectListener;

    private LinearLayout regionLayout;
    private TextView regionText;
    private LinearLayout amountLayout;
    private TextView amountText;
    private LinearLayout roomTypeLayout;
    private TextView roomTypeText;
    private LinearLayout filterLayout;
    private TextView filterText;

    /**
     * Same view as rootView. onClick reads its screen position into a local array.
     */
    private View parentView;
    private Resources resources;

    /**
     * The same value serves as the smoothScrollBy duration in milliseconds and as the postDelayed
     * delay before a popup is shown. The popup is therefore placed only after the list has had
     * that long to scroll.
     */
    private static final int SCROLL_DISTANCE = 60;

    /**
     * Each popup is built on the first click of its tab and reused afterwards, so null means that
     * tab has never been opened. The null checks throughout the class depend on this.
     */
    private SelectPopupWindow regionPopup = null;
    private SelectPopupWindow filterPopup = null;
    private SelectPopupWindow amountPopup = null;
    private SelectPopupWindow roomTypePopup = null;

    /**
     * Filled in the constructor in the order region, amount, room type, filter, which matches
     * category positions 0 to 3. refreshTabText and resetFilters index it by category position.
     */
    private List<TextView> tabViews = new ArrayList<TextView>();

    /**
     * Set to true on the first tab click and never reset in this class.
     */
    private boolean clicked = false;

    /**
     * Must be set before any tab click, because scrollToPopup calls smoothScrollBy on it
     * unconditionally.
     */
    private ListView listView;
    private HouseGuideTitleView titleView;
    /**
     * PopupWindow 的回调
     */
    private SelectPopupWindow.SelectReback selectCallback = new SelectPopupWindow.SelectReback() {

        // Restores the down arrow and black text for the tab at position, undoing the highlight
        // that updateArrows applied. Any other position is ignored.
        @Override
        public void onSelect(int position) {

            switch (position) {
                case 0:
                    regionText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_xia), null);
                    regionText.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                    break;
                case 1:
                    amountText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_xia), null);
                    amountText.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                    break;
                case 2:
                    roomTypeText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_xia), null);
                    roomTypeText.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                    break;
                case 3:
                    filterText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_xia), null);
                    filterText.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                    break;
            }
        }

        // Single-choice handler. index points into the entity list chosen by position. For
        // example, picking districts entry 2 copies its name and id into categories[0], sets
        // selected only on entry 2 and relabels the region tab.
        @Override
        public void onItemSelect(int index, int catalog, int position) {

            switch (position) {
                case 0:
                    // Choosing the "不限" entry puts the tab's default title back on the label
                    // instead of the entry's name. The entry's id is still copied below.
                    if ("不限".equals(dataVo.districts.get(index).name)) {
                        dataVo.categories[position].name = "区域";
                    } else {
                        dataVo.categories[position].name = dataVo.districts.get(index).name;
                    }
                    dataVo.categories[position].id = dataVo.districts.get(index).id;
                    Log.e("mRegion", dataVo.categories[position].name);
                    // Leaves exactly one entry flagged selected, the one at index. Any earlier
                    // choice in the list is cleared.
                    for (int i = 0; i < dataVo.districts.size(); i++) {
                        if (i == index) {
                            dataVo.districts.get(i).selected = true;
                        } else {
                            dataVo.districts.get(i).selected = false;
                        }
                    }
                    // Font size and padding are chosen from the label length before the text is
                    // set.
                    adjustTabText(dataVo.categories[position].name, regionText);
                    regionText.setText(dataVo.categories[position].name);
                    break;
                case 1:
                    if ("不限".equals(dataVo.priceEntities.get(index).name)) {
                        dataVo.categories[position].name = "总价";
                    } else {
                        dataVo.categories[position].name = dataVo.priceEntities.get(index).name;
                    }
                    dataVo.categories[position].id = dataVo.priceEntities.get(index).id;
                    Log.e("mRegion", dataVo.categories[position].name);
                    for (int i = 0; i < dataVo.priceEntities.size(); i++) {
                        if (i == index) {
                            dataVo.priceEntities.get(i).selected = true;
                        } else {
                            dataVo.priceEntities.get(i).selected = false;
                        }
                    }
                    adjustTabText(dataVo.categories[position].name, amountText);
                    amountText.setText(dataVo.categories[position].name);
                    break;
                case 2:
                    // A single room-type pick always keeps the fixed room-type title and records
                    // the id in tag as a string. This is the same field that onMultiSelect fills
                    // with comma-joined ids.
                    dataVo.categories[position].name = "户型";
                    dataVo.categories[position].id = dataVo.roomEntities.get(index).id;
                    dataVo.categories[position].tag = dataVo.categories[position].id + "";
                    Log.e("mRegion", dataVo.categories[position].name);
                    for (int i = 0; i < dataVo.roomEntities.size(); i++) {
                        if (i == index) {
                            dataVo.roomEntities.get(i).selected = true;
                        } else {
                            dataVo.roomEntities.get(i).selected = false;
                        }
                    }
                    // Keeps the room-type popup's own selection in step with the single choice,
                    // provided the popup exists.
                    if (roomTypePopup != null) {
                        List<SpwDataVo.Entity> entities = new ArrayList<>();
                        entities.add(dataVo.roomEntities.get(index));
                        roomTypePopup.setSelectedItems(entities);
                    }
                    adjustTabText(dataVo.categories[position].name, roomTypeText);
                    roomTypeText.setText(dataVo.categories[position].name);
                    break;
                case 3:
                    if ("不限".equals(dataVo.propertyEntities.get(index).name)) {
                        dataVo.categories[position].name = "物业";
                    } else {
                        dataVo.categories[position].name = dataVo.propertyEntities.get(index).name;
                    }
                    dataVo.categories[position].id = dataVo.propertyEntities.get(index).id;
                    Log.e("mRegion", dataVo.categories[position].name);
                    for (int i = 0; i < dataVo.propertyEntities.size(); i++) {
                        if (i == index) {
                            dataVo.propertyEntities.get(i).selected = true;
                        } else {
                            dataVo.propertyEntities.get(i).selected = false;
                        }
                    }
                    adjustTabText(dataVo.categories[position].name, filterText);
                    filterText.setText(dataVo.categories[position].name);
                    break;
            }
            // Runs for every single-choice pick, including "不限". onMultiSelect skips the
            // notification in that case.
            selectListener.onDataChanged(dataVo.categories);
        }

        // Multi-choice handler, acted on only for the room-type tab at position 2. It joins names
        // into tag and ids into id, separated by commas. For example, entities named A and B with
        // ids 1 and 2 give "A,B" and "1,2".
        @Override
        public void onMultiSelect(List<SpwDataVo.Entity> entities, int position) {
            if (position == 2) {
                StringBuilder tag = new StringBuilder();
                StringBuilder id = new StringBuilder();
                int size = entities.size();
                for (int i = 0; i < size; i++) {
                    SpwDataVo.Entity entity = entities.get(i);
                    tag.append(entity.name);
                    id.append(entity.id);
                    if (i != size - 1) {
                        tag.append(",");
                        id.append(",");
                    }

                    // A selected flag is copied back only when the roomEntities entry at the same
                    // index i has the same name as the i-th chosen entity. Otherwise that entry is
                    // left unchanged.
                    if (!dataVo.roomEntities.get(i).name.equals(entity.name)) {
                        // 不做处理
                    } else {
                        dataVo.roomEntities.get(i).selected = entity.selected;
                    }

                }
                if (roomTypePopup != null) {
                    roomTypePopup.setSelectedItems(entities);
                }
                // If the only pick is "不限", the default room-type title returns. Otherwise the
                // label is the joined names cut to four characters; for example, "1R,2R" becomes
                // "1R,2".
                if ("不限".equals(tag.toString())) {
                    dataVo.categories[position].name = "户型";
                } else {
                    // A cut label is exactly four characters long, so adjustTabText then picks the
                    // smaller 11sp size.
                    if (tag.toString().length() > 4) {
                        dataVo.categories[position].name = tag.toString().substring(0, 4);
                    } else {
                        dataVo.categories[position].name = tag.toString();
                    }
                }
                // The stored tag always holds the full comma-joined id list, even when the visible
                // label has been cut short.
                dataVo.categories[position].tag = id.toString();
                Log.e("mRoomType", dataVo.categories[position].name + ", " + dataVo.categories[position].tag);
                adjustTabText(dataVo.categories[position].name, roomTypeText);
                roomTypeText.setText(dataVo.categories[position].name);

                // When the lone pick is "不限", categories are updated but the listener is not told.
                if (!"不限".equals(tag.toString())) {
                    selectListener.onDataChanged(dataVo.categories);
                }
            }
        }
    };

    /**
     * Binds the four tab layouts and their labels, makes this object their click listener, and
     * shows the current category names. The tabViews additions must stay in position order 0 to 3.
     */
    public SelectPopupTab(Activity activity, View v, SpwDataVo dataVo, I_SpwSelect listener) {

        this.activity = activity;
        rootView = v;
        this.dataVo = dataVo;
        this.selectListener = listener;

        resources = activity.getResources();

        parentView = v;
        // Each tab is a LinearLayout that receives the click, wrapping a TextView that carries the
        // label and the arrow drawable.
        regionLayout = (LinearLayout) v.findViewById(R.id.ll_pw_region_0);
        regionText = (TextView) v.findViewById(R.id.tv_pw_region);
        tabViews.add(regionText);

        regionLayout.setOnClickListener(this);

        amountLayout = (LinearLayout) v.findViewById(R.id.ll_pw_amount);
        amountText = (TextView) v.findViewById(R.id.tv_pw_amount);
        tabViews.add(amountText);

        amountLayout.setOnClickListener(this);

        roomTypeLayout = (LinearLayout) v.findViewById(R.id.ll_pw_room_type);
        roomTypeText = (TextView) v.findViewById(R.id.tv_pw_room_type);
        tabViews.add(roomTypeText);

        roomTypeLayout.setOnClickListener(this);

        filterLayout = (LinearLayout) v.findViewById(R.id.ll_pw_filter);
        filterText = (TextView) v.findViewById(R.id.tv_pw_filter);
        tabViews.add(filterText);

        filterLayout.setOnClickListener(this);

        // Depends on dataVo and every tab view being assigned above.
        refreshTabText();
    }

    /**
     * 关闭所有正在显示的选项窗口
     */
    public void dismissPopups() {

        // The null checks are needed because a popup exists only after its tab has been clicked
        // once.
        if (regionPopup != null && regionPopup.isShowing()) {

            regionPopup.dismiss();
        }

        if (amountPopup != null && amountPopup.isShowing()) {

            amountPopup.dismiss();
        }

        if (roomTypePopup != null && roomTypePopup.isShowing()) {

            roomTypePopup.dismiss();
        }

        if (filterPopup != null && filterPopup.isShowing()) {

            filterPopup.dismiss();
        }
    }

    /**
     * Reports whether any tab has been clicked on this instance.
     */
    public boolean isClicked() {

        return clicked;
    }


    public void setListView(ListView listView) {

        this.listView = listView;
    }

    public void setTitleView(HouseGuideTitleView titleView) {

        this.titleView = titleView;
    }

    /**
     * 文字过长时，自动调整字体以及位置
     */
    private void adjustTabText(String text, TextView textView) {

        // Labels of four or more characters get 11sp text and 5dp arrow padding; shorter ones get
        // 13sp and 10dp. For example, a two-character title gets 13sp.
        if (text.length() >= 4) {

            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            textView.setCompoundDrawablePadding(DensityUtil.dip2px(activity, 5));
        } else {

            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setCompoundDrawablePadding(DensityUtil.dip2px(activity, 10));
        }
    }

    /**
     * Copies categories[i].name onto tab i and resizes it. Does nothing when categories is null,
     * and assumes there are at most four categories, one per tab.
     */
    public void refreshTabText() {

        SpwDataVo.Entity[] categories = dataVo.categories;
        if (categories != null) {

            for (int i = 0; i < categories.length; i++) {

                tabViews.get(i).setText(categories[i].name);
                adjustTabText(categories[i].name, tabViews.get(i));
            }
        }
    }

    /**
     * 重置筛选条件
     */
    public void resetFilters() {

        // initCategories runs first so that the labels written next come from the rebuilt
        // categories array.
        dataVo.initCategories();
        SpwDataVo.Entity[] categories = dataVo.categories;
        if (categories != null) {

            for (int i = 0; i < categories.length; i++) {

                tabViews.get(i).setText(categories[i].name);
            }
        }

        // Clears every flag in the four lists, and then marks entry 0 of each as selected. Each
        // list must be non-empty, because get(0) on an empty list throws.
        for (SpwDataVo.Entity entity : dataVo.districts) {

            entity.selected = false;
        }

        for (SpwDataVo.Entity entity : dataVo.roomEntities) {

            entity.selected = false;
        }

        for (SpwDataVo.Entity entity : dataVo.priceEntities) {

            entity.selected = false;
        }

        for (SpwDataVo.Entity entity : dataVo.propertyEntities) {

            entity.selected = false;
        }

        // Entry 0 of every list is treated as the default choice after a reset.
        dataVo.districts.get(0).selected = true;
        dataVo.roomEntities.get(0).selected = true;
        dataVo.priceEntities.get(0).selected = true;
        dataVo.propertyEntities.get(0).selected = true;
    }

    /**
     * 当PopupWindow高度较大时，需要滚动以融下高度
     */
    private void scrollToPopup(final View anchorView) {

        // Works out how much of a 255dp popup, plus a 55.5dp layout allowance, would fall below
        // the screen when dropped from the anchor. The list is scrolled by that amount.
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        final int layoutHeight = DensityUtil.dip2px(activity, 55.5f);
        final int statusBarHeight = ViewUtil.getStatusBarHeight(activity);
        final int anchorHeight = anchorView.getHeight();
        final int popupWindowHeight = DensityUtil.dip2px(activity, 255f); // 需要根据popupWindow的实际高度设置
        // Screen height minus the anchor's top, its height, the status bar and the two allowances.
        // For example, 1920 - 1200 - 120 - 60 - 170 - 770 gives -400, so dy becomes 400.
        final int invisibleHeight = ViewUtil.getScreenHeight(activity) - location[1] - anchorHeight - statusBarHeight - layoutHeight - popupWindowHeight;
        // Zero or less means the popup would not fit. At exactly zero, dy is still 0 and nothing
        // moves.
        boolean isNeedScrollDown = invisibleHeight <= 0;

        final int bottomHeight = ViewUtil.getBottomHeight(activity);
        int dy = isNeedScrollDown ? -invisibleHeight : 0;

        Log.d("pop", location[1] + ", " + (isNeedScrollDown ? dy : invisibleHeight) + ", " + dy + ", " + bottomHeight);

        // A positive dy scrolls the list content upward, which lifts the tab bar, over
        // SCROLL_DISTANCE milliseconds.
        listView.smoothScrollBy(dy, SCROLL_DISTANCE);
    }

    /**
     * Marks the bar as clicked and scrolls for room on every click, before the tab is identified.
     * It then logs analytics, closes the other three popups, builds this tab's popup if needed,
     * and shows it after SCROLL_DISTANCE ms.
     */
    @Override
    public void onClick(final View v) {
        clicked = true;
        int[] location = new int[2];
        parentView.getLocationOnScreen(location);

        scrollToPopup(v);

        final int[] screenLocation = new int[2];

        EventLog.onEvent(activity, "新房列表_筛选");
        switch (v.getId()) {

            case R.id.ll_pw_region_0:
                EventLog.onEvent(activity, "筛选楼盘_区域");

                if (amountPopup != null && amountPopup.isShowing()) {

                    amountPopup.dismiss();
                }

                if (roomTypePopup != null && roomTypePopup.isShowing()) {

                    roomTypePopup.dismiss();
                }

                if (filterPopup != null && filterPopup.isShowing()) {

                    filterPopup.dismiss();
                }

                // Only the region tab checks for an empty list. It shows a toast and returns
                // before any popup is built or any arrow changes, although the scroll has already
                // run.
                if (dataVo.districts == null || dataVo.districts.size() == 0) {
                    Toast.makeText(activity, "暂未获取到区域信息", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (regionPopup == null) {

                    // Position 0 is passed through to selectCallback, which uses it to choose the
                    // categories slot and the list to update.
                    regionPopup = new SelectPopupWindow(activity, dataVo.districts, null, selectCallback, 0);
                }

                // Shows the popup after the scroll delay. In this case the screen position read
                // inside is used only for the debug log.
                v.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        v.getLocationOnScreen(screenLocation);

                        Log.d("pop0", screenLocation[1] + ", ");
                        // Drops the popup 1dp below the tab layout, and then switches this tab to
                        // the up arrow and highlight colour.
                        regionPopup.showAsDropDown(regionLayout, 0, DensityUtil.dip2px(activity, 1));
                        updateArrows(0);
                    }
                }, SCROLL_DISTANCE);
                break;

            case R.id.ll_pw_amount:
                EventLog.onEvent(activity, "筛选楼盘_总价");

                if (regionPopup != null && regionPopup.isShowing()) {

                    regionPopup.dismiss();
                }

                if (filterPopup != null && filterPopup.isShowing()) {

                    filterPopup.dismiss();
                }

                if (roomTypePopup != null && roomTypePopup.isShowing()) {

                    roomTypePopup.dismiss();
                }

                if (amountPopup == null) {
                    // Position 1 routes picks to priceEntities and categories[1].
                    amountPopup = new SelectPopupWindow(activity, dataVo.priceEntities, null, selectCallback, 1);
                }

                v.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        v.getLocationOnScreen(screenLocation);
                        amountPopup.showAsDropDown(amountLayout, 0, DensityUtil.dip2px(activity, 1));
                        updateArrows(1);
                    }
                }, SCROLL_DISTANCE);
                break;

            case R.id.ll_pw_room_type:
                EventLog.onEvent(activity, "筛选楼盘_户型");
                if (regionPopup != null && regionPopup.isShowing()) {

                    regionPopup.dismiss();
                }

                if (filterPopup != null && filterPopup.isShowing()) {

                    filterPopup.dismiss();
                }

                if (amountPopup != null && amountPopup.isShowing()) {

                    amountPopup.dismiss();
                }

                if (roomTypePopup == null) {
                    // On the first open, the popup starts with entry 0 as its selected item. A
                    // dismiss listener is attached once, because the popup is reused afterwards.
                    roomTypePopup = new SelectPopupWindow(activity, dataVo.roomEntities, null, selectCallback, 2);
                    List<SpwDataVo.Entity> entities = new ArrayList<>();
                    entities.add(dataVo.roomEntities.get(0));
                    roomTypePopup.setSelectedItems(entities);
                    roomTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // 未确认时，按弹窗中已选的项恢复户型的选中状态
                            if (!roomTypePopup.isConfirmed()) {
                                // Rebuilds the flags from scratch by clearing all of them, then
                                // setting every roomEntities entry whose name matches one of the
                                // popup's selected items. The result is pushed back into the
                                // popup.
                                for (SpwDataVo.Entity entity : dataVo.roomEntities) {
                                    entity.selected = false;
                                }
                                for (SpwDataVo.Entity selectedEntity : roomTypePopup.getSelectedItems()) {
                                    for (SpwDataVo.Entity entity : dataVo.roomEntities) {
                                        if (selectedEntity.name.equals(entity.name)) {
                                            entity.selected = true;
                                            continue;
                                        }
                                        if (!entity.selected) {
                                            entity.selected = false;
                                        }
                                    }
                                }
                                roomTypePopup.setParentData(dataVo.roomEntities);
                            }
                        }
                    });
                } else {
                    // A reused popup is given the current roomEntities again, so it reflects flags
                    // changed elsewhere, such as by resetFilters or the single-choice handler.
                    roomTypePopup.setParentData(dataVo.roomEntities);
                }
                // Cleared before each show, so the dismiss listener restores the flags unless the
                // popup marks itself confirmed in the meantime.
                roomTypePopup.setConfirmed(false);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.getLocationOnScreen(screenLocation);
                        roomTypePopup.showAsDropDown(roomTypeLayout, 0, DensityUtil.dip2px(activity, 1));
                        updateArrows(2);
                    }
                }, SCROLL_DISTANCE);
                break;

            case R.id.ll_pw_filter:
                EventLog.onEvent(activity, "筛选楼盘_物业");

                if (regionPopup != null && regionPopup.isShowing()) {

                    regionPopup.dismiss();
                }

                if (amountPopup != null && amountPopup.isShowing()) {

                    amountPopup.dismiss();
                }

                if (roomTypePopup != null && roomTypePopup.isShowing()) {

                    roomTypePopup.dismiss();
                }

                if (filterPopup == null) {
                    // Position 3 routes picks to propertyEntities and categories[3].
                    filterPopup = new SelectPopupWindow(activity, dataVo.propertyEntities, null, selectCallback, 3);
                }

                v.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        v.getLocationOnScreen(screenLocation);
                        filterPopup.showAsDropDown(filterLayout, 0, DensityUtil.dip2px(activity, 1));

                        updateArrows(3);
                    }
                }, SCROLL_DISTANCE);
                break;

        }
    }

    /**
     * 更新箭头方向
     */
    private void updateArrows(int position) {
        // Gives the tab at position the up arrow and red_2 text, and resets the other three to the
        // down arrow and black. Any other position leaves all four unchanged.
        switch (position) {

            case 0:
                amountText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_xia), null);
                amountText.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                roomTypeText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_xia), null);
                roomTypeText.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                regionText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_shang), null);
                regionText.setTextColor(activity.getResources().getColor(R.color.font_color_red_2));
                filterText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_xia), null);
                filterText.setTextColor(activity.getResources().getColor(R.color.font_color_black));

                break;

            case 1:
                amountText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_shang), null);
                amountText.setTextColor(activity.getResources().getColor(R.color.font_color_red_2));
                roomTypeText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_xia), null);
                roomTypeText.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                regionText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_xia), null);
                regionText.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                filterText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_xia), null);
                filterText.setTextColor(activity.getResources().getColor(R.color.font_color_black));

                break;
            case 2:
                amountText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_xia), null);
                amountText.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                roomTypeText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_shang), null);
                roomTypeText.setTextColor(activity.getResources().getColor(R.color.font_color_red_2));
                regionText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_xia), null);
                regionText.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                filterText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_xia), null);
                filterText.setTextColor(activity.getResources().getColor(R.color.font_color_black));

                break;
            case 3:
                amountText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_xia), null);
                amountText.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                roomTypeText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_xia), null);
                roomTypeText.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                regionText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_xia), null);
                regionText.setTextColor(activity.getResources().getColor(R.color.font_color_black));
                filterText.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_arrow_shang), null);
                filterText.setTextColor(activity.getResources().getColor(R.color.font_color_red_2));
                break;
        }
    }


    /**
     * 选择房屋的回调函数
     */
    public interface I_SpwSelect {

        /**
         * 用户选择不同的选项后的回调函数
         *
         * @param categories
         */
        public void onDataChanged(SpwDataVo.Entity[] categories);
    }
}
