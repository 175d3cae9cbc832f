/*
 * Shows up to three ListView columns, chosen by deep, the main menu's depth: 1 shows items only; 2
 * shows menus and items; 3 shows menus, sub-menus and items. Each column's SelectViewListAdapter
 * reports to this popup, and menu taps refill the column to their right. In single-choice mode, an
 * item pick stores the selection, copies it to lastSelected, snapshots positionMap into
 * lastPositionMap, notifies OnSelectListener and dismisses. show rolls selected and the item
 * column's positions back to that snapshot, then scrolls each column to its current row after 100
 * ms. In multiple-choice mode, picks only build up in the adapter's selected list.
 */
package com.quavanor.rent.widget.selectview;

import android.content.Context;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quavanor.nh.ddxf.center.HouseListBaseRequest;
import com.quavanor.rent.R;
import com.quavanor.rent.base.WeakReferenceHandler;
import com.quavanor.rent.entities.Menu;
import com.quavanor.rent.utils.InputTools;
import com.quavanor.rent.widget.KeyboardLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup showing up to three cascading menu lists, depending on the menu depth.
 */

public class SelectViewPopupWindow extends BaseSelectViewPopupWindow implements OnSelectViewListener {
    Context mActivity;
    Menu mMainMenu;
    /**
     * Supplies the district and section ids that the createSelectedMenuList methods match against
     * menu values.
     */
    HouseListBaseRequest mFilterOutOption;
    CustomHandler mHandler;
    SelectViewListAdapter menuAdapter;
    SelectViewListAdapter subMenuAdapter;
    SelectViewListAdapter itemAdapter;
    ListView list_view_menu;
    ListView list_view_sub_menu;
    ImageView iv_sub_menu_divider;
    ListView list_view_item;
    View view_other;
    LinearLayout mSelectContainerView;
    KeyboardLayout mContentContainerView;
    LinearLayout mPriceContainerView;
    EditText mMinPriceView;
    EditText mMaxPriceView;
    Button mPriceConfirmView;
    View mPriceDividerView;
    //几级条目
    int deep;

    @Override
    public void dismiss() {
        // The content includes the price EditTexts, so the keyboard is hidden before the window
        // closes.
        InputTools.HideKeyboard(list_view_item);
        super.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xf_pop_select_view_list;
    }

    public SelectViewPopupWindow(Context mContext, Menu mainMenu, HouseListBaseRequest filterOutOption, OnSelectListener listener) {
        super(mContext);
        this.mActivity = mContext;
        this.mMainMenu = mainMenu;
        this.mFilterOutOption = filterOutOption;
        this.menus = mMainMenu.getSubmenus();
        this.isMultiple = mainMenu.isMultiple();
        // Must be set before init, because initViews chooses the columns from it.
        deep = mainMenu.getDepth();
        this.mOnSelectListener = listener;
        this.init();
    }

