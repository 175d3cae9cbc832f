/*
 * Renders a horizontal bar of four filter tabs: region, rent, sort and more. Tapping a tab
 * highlights it and shows that tab's popup, which is built on first use and cached in
 * mPopViewArray. Each popup's select callback writes its choice into the shared mFilterOutOption
 * request. It then relabels its tab and sets a non-null tag on it to mark an active filter, and
 * passes the same request to OnConfirmListener. Tab colours are derived from those tags on every
 * click and dismiss. setMenuData must run before the region or rent tab is tapped, otherwise those
 * popups are not shown.
 */
package com.quavanor.fdd_renting.widget_expand;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavanor.fdd_renting.analytics.RentEventLog;
import com.quavanor.nh.ddxf.center.HouseFilters;
import com.quavanor.nh.ddxf.center.HouseListBaseRequest;
import com.quavanor.nh.ddxf.center.RentCashFilter;
import com.quavanor.rent.R;
import com.quavanor.rent.entities.Menu;
import com.quavanor.rent.pop.BasePopupBuyWindow;
import com.quavanor.rent.pop.selectview.SelectOption;
import com.quavanor.rent.utils.AndroidUtils;
import com.quavanor.rent.utils.CollectionUtils;
import com.quavanor.rent.utils.LogUtils;
import com.quavanor.rent.widget.selectview.BaseSelectViewPopupWindow;
import com.quavanor.rent.widget.selectview.SelectMorePopupWindow;
import com.quavanor.rent.widget.selectview.SelectSingleItemPopupWindow;
import com.quavanor.rent.widget.selectview.SelectViewPopupWindow;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectOptionLayout extends LinearLayout implements PopupWindow.OnDismissListener {

    Context mContext;
    /**
     * One slot per tab, index-aligned with titleArray; a slot stays null until that tab's popup is
     * first built.
     */
    ArrayList<BasePopupBuyWindow> mPopViewArray;
    /**
     * Tab label views in titleArray order; a non-null tag on a view means that tab currently holds
     * an active filter, which keeps it in the accent colour.
     */
    ArrayList<TextView> mTextView;
    /**
     * Created once in init and mutated by every popup callback; the listener receives this same
     * instance each time, not a copy.
     */
    HouseListBaseRequest mFilterOutOption;
    List<Menu> menus;
    int selectPosition;
    //扩展选项，更多
    List<SelectOption> moreOption = null;

    /**
     * Index fixes which popup a tab opens in getPopViewByIndex: 0 region, 1 rent, 2 sort, 3 more.
     */
    String[] titleArray = {"区域", "租金", "排序", "更多"};
    private OnConfirmListener mOnConfirmListener;
    View selectedButton;

    public SelectOptionLayout(Context context) {
        super(context);
        mPopViewArray = new ArrayList<>();
        mTextView = new ArrayList<>();
        mFilterOutOption = null;
        init(context);
    }

    public SelectOptionLayout(Context context, AttributeSet set) {
        super(context, set);
        mPopViewArray = new ArrayList<>();
        mTextView = new ArrayList<>();
        mFilterOutOption = null;
        init(context);
    }

    public void setMoreOption(List<SelectOption> moreOption) {
        this.moreOption = moreOption;
    }

    public void setTitle(String title, int pos) {
        // Positions at or past the tab count are ignored.
        if (pos < mTextView.size())
            mTextView.get(pos).setText(title);
    }

    public String getTitle(int pos) {
        // Falls back to an empty string when the position is out of range or the label has no
        // text.
        if (pos < mTextView.size() && mTextView.get(pos).getText() != null) {
            return mTextView.get(pos).getText().toString();
        } else {
            return "";
        }
    }

    private void initMenu() {
        if (mContext == null) return;
        // Rebuilds the bar from scratch, so both lists are reset together to keep their indices
        // matched with the child tabs.
        removeAllViews();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mPopViewArray = new ArrayList<>();
        mTextView = new ArrayList<>();

        for (int i = 0, length = titleArray.length; i < length; i++) {
            final int pos = i;
            // Reserves the cache slot so getPopViewByIndex can look up any index before its popup
            // exists.
            mPopViewArray.add(null);
            // Inflated without attaching so the view can be added explicitly and kept in order
            // with the lists.
            LinearLayout tgButton = (LinearLayout) inflater.inflate(R.layout.xf_toggle_button, this, false);
            addView(tgButton);

            TextView divider = new TextView(mContext);
            divider.setBackgroundResource(R.drawable.tab_view_divider);
            TextView tv = (TextView) tgButton.findViewById(R.id.tg_select);
            mTextView.add(tv);
            tv.setTag(null);
            if (!TextUtils.isEmpty(titleArray[i])) tv.setText(titleArray[i]);
            tgButton.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(final View view) {
                    VdsAgent.onClick(this, view);
                    // The tapped tab and any tab with an active-filter tag get the accent colour;
                    // all other tabs get the default colour.
                    for (int i = 0; i < mTextView.size(); i++) {
                        final TextView textView = mTextView.get(i);
                        textView.setSelected(i == pos);
                        if (textView.getTag() == null && i != pos) {
                            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.cm_text_01));
                        } else {
                            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.cm_text_ff6340));
                        }
                    }
                    selectedButton = view;
                    selectPosition = pos;
                    showPopup(pos);
                }
            });
        }
    }

    public void setMenuData(HouseFilters data) {
        // Only replaces the menu data; popups already cached keep the menus they were built with.
        menus = MenuUtils.convertMenuList(data);
    }

    private void showPopup(int position) {
        BasePopupBuyWindow popupWindow = getPopViewByIndex(position);
        // Null means no popup for this tab, for example region or rent before menu data exists,
        // and then nothing is shown.
        if (popupWindow != null) {
            popupWindow.setFocusable(true);
            popupWindow.update();
            popupWindow.show(this, 0, 0);
        }
    }

    private void init(Context context) {
        this.mContext = context;
        mFilterOutOption = new HouseListBaseRequest();
        setOrientation(LinearLayout.HORIZONTAL);
        // Starts hidden; the caller has to make the bar visible.
        setVisibility(View.GONE);
        initMenu();
    }

    @Override
    public void onDismiss() {
        // Registered on every popup, so closing any of them clears the selection highlight and
        // leaves accent colour only on tabs with an active filter.
        for (TextView textView : mTextView) {
            textView.setSelected(false);
            if (textView.getTag() != null) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.cm_text_ff6340));
            } else {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.cm_text_01));
            }
        }
    }

    /**
     * 根据index 创建 popwindow
     *
     * @param index index
     * @return
     */
    private BasePopupBuyWindow getPopViewByIndex(int index) {
        // Region and rent popups are built from the server menus, so without them there is nothing
        // to show.
        if (CollectionUtils.isEmpty(menus) && (index == 0 || index == 1)) {
            return null;
        }
        BasePopupBuyWindow popupWindow = mPopViewArray.get(index);
        if (popupWindow == null) {
            switch (index) {
                case 0:
                    popupWindow = initRegionPopWin(menus.get(index));
                    // Logging sits inside the build branch, so each event is sent only the first
                    // time its tab's popup is created.
                    RentEventLog.allOnEvent("点击租房分销列表页区域筛选");
                    break;
                case 1:
                    popupWindow = initRentPopWin(menus.get(index));
                    RentEventLog.allOnEvent("点击租房分销列表页租金筛选");
                    break;
                case 2:
                    popupWindow = initSortPopWin(MenuUtils.createLocalSortMenuData());
                    RentEventLog.allOnEvent("点击租房分销列表页排序");
                    break;
                case 3:
                    popupWindow = initMorePopWin();
                    RentEventLog.allOnEvent("点击租房分销列表页更多筛选");
                    break;
            }
            if (popupWindow != null) {
                popupWindow.setOnDismissListener(this);
                // Removing and then inserting at the same index replaces the null slot and keeps
                // the list size equal to the tab count.
                mPopViewArray.remove(index);
                mPopViewArray.add(index, popupWindow);
            }
        }
        return popupWindow;
    }

    private BasePopupBuyWindow initSortPopWin(Menu menu) {
        return new SelectSingleItemPopupWindow(mContext, menu, new BaseSelectViewPopupWindow.OnSelectListener() {
            @Override
            public void OnSelect(List<Menu> selected) {
                boolean isIconDown = false;
                // Only an "orderType" item counts; any other selection leaves the request's order
                // unchanged but resets the tab.
                if (CollectionUtils.isNotEmpty(selected) && "orderType".equals(selected.get(0).getKey())) {
                    String orderType = selected.get(0).getValue();
                    String name = selected.get(0).getName();
                    if (!TextUtils.isEmpty(orderType) && TextUtils.isDigitsOnly(orderType)) {
                        Integer value = Integer.parseInt(orderType);
                        // A zero order still goes into the request but is shown as the default
                        // "排序" label; for example orderType "0" sets 0 and clears the tag.
                        if (value > 0 && !TextUtils.isEmpty(name)) {
                            mTextView.get(2).setText(name);
                            isIconDown = true;
                        }
                        mFilterOutOption.setOrderType(value);
                    }
                }
                if (isIconDown) {
                    mTextView.get(2).setTag(new Object());
                } else {
                    mTextView.get(2).setTag(null);
                    mTextView.get(2).setText("排序");
                }
                onConfirmClick();
            }
        });
    }

    private BasePopupBuyWindow initRentPopWin(Menu menu) {
        SelectRentPopWindow window = new SelectRentPopWindow(mContext, menu, new BaseSelectViewPopupWindow.OnSelectListener() {
            @Override
            public void OnSelect(List<Menu> selected) {
                boolean isIconDown = false;
                if (CollectionUtils.isNotEmpty(selected) && "rent".equals(selected.get(0).getKey())) {
                    Object tag = selected.get(0).getTag();
                    if (tag != null && tag instanceof RentCashFilter) {
                        RentCashFilter filter = (RentCashFilter) tag;
                        Long lowestPrice = filter.getMinRentCash();
                        Long highestPrice = filter.getMaxRentCash();
                        // Active if either bound is positive, since && binds tighter than ||; for
                        // example min null and max 3000 counts as active and shows the filter's
                        // description.
                        if (lowestPrice != null && lowestPrice > 0L || highestPrice != null && highestPrice > 0L) {
                            isIconDown = true;
                            mFilterOutOption.setMinMonthlyRentCash(lowestPrice);
                            mFilterOutOption.setMaxMonthlyRentCash(highestPrice);
                            mTextView.get(1).setText(filter.getRentCashDesc());
                        }
                    }
                }
                if (isIconDown) {
                    mTextView.get(1).setTag(new Object());
                } else {
                    // With no usable range both bounds are cleared, so the request carries no rent
                    // limit.
                    mFilterOutOption.setMinMonthlyRentCash(null);
                    mFilterOutOption.setMaxMonthlyRentCash(null);
                    mTextView.get(1).setTag(null);
                    mTextView.get(1).setText("租金");
                }

                onConfirmClick();
            }
        });
        return window;
    }

    private BasePopupBuyWindow initRegionPopWin(Menu selectMenu) {
        //选择区域
        final SelectViewPopupWindow selectArea = new SelectViewPopupWindow(mContext, selectMenu, mFilterOutOption,
                new BaseSelectViewPopupWindow.OnSelectListener() {
                    @Override
                    public void OnSelect(List<Menu> selected) {
                        boolean isIconDown = true;
                        if (CollectionUtils.isNotEmpty(selected)) {
                            Menu menu = selected.get(0);
                            int depth = menu.getDepth();
                            // A depth-1 item is a whole district: its value becomes the district
                            // id and the section is cleared. The tab then falls back to the
                            // default title without an active tag.
                            if (depth == 1) {
                                //区域
                                mFilterOutOption.setDistrictId(AndroidUtils.parseIntegerTextSafely(selected.get(0).getValue()));
                                isIconDown = false;
                                mFilterOutOption.setSectionId(null);
                            } else {
                                //板块
                                mFilterOutOption.setDistrictId(AndroidUtils.parseIntegerTextSafely(selected.get(0).getPId()));
                                int intValue = AndroidUtils.parseIntegerTextSafely(selected.get(0).getValue());
                                mFilterOutOption.setSectionId(intValue);
                                if (intValue > 0) {
                                    mTextView.get(0).setText(menu.getName());
                                } else {
                                    mTextView.get(0).setText(menu.getParentName());
                                }
                            }
                        } else {
                            // An empty selection clears both region fields.
                            isIconDown = false;
                            mFilterOutOption.setSectionId(null);
                            mFilterOutOption.setDistrictId(null);
                        }
                        if (isIconDown) {
                            mTextView.get(0).setTag(new Object());
                        } else {
                            mTextView.get(0).setTag(null);
                            mTextView.get(0).setText("区域");
                        }
                        onConfirmClick();
                    }
                });
        return selectArea;
    }

    private BasePopupBuyWindow initMorePopWin() {
        // With no options set, or an empty list, the defaults are used and stored, so a later
        // setMoreOption still replaces them.
        if (CollectionUtils.isEmpty(moreOption)) {
            moreOption = MenuUtils.getDefaultMoreSelectOptions();
        }
        SelectMorePopupWindow selectMore = new SelectMorePopupWindow(mContext, moreOption, null);
        selectMore.setOnSelectListener(new SelectMorePopupWindow.OnSelectListener() {
            @Override
            public void OnSelect(Map<String, List<String>> selectOption) {
                List<Integer> rentTypes = getIntValues(selectOption, "rentTypes");
                List<Integer> houseStatuses = getIntValues(selectOption, "houseStatuses");
                List<Integer> bedrooms = getIntValues(selectOption, "bedrooms");
                List<Integer> faces = getIntValues(selectOption, "faces");
                // getIntValues returns null for a missing key, so a key absent from the selection
                // clears that field in the request. The tab text is never changed here, only its
                // tag.
                boolean isIconDown = CollectionUtils.isNotEmpty(rentTypes) || CollectionUtils.isNotEmpty(houseStatuses)
                        || CollectionUtils.isNotEmpty(bedrooms) || CollectionUtils.isNotEmpty(faces);
                mFilterOutOption.setRentTypes(rentTypes);
                mFilterOutOption.setHouseStatuses(houseStatuses);
                mFilterOutOption.setBedrooms(bedrooms);
                mFilterOutOption.setFaces(faces);

                if (isIconDown) {
                    mTextView.get(3).setTag(new Object());
                } else {
                    mTextView.get(3).setTag(null);
                }
                onConfirmClick();
            }
        });
        return selectMore;
    }

    private void onConfirmClick() {
        // The listener gets the whole accumulated request, not just the change from this popup.
        if (mOnConfirmListener != null) {
            mOnConfirmListener.onSelect(mFilterOutOption);
        }
    }

    /**
     * Returns null when the key is absent, and a possibly empty list when it is present. Values
     * that are not numbers are logged and skipped, and zero or negative values are dropped; for
     * example ["2","0","x"] gives [2].
     */
    private List<Integer> getIntValues(Map<String, List<String>> selectOption, String key) {
        List<Integer> result = null;
        if (selectOption != null && selectOption.containsKey(key)) {
            List<String> values = selectOption.get(key);
            result = new ArrayList<>();
            for (String value : values) {
                try {
                    Integer temp = Integer.valueOf(value);
                    if (temp != null && temp > 0) {
                        result.add(Integer.valueOf(value));
                    }
                } catch (NumberFormatException e) {
                    LogUtils.logException(e);
                }
            }
        }

        return result;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.mOnConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onSelect(HouseListBaseRequest filter);
    }
}
