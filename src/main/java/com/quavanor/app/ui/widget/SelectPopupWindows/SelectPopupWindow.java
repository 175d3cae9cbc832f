/*
 * Shows a popup with a parent list of filter options and, when child data is given, a second
 * column of child options. Picks are reported through the SelectReback callback. The constructor
 * checks the parent data, sizes the window to the screen width and a fixed height, and picks one
 * of two parent adapters. Mode 2 uses a multi-choice adapter and a save bar; every other mode uses
 * a single-choice adapter. Clicks change the shared entities' selected flags in place, so the
 * caller's list sees them. Each close goes through dismiss, which sends onSelect after any
 * onItemSelect or onMultiSelect already sent.
 */
package com.quavanor.app.ui.widget.SelectPopupWindows;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.quavanor.app.utils.DensityUtil;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条件弹出窗
 */
public class SelectPopupWindow extends PopupWindow {

    /**
     * 弹出窗的高度，单位dp
     */
    public static final int popupHeightDp = 255;
    /**
     * 父控件ListView，相到Android中的parent
     */
    private ListView parentListView = null;
    /**
     * 子控件ListView，相到Android中的children
     */
    private ListView childListView = null;
    /**
     * 父控件的适配器
     */
    private ParentAdapter parentAdapter = null;
    /**
     * 子控件的适配器
     */
    private ChildrenAdapter childrenAdapter = null;
    /**
     * 父控件的多选数据适配器
     */
    private ParentMultiChoiceAdapter parentMultiChoiceAdapter = null;

    private List<SpwDataVo.Entity> cachedEntities = new ArrayList<SpwDataVo.Entity>();

    private int pageIndex = 0;

