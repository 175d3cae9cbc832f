/*
 * Turns the list screen into a search screen with a SearchBar and a type-picker popup.
 * Auto-loading is off, so nothing loads until the subclass starts a search. Tapping the bar's
 * selector toggles a TypeOptionPopup built from getTypeOptionList; picking an option stores its
 * position and updates the bar. The action button hides the keyboard and closes the screen.
 */
package com.quavanor.rent.base;

import android.widget.PopupWindow;

import com.quavanor.media.util.UIUtils;
import com.quavanor.rent.R;
import com.quavanor.rent.iface.BaseModel;
import com.quavanor.rent.iface.BasePresenter;
import com.quavanor.rent.widget.search.SearchBar;
import com.quavanor.rent.widget.search.TypeOption;
import com.quavanor.rent.widget.search.TypeOptionPopup;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.List;

/**
 * Description：搜索界面的公共父类
 */
public abstract class BaseSearchActivity<P extends BasePresenter, M extends BaseModel>
        extends BaseRecyclerActivity<P, M>
        implements SearchBar.SearchBarListener,
        TypeOptionPopup.OnSelectTypeOptionListener {

    protected SearchBar mSearchBar;

    /**
     * Passed into each new popup so it opens on the last chosen option; the default is 0.
     */
    private int mSelectedPosition;
    private TypeOptionPopup mTypeOptionPopup;

    @Override
    public int getViewById() {
        return R.layout.activity_search_base;
    }

    @Override
    public void initViews() {
        super.initViews();

        mSearchBar = getViewById(R.id.search_bar);
        mSearchBar.setSearchBarListener(this);
    }


    /**
     * Search screens start empty instead of calling onRefresh in initViews.
     */
    @Override
    protected boolean isAutoLoading() {
        return false;
    }

    @Override
    public void onClickItemSelect() {
       showTypeOptionPopup();
    }

    @Override
    public void onClickItemAction() {
        hideKeyboard();
        finish();
    }

    @Override
    public void onSelectTypeOption(int position, TypeOption typeOption) {
        mSelectedPosition = position;
        mSearchBar.updateTypeOption(typeOption);
    }

    protected void showTypeOptionPopup() {
        // A second tap on the selector closes an open popup and drops it, so the next tap builds a
        // fresh one.
        if (mTypeOptionPopup != null && mTypeOptionPopup.isShowing()) {
            mTypeOptionPopup.dismiss();
            mTypeOptionPopup = null;
        } else {
            // With the default null list, the popup never appears.
            if (getTypeOptionList() == null || getTypeOptionList().isEmpty()) {
                return;
            }

            mTypeOptionPopup = new TypeOptionPopup(getActivity(), getTypeOptionList(), mSelectedPosition, this);
            // The negative offset moves the popup up by 5dp, so it overlaps the bottom of the
            // search bar.
            int yOffset = -UIUtils.dp2px(getActivity(), 5.0F);
            // 弹窗展示交由埋点 SDK 统计
            if (mTypeOptionPopup instanceof PopupWindow) {
                // Popups that are PopupWindows are shown through the tracking SDK's
                // showAsDropDown, which records the display.
                VdsAgent.showAsDropDown((PopupWindow) mTypeOptionPopup, mSearchBar, 0, yOffset);
            } else {
                mTypeOptionPopup.showAsDropDown(mSearchBar, 0, yOffset);
            }
        }
    }

    /**
     * 获取类型选项数据源
     * @return 类型数据源
     */
    protected List<TypeOption> getTypeOptionList() {
        return null;
    }

}