    @Override
    public void show(View parent, int x, int y) {
        super.show(parent, x, y);
        selected.clear();
        selected.addAll(lastSelected);

        if (itemAdapter != null) {
            // Shares the popup's selected list with the item adapter, so multiple-choice taps
            // write directly into it.
            itemAdapter.setSelected(selected);
            // Rolls positions back to the last confirmed pick. Rows changed without confirming are
            // forgotten: a single-choice tap under parent "5" that never closed the popup is
            // replaced by the stored snapshot.
            itemAdapter.positionMap.clear();
            itemAdapter.positionMap.putAll(itemAdapter.lastPositionMap);
            itemAdapter.setCurrentPostion(itemAdapter.getLastPosition());
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    list_view_item.setSelection(itemAdapter.getCurrentPostion());
                }
            }, 100);

        }
        if (menuAdapter != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    list_view_menu.setSelection(menuAdapter.getCurrentPostion());
                }
            }, 100);

        }
        if (subMenuAdapter != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    list_view_sub_menu.setSelection(subMenuAdapter.getCurrentPostion());
                }
            }, 100);

        }
    }

    @Override
    public void onItemMenuListener(Menu item) {
        // With depth 2, a menu tap fills the item column directly. With depth 3, it fills the
        // sub-menu column, whose setList may itself call onItemSubMenuSelectListener for its
        // restored row.
        if (deep == 2) {
            itemAdapter.setList(item.getSubmenus());
        } else {
            subMenuAdapter.setList(item.getSubmenus());
            // For a null or empty list, subMenuAdapter.setList fires no callback, so the item
            // column is emptied here instead.
            if (item.getSubmenus() == null || item.getSubmenus().isEmpty()) {
                itemAdapter.setList(new ArrayList<Menu>());
            }
        }
    }

    @Override
    public void onItemSubMenuSelectListener(Menu item) {
        itemAdapter.setList(item.getSubmenus());
    }

    @Override
    public void onItemItemSelectListener(Menu item) {
        // Multiple-choice picks do nothing here; they remain in the adapter's shared selected
        // list.
        if (!isMultiple) {
            selected = new ArrayList<>();
            selected.add(item);
            // Hands the new list to the item adapter so that the adapter and popup share one list
            // again.
            itemAdapter.setSelected(selected);
            lastSelected.clear();
            lastSelected.addAll(selected);
            // Commits the current positions as the snapshot that show restores.
            itemAdapter.lastPositionMap.clear();
            itemAdapter.lastPositionMap.putAll(itemAdapter.positionMap);
            if (mOnSelectListener != null) {
                mOnSelectListener.OnSelect(selected);
            }
            dismiss();
        }
    }

    /**
     * Not passed on to the adapters; show later clears and refills whatever list is stored here.
     */
    public void setSelected(List<Menu> selected) {
        this.selected = selected;
    }

    public void setMenus(List<Menu> menus) {
        // Only stores the list; adapters built in initViews keep their original data.
        this.menus = menus;
    }

    private void bindViews(View view) {
        mContentContainerView = (KeyboardLayout) view.findViewById(R.id.contentContainer);
        mSelectContainerView = (LinearLayout) view.findViewById(R.id.selectContainer);
        list_view_menu = (ListView) view.findViewById(R.id.list_view_menu);
        list_view_sub_menu = (ListView) view.findViewById(R.id.list_view_sub_menu);
        list_view_item = (ListView) view.findViewById(R.id.list_view_item);
        list_view_menu.setSelected(true);
        list_view_sub_menu.setSelected(true);
        list_view_item.setSelected(true);
        view_other = view.findViewById(R.id.view_other);
        iv_sub_menu_divider = (ImageView) view.findViewById(R.id.iv_sub_menu_divider);
        mPriceContainerView = (LinearLayout) view.findViewById(R.id.priceContainer);
        mMinPriceView = (EditText) view.findViewById(R.id.minPrice);
        mPriceDividerView = view.findViewById(R.id.priceDivider);
        mMaxPriceView = (EditText) view.findViewById(R.id.maxPrice);
        mPriceConfirmView = (Button) view.findViewById(R.id.priceConfirm);


    }

    private void init() {
        mHandler = new CustomHandler(this);
        initViews();
    }

    private void initViews() {
        bindViews(getContentView());
        // Any touch outside the columns dismisses the popup and is not consumed.
        view_other.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                dismiss();
                return false;
            }
        });

        list_view_menu.setVisibility(View.GONE);
        iv_sub_menu_divider.setVisibility(View.GONE);
        list_view_item.setVisibility(View.GONE);
        list_view_sub_menu.setVisibility(View.GONE);
        if (deep == 1) {
            list_view_item.setVisibility(View.VISIBLE);
            itemAdapter = new SelectViewListAdapter(mActivity, menus);
            itemAdapter.setmOnSelectViewListener(this);
            list_view_item.setAdapter(itemAdapter);
            // Depths 1 and 2 seed selected from lastSelected here; depth 3 does not.
            selected.addAll(lastSelected);
        } else if (deep == 2) {
            list_view_menu.setVisibility(View.VISIBLE);
            list_view_item.setVisibility(View.VISIBLE);
            menuAdapter = new SelectViewListAdapter(mActivity, menus);
            // With no menus, the item column starts empty.
            if (!menus.isEmpty()) {
                itemAdapter = new SelectViewListAdapter(mActivity, menus.get(0).getSubmenus());
            } else {
                itemAdapter = new SelectViewListAdapter(mActivity, new ArrayList<Menu>());
            }
            menuAdapter.setmOnSelectViewListener(this);
            itemAdapter.setmOnSelectViewListener(this);
            list_view_menu.setAdapter(menuAdapter);
            list_view_item.setAdapter(itemAdapter);
            selected.addAll(lastSelected);

        } else if (deep == 3) {
            list_view_menu.setVisibility(View.VISIBLE);
            list_view_sub_menu.setVisibility(View.VISIBLE);
            iv_sub_menu_divider.setVisibility(View.VISIBLE);
            list_view_item.setVisibility(View.VISIBLE);
            menuAdapter = new SelectViewListAdapter(mActivity, menus);

            // Depth 3 reads menus.get(0), so menus must be non-empty.
            subMenuAdapter = new SelectViewListAdapter(mActivity, menus.get(0).getSubmenus());

            // The item column starts with the first sub-menu's children of the first menu, or
            // empty when that menu has no sub-menus.
            if ((menus.get(0).getSubmenus() != null && !(menus.get(0).getSubmenus().isEmpty()))) {
                itemAdapter = new SelectViewListAdapter(mActivity, menus.get(0).getSubmenus().get(0).getSubmenus());
            } else {
                itemAdapter = new SelectViewListAdapter(mActivity, new ArrayList<Menu>());
            }

            menuAdapter.setmOnSelectViewListener(this);
            subMenuAdapter.setmOnSelectViewListener(this);
            itemAdapter.setmOnSelectViewListener(this);
            list_view_menu.setAdapter(menuAdapter);
            list_view_sub_menu.setAdapter(subMenuAdapter);
            list_view_item.setAdapter(itemAdapter);

        }

    }

    /**
     * Finds the menu whose value equals the district id. In the two-column layout, it switches the
     * item column to that menu's children and highlights the menu. It then returns the child whose
     * value equals the section id, or an empty list when nothing matches.
     */
    private List<Menu> createSelectedMenuListBySection() {
        List<Menu> selectedList = new ArrayList<>();
        for (int i = 0; i < menus.size(); i++) {
            Menu menu = menus.get(i);
            if (mFilterOutOption.getDistrictId().equals(menu.getValue())) {
                if (menuAdapter != null) {
                    itemAdapter.setList(menu.getSubmenus());
                    menuAdapter.setCurrentPostion(i);
                }
                List<Menu> menuList = menus.get(i).getSubmenus();
                for (int j = 0; j < menuList.size(); j++) {
                    menu = menuList.get(j);
                    if (mFilterOutOption.getSectionId().equals(menu.getValue())) {
                        selectedList.add(menuList.get(j));
                        break;
                    }
                }
                break;
            }
        }
        return selectedList;
    }

    /**
     * Like the section lookup, but returns the first child of the matching district, or an empty
     * list.
     */
    private List<Menu> createSelectedMenuListByDistrict() {
        List<Menu> selectedList = new ArrayList<>();
        for (int i = 0; i < menus.size(); i++) {
            Menu menu = menus.get(i);
            if (mFilterOutOption.getDistrictId().equals(menu.getValue())) {
                if (menuAdapter != null) {
                    itemAdapter.setList(menu.getSubmenus());
                    menuAdapter.setCurrentPostion(i);
                }
                final List<Menu> menuList = menus.get(i).getSubmenus();
                if (menuList != null && !menuList.isEmpty()) {
                    selectedList.add(menuList.get(0));
                }
                break;
            }
        }
        return selectedList;
    }

    /**
     * Exists only for postDelayed in show; its handleMessage is empty.
     */
    private static class CustomHandler extends WeakReferenceHandler<SelectViewPopupWindow> {
        public CustomHandler(SelectViewPopupWindow reference) {
            super(reference);
        }

        @Override
        protected void handleMessage(SelectViewPopupWindow reference, Message msg) {
        }
    }

}
