/*
 * Shows one RecyclerView of a menu's submenus and reports a single pick. The constructor stores
 * the submenus and listener before init, because init creates the handler and then initViews hands
 * menus to a new adapter. show restores selected from lastSelected and, 100 ms later through the
 * handler, scrolls the list to the top. A pick replaces selected with that one item, copies it
 * into lastSelected, notifies the listener and dismisses. A touch on the blank area also
 * dismisses.
 */
package com.quavanor.rent.widget.selectview;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.quavanor.rent.R;
import com.quavanor.rent.base.WeakReferenceHandler;
import com.quavanor.rent.entities.Menu;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Popup showing a single list of menu items; picking one closes it.
 */

public class SelectSingleItemPopupWindow extends BaseSelectViewPopupWindow {

    private Context mActivity;

    private RecyclerView menuListView;
    protected SingleSelectItemAdapter itemAdapter;
    /**
     * Used only to post delayed runnables; its handleMessage does nothing.
     */
    protected  CustomHandler mHandler;
    protected View blankView;

    @Override
    protected int getLayoutId() {
        return R.layout.xf_pop_single_list;
    }

    public SelectSingleItemPopupWindow(Context mContext, Menu mainMenu, OnSelectListener listener) {
        super(mContext);
        this.mActivity = mContext;
        // mainMenu must be non-null. menus has to be assigned before init, which passes it to the
        // adapter.
        this.menus = mainMenu.getSubmenus();
        this.mOnSelectListener = listener;
        this.init();
    }

    @Override
    public void show(View parent, int x, int y) {
        super.show(parent, x, y);
        // Restores the last confirmed pick. A list given through setSelected is cleared and
        // refilled here, so the caller's list is changed in place.
        selected.clear();
        selected.addAll(lastSelected);
        if (itemAdapter != null) {
            // Runs 100 ms later through the handler, after show has returned, rather than
            // immediately.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    menuListView.scrollToPosition(0);
                }
            }, 100);
        }
    }

    protected void onItemSelectListener(Menu selectMenu) {
        // Replaces selected with a fresh list rather than clearing it, so a list passed in through
        // setSelected is not modified by the pick.
        selected = new ArrayList<>();
        selected.add(selectMenu);
        // lastSelected is what show copies back into selected the next time the popup opens.
        lastSelected.clear();
        lastSelected.addAll(selected);
        if (mOnSelectListener != null) {
            mOnSelectListener.OnSelect(selected);
        }
        dismiss();
    }

    public void setSelected(List<Menu> selected) {
        this.selected = selected;
    }

    /**
     * The adapter got its data in initViews(). This also hands the new list to it via setNewData.
     */
    public void setMenus(List<Menu> menus) {
        this.menus = menus;
        if (itemAdapter != null) {
            // itemAdapter is null only before initViews has run, so later calls refresh the list
            // shown in the open popup.
            itemAdapter.setNewData(menus);
        }
    }

    /**
     * Called from initViews with the popup's content view. Both views must exist in the layout,
     * because initViews uses them without null checks.
     */
    protected void bindViews(View view) {
        menuListView = (RecyclerView) view.findViewById(R.id.list_view_item);

        blankView = view.findViewById(R.id.view_other);
    }

    private void init() {
        mHandler = new CustomHandler(this);
        initViews();
    }

    protected void initViews() {
        bindViews(getContentView());
        blankView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                // Returns false, so the touch is not consumed after dismissing.
                return false;
            }
        });

        menuListView.setVisibility(View.VISIBLE);
        // Every row tap goes through onItemSelectListener, which both notifies the listener and
        // closes the popup.
        itemAdapter = new SingleSelectItemAdapter(new SingleSelectItemAdapter.OnSelectViewListener() {
            @Override
            public void onSelect(@NotNull Menu item) {
                onItemSelectListener(item);
            }
        });
        menuListView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Hands over whatever menus held when the constructor ran; setMenus refreshes it later.
        itemAdapter.setNewData(menus);
        menuListView.setAdapter(itemAdapter);
    }

    /**
     * Needed only for postDelayed in show; no messages are handled.
     */
    private static class CustomHandler extends WeakReferenceHandler<SelectSingleItemPopupWindow> {

        public CustomHandler(SelectSingleItemPopupWindow reference) {
            super(reference);
        }

        @Override
        protected void handleMessage(SelectSingleItemPopupWindow reference, Message msg) {

        }
    }
}