    /**
     * 子控件item点击事件的监听器
     */
    private AdapterView.OnItemClickListener childItemClickListener = new AdapterView.OnItemClickListener() {

        // Only fires when child data was given, since the child list stays hidden otherwise.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (callback != null) {
                // Pairs the parent row last marked by the parent listener with the clicked child
                // row. For example, parent 3 and child 1 give onItemSelect(3, 1, mode); dismiss
                // then adds onSelect(mode).
                callback.onItemSelect(parentAdapter.getSelectedPosition(), position, selectionMode);
            }
            dismiss();
        }
    };

    /**
     * 父控件item点击事件的监听器
     */
    private AdapterView.OnItemClickListener parentItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // With child data the window stays open and the child column is refilled from the row
            // of childrenData at the same index. So childrenData needs at least as many rows as
            // there are parent entries.
            if (null != childrenData && childrenData.length != 0) {
                childrenAdapter.setCategoryNames(childrenData[position]);
                childrenAdapter.notifyDataSetChanged();

                parentAdapter.setSelectedPosition(position);
                parentAdapter.notifyDataSetChanged();
            } else {
                // 2 为户型，可多选
                if (selectionMode == 2) {
                    // Row 0 is the "不限" entry that SpwDataVo puts first. Picking it clears every
                    // other flag, reports a single pick with child -1 and closes.
                    if (position == 0) {
                        for (int i = 1; i < parentData.size(); i++) {
                            parentData.get(i).selected = false;
                        }
                        parentData.get(0).selected = true;

                        if (callback != null) {
                            callback.onItemSelect(position, -1, selectionMode);
                        }
                        dismiss();
                    } else {
                        // Other rows toggle their own flag and always clear row 0, and the window
                        // stays open until save. For example, tapping row 2 from the default state
                        // gives row 0 false and row 2 true. Tapping row 2 again leaves nothing
                        // flagged, so save then shows the toast.
                        SpwDataVo.Entity entity = parentData.get(position);
                        entity.selected = !entity.selected;
                        parentData.get(0).selected = false;
                        parentMultiChoiceAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Single-choice modes without children report the parent row with child -1 and
                    // close at once.
                    if (callback != null) {
                        callback.onItemSelect(position, -1, selectionMode);
                    }
                    dismiss();
                }
            }
        }
    };
    /**
     * 父控件的数据源
     */
    private List<SpwDataVo.Entity> parentData;
    /**
     * 子控件的数据源
     */
    private String[][] childrenData;
    /**
     * 条目的选择回调，告诉上个页面选择了哪个 item
     */
    private SelectReback callback;
    /**
     * 重用性操作，根据不同类型呈现不同的弹窗消息，0区域，1总价，2户型，3物业
     */
    private int selectionMode;
    /**
     * 当前弹出窗所依附的Activity
     */
    private Activity activity;
    /**
     * The divider and child list are hidden when there is no child data. The bottom bar and save
     * button are only shown in mode 2.
     */
    private View dividerView;
    private LinearLayout bottomLayout;
    private Button saveButton;
    private List<SpwDataVo.Entity> selectedItems = new ArrayList<SpwDataVo.Entity>();
    /**
     * Rebuilt from the flagged entities on construction and on each save, and handed to
     * onMultiSelect as this same list object. A later save clears and refills it under any caller
     * still holding it.
     */
    private List<SpwDataVo.Entity> confirmedItems = new ArrayList<SpwDataVo.Entity>();
    /**
     * Set true by a save click; only setConfirmed resets it.
     */
    private boolean confirmed;

    public void setPageIndex(int index) {
        this.pageIndex = index;
    }

    /**
     * If no multi-choice adapter exists yet, or the list is a new one, an adapter is created here and
     * replaces whatever adapter the parent list holds; otherwise the existing one is only notified.
     */
    public void setParentData(List<SpwDataVo.Entity> data) {
        // The check compares references, so a different list with equal contents still gets a
        // fresh adapter.
        if (parentMultiChoiceAdapter != null && data == parentData) {
            parentMultiChoiceAdapter.notifyDataSetChanged();
        } else {
            this.parentData = data;
            parentMultiChoiceAdapter = new ParentMultiChoiceAdapter(activity, parentData);
            parentListView.setAdapter(parentMultiChoiceAdapter);
        }

    }


    /**
     * Copies the elements into the held list, so later changes to the argument list itself are not
     * seen. The entities are shared, though.
     */
    public void setSelectedItems(List<SpwDataVo.Entity> data) {
        selectedItems.clear();
        selectedItems.addAll(data);
    }


    /**
     * Returns the held list itself, not a copy.
     */
    public List<SpwDataVo.Entity> getSelectedItems() {
        return selectedItems;
    }

    View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Set before the empty check, so it stays true even when the toast is shown and the
            // window stays open.
            confirmed = true;
            confirmedItems.clear();
            for (SpwDataVo.Entity entity : parentData) {
                if (entity.selected) {
                    confirmedItems.add(entity);
                }
            }

            // With nothing flagged, a short toast asks for a room type and nothing is reported.
            if (confirmedItems.isEmpty()) {
                Toast.makeText(activity, "请选择户型", Toast.LENGTH_SHORT).show();
            } else {
                if (callback != null) {
                    callback.onMultiSelect(confirmedItems, selectionMode);
                }
                dismiss();
            }
        }
    };

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean value) {
        this.confirmed = value;
    }

    public SelectPopupWindow(Activity activity, List<SpwDataVo.Entity> parentData, String[][] childrenData, SelectReback callback, int selectionMode) {

        // Mode 2 reads parentData.get(0), and the adapters are built from this list, so empty or
        // null input is rejected here.
        if (null == parentData || parentData.size() == 0) {
            throw (new IllegalArgumentException("SelectPopupWindow: parent == null || parent.length == 0"));
        }

        this.parentData = parentData;
        this.childrenData = childrenData;
        this.callback = callback;
        this.selectionMode = selectionMode;
        this.activity = activity;

        // 导入该控件显示的布局
        View view = LayoutInflater.from(activity).inflate(R.layout.pw_content_listfilter, null);

        // 设置影响弹出窗的外观的属性
        this.setContentView(view);
        //设置窗口宽度，高度
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the full pixel width of the default display. Height is 255 dp converted to
        // pixels, for example 765 px at density 3.
        this.setWidth(dm.widthPixels);
        this.setHeight(DensityUtil.dip2px(activity, popupHeightDp));
        // An opaque black background, together with outside-touchable and focusable, lets a touch
        // outside the window or the back key close it through dismiss.
        ColorDrawable dw = new ColorDrawable(0xFF000000);
        // 设置背景
        this.setBackgroundDrawable(dw);

        // 点击外部可关闭，并获得焦点
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setFocusable(true);

        view.setFocusableInTouchMode(true);
        // 父子列表之间的分割线
        dividerView = view.findViewById(R.id.v_middle_line);

        parentListView = (ListView) view.findViewById(R.id.lv_pw_parent);
        childListView = (ListView) view.findViewById(R.id.lv_pw_children);
        bottomLayout = (LinearLayout) view.findViewById(R.id.ll_bottom_save);
        saveButton = (Button) view.findViewById(R.id.btn_save);
        //只有户型多选时显示保存按钮
        if (selectionMode != 2) {
            // Single-choice modes hide the save bar and reset the parent list's margins to zero.
            bottomLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            parentListView.setLayoutParams(layoutParams);
            parentAdapter = new ParentAdapter(activity, this.parentData);
            parentListView.setAdapter(parentAdapter);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            saveButton.setOnClickListener(confirmClickListener);
            // Starts confirmedItems from the entities already flagged in the given list.
            confirmedItems.clear();
            for (SpwDataVo.Entity entity : parentData) {
                if (entity.selected)
                    confirmedItems.add(entity);
            }
            parentMultiChoiceAdapter = new ParentMultiChoiceAdapter(activity, this.parentData);
            parentListView.setAdapter(parentMultiChoiceAdapter);
        }

        parentListView.setOnItemClickListener(parentItemClickListener);

        childListView = (ListView) view.findViewById(R.id.lv_pw_children);
        //如果没有子元素则不显示该layout
        if (null == childrenData || childrenData.length == 0) {
            dividerView.setVisibility(View.GONE);
            childListView.setVisibility(View.GONE);
        } else {
            childListView.setVisibility(View.VISIBLE);
            childrenAdapter = new ChildrenAdapter(activity);
            childListView.setAdapter(childrenAdapter);
            childListView.setOnItemClickListener(childItemClickListener);
        }
    }

    @Override
    public void dismiss() {
        // Runs on every close, including outside touches. So onSelect always follows any
        // onItemSelect or onMultiSelect from the same click.
        if (callback != null) {
            callback.onSelect(selectionMode);
        }
        super.dismiss();
    }

    public interface SelectReback {
        /**
         * ListView的每个列表条目被选中的回调方法
         *
         * @param parentPosition 父控件选中的位置
         * @param childPosition  子控件选中的位置，如果没有子控件则为 -1。
         */
        void onItemSelect(int parentPosition, int childPosition, int selectionMode);

        /**
         * Gets the entities that were flagged when save was pressed, never an empty list.
         */
        void onMultiSelect(List<SpwDataVo.Entity> list, int selectionMode);

        /**
         * Called on every dismiss of the window, with the mode it was built for.
         */
        void onSelect(int selectionMode);
    }
}
