/*
 * Extends the single-choice rent list with min and max inputs for a custom price range. Keyboard
 * state reports rebalance the list container's weight so the inputs stay in view. Confirm
 * validates the input and builds a synthetic Menu with key "rent" and a RentCashFilter tag, the
 * shape the rent callback in SelectOptionLayout reads. That Menu is reported through the same
 * select listener. Picking a preset item clears the inputs.
 */
package com.quavanor.fdd_renting.widget_expand;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavanor.fdd_renting.R;
import com.quavanor.nh.ddxf.center.RentCashFilter;
import com.quavanor.rent.entities.Menu;
import com.quavanor.rent.utils.AndroidUtils;
import com.quavanor.rent.widget.KeyboardLayout;
import com.quavanor.rent.widget.selectview.BaseSelectViewPopupWindow;
import com.quavanor.rent.widget.selectview.SelectSingleItemPopupWindow;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Locale;

public class SelectRentPopWindow extends SelectSingleItemPopupWindow {

    private KeyboardLayout mContentContainerView;

    private LinearLayout mSelectContainerView;

    private EditText mMinPriceView;
    private EditText mMaxPriceView;
    private TextView mPriceConfirmView;

    boolean mIsKeyboardShowed;

    public SelectRentPopWindow(Context context, Menu selectMenu, BaseSelectViewPopupWindow.OnSelectListener onSelectListener) {
        super(context, selectMenu, onSelectListener);
        // The popup must accept the soft keyboard for the price inputs to be typed into, and
        // resize mode makes the layout shrink so the keyboard layout can report its state.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_select_view_list_with_cust;
    }

    @Override
    public void show(View parent, int xOff, int yOff) {
        mIsKeyboardShowed = false;
        // Restores the default 1.8 weight on every show, since keyboard changes may have left it
        // at 1.2.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSelectContainerView.getLayoutParams();
        layoutParams.weight = 1.8f;
        mSelectContainerView.setLayoutParams(layoutParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect frame = new Rect();
            parent.getGlobalVisibleRect(frame);
            // Height is the space from the anchor's bottom edge to the screen bottom; for example
            // a 1920-pixel screen with the anchor ending at 400 gives 1520.
            int heightInner = parent.getResources().getDisplayMetrics().heightPixels - frame.bottom;
            setHeight(heightInner);
            if (this instanceof PopupWindow) {
                VdsAgent.showAsDropDown((PopupWindow) this, parent, xOff, yOff);
            } else {
                showAsDropDown(parent, xOff, yOff);
            }
        } else {
            if (this instanceof PopupWindow) {
                VdsAgent.showAsDropDown((PopupWindow) this, parent, xOff, yOff);
            } else {
                showAsDropDown(parent, xOff, yOff);
            }
        }
    }

    @Override
    protected void bindViews(View contentView) {
        super.bindViews(contentView);
        // These views are read by initViews, show and submitCustomerRange, which dereference them
        // without null checks.
        mContentContainerView = (KeyboardLayout) contentView.findViewById(R.id.contentContainer);
        mSelectContainerView = (LinearLayout) contentView.findViewById(R.id.selectContainer);
        mMinPriceView = (EditText) contentView.findViewById(R.id.minPrice);
        mMaxPriceView = (EditText) contentView.findViewById(R.id.maxPrice);
        mPriceConfirmView = (TextView) contentView.findViewById(R.id.priceConfirm);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mContentContainerView.setOnkbdStateListener(new KeyboardLayout.onKybdsChangeListener() {
            @Override
            public void onKeyBoardStateChange(int state) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSelectContainerView.getLayoutParams();
                // State -3 shrinks the list to weight 1.2 and -2 restores 1.8; any other state is
                // ignored. An unchanged weight returns early so no extra layout pass is requested.
                switch (state) {
                    case -2:
                        if (Float.compare(layoutParams.weight, 1.8f) == 0) return;
                        layoutParams.weight = 1.8f;
                        mSelectContainerView.setLayoutParams(layoutParams);
                        break;
                    case -3:
                        if (Float.compare(layoutParams.weight, 1.2f) == 0) return;
                        layoutParams.weight = 1.2f;
                        mSelectContainerView.setLayoutParams(layoutParams);
                        break;
                }

            }
        });
        mPriceConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                submitCustomerRange();
            }
        });
    }

    @Override
    protected void onItemSelectListener(Menu menu) {
        super.onItemSelectListener(menu);
        // A preset choice replaces any custom range, so the typed values are cleared to avoid
        // showing a stale range.
        mMinPriceView.setText("");
        mMaxPriceView.setText("");
    }

    private void submitCustomerRange() {
        String minPriceText = VdsAgent.trackEditTextSilent(mMinPriceView).toString();
        String maxPriceText = VdsAgent.trackEditTextSilent(mMaxPriceView).toString();
        boolean isMinEmpty = TextUtils.isEmpty(minPriceText);
        boolean isMaxEmpty = TextUtils.isEmpty(maxPriceText);
        int minPrice = AndroidUtils.parseIntegerTextSafely(minPriceText);
        int maxPrice = AndroidUtils.parseIntegerTextSafely(maxPriceText);
        // Rejects both values zero, min zero with max empty, and max zero with min empty; for
        // example min "" and max "" is rejected, while min "2000" and max "" is accepted.
        if ((minPrice == 0 && maxPrice == 0) || (minPrice == 0 && isMaxEmpty) || (maxPrice == 0 && isMinEmpty)) {
            toShowToast("请输入自定义价格区间");
            return;
        }

        // A max below min is rejected only when a max was typed; for example min 3000 and max 2000
        // shows the error.
        if ((!isMaxEmpty) && maxPrice < minPrice) {
            toShowToast("您输入的价格区间有误");
            return;
        }
        // Both selection lists are replaced with the synthetic item, and the adapter is told so
        // the list reflects it. Only then is the listener called and the popup dismissed.
        lastSelected.clear();
        Menu menu = initSingleSelectPriceMenu(maxPrice, minPrice, isMaxEmpty);
        selected.clear();
        selected.add(menu);
        itemAdapter.setSelected(menu);
        if (mOnSelectListener != null) {
            mOnSelectListener.OnSelect(selected);
        }
        dismiss();
    }

    private Menu initSingleSelectPriceMenu(int maxPrice, int minPrice, boolean isMaxEmpty) {
        Menu menu = new Menu();
        // This value is overwritten below, so the final value equals the description.
        menu.setValue(String.format(Locale.getDefault(), "%d-%d", minPrice, maxPrice));
        RentCashFilter filter = new RentCashFilter();
        String desc;
        // Min 0 gives "N以下" with only a max bound, for example max 3000 gives "3000以下". An empty
        // max gives "N以上" with only a min bound, and otherwise both bounds are set.
        if (minPrice == 0) {
            desc = String.format(Locale.getDefault(), "%d以下", maxPrice);
            filter.setMaxRentCash((long) maxPrice);
        } else if (isMaxEmpty) {
            desc = String.format(Locale.getDefault(), "%d以上", minPrice);
            filter.setMinRentCash((long) minPrice);
        } else {
            desc = String.format(Locale.getDefault(), "%d-%d", minPrice, maxPrice);
            filter.setMaxRentCash((long) maxPrice);
            filter.setMinRentCash((long) minPrice);
        }
        filter.setRentCashDesc(desc);
        menu.setName(desc);
        menu.setValue(desc);
        menu.setKey("rent");
        menu.setTag(filter);
        return menu;
    }

    private void toShowToast(String content) {
        AndroidUtils.showMsg(context, content);
    }
}
