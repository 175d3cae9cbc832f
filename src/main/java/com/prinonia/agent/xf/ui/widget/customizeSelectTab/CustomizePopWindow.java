/*
 * Filter popup that lays out one or more ListViews side by side with equal width in the pop_parent
 * container. Expected order: construct with the level count and mode, then setData to build the
 * lists and attach the listener, and optionally setSaveDatas to take a snapshot that cancelling
 * can return to. A list gets an adapter only when totalHierarchy is 0; the constructor flag picks
 * the single-choice or the multi-choice adapter. Clicks update both the adapter's entity flags and
 * selectDatas. In single choice the listener is called and the window closes at once, while in
 * multi choice nothing is reported until the save button. Tapping the hidden area closes the
 * window and, in multi mode, restores the snapshot.
 */
package com.prinonia.agent.xf.ui.widget.customizeSelectTab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.customer.CustomizeSelectTitleEntity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CustomizePopWindow extends BasePopWindow implements AdapterView.OnItemClickListener, View.OnClickListener {

    private final String TAG = CustomizePopWindow.class.getSimpleName();
    public OnSelectListener onSelectListener;
    private LinearLayout popWindowView;
    private LinearLayout v_hide;//隐藏的区域
    private Button btn_save;//保存按钮
    /**
     * Levels beyond the first: the window builds totalHierarchy + 1 lists.
     */
    public int totalHierarchy;
    private List<CustomizeSelectTitleEntity> filterDatas;
    public List<MyListView> listViews;
    private LinearLayout ll_bottom_save;
    private CustomizeMulitChildListAdapter customizeMulitChildListAdapter;
    private CustomizeChildListAdapter customizeChildListAdapter;
    private boolean isNeedMultiChoice = false;
    /**
     * This very list object is what the listener receives.
     */
    List<CustomizeSelectTitleEntity> selectDatas = new ArrayList<>();
    /**
     * Snapshots filled by setSaveDatas; until it is called they are empty, so cancelling in multi
     * mode resets to an empty selection.
     */
    List<CustomizeSelectTitleEntity> saveSelectDatas = new ArrayList<>();
    List<CustomizeSelectTitleEntity> saveFilterDatas = new ArrayList<>();

    /**
     * The fields are assigned before initView because the overridden initView reads
     * isNeedMultiChoice to show or hide the save bar.
     */
    public CustomizePopWindow(Context context, int totalHierarchy , boolean isNeedMultiChoice) {
        super(context);
        this.totalHierarchy = totalHierarchy;
        this.isNeedMultiChoice = isNeedMultiChoice;
        initView();
    }

    /**
     * Defaults to a single level in single-choice mode.
     */
    public CustomizePopWindow(Context context) {
        this(context, 0, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget_pop_filter_common;
    }

    @Override
    protected void initView() {
        super.initView();
        popWindowView = (LinearLayout) getContentView().findViewById(R.id.pop_parent);

        v_hide = (LinearLayout) getContentView().findViewById(R.id.v_hide);
        // Each lookup is null-checked, so a layout without that view still works.
        if (v_hide != null) {
            v_hide.setOnClickListener(this);
        }

        ll_bottom_save = (LinearLayout) getContentView().findViewById(R.id.ll_bottom_save);
        if (ll_bottom_save != null){
            // The save bar only appears in multi mode, since single choice finishes on the click
            // itself.
            if (isNeedMultiChoice){
                ll_bottom_save.setVisibility(View.VISIBLE);
            }else {
                ll_bottom_save.setVisibility(View.GONE);
            }
        }

        btn_save = (Button) getContentView().findViewById(R.id.btn_save);
        if (btn_save != null) {
            btn_save.setOnClickListener(this);
        }
    }

    /**
     * A null listener makes the call a no-op. Null or empty data makes it call the listener with
     * null and build no lists. Otherwise the previous lists are removed first, so repeated calls
     * do not stack extra columns. selectDatas is not cleared here.
     */
    public void setData(List<CustomizeSelectTitleEntity> filterDatas, int totalHierarchy, OnSelectListener onSelectListener) {
        if (onSelectListener == null) {
            return;
        }
        if (filterDatas == null || filterDatas.isEmpty()) {
            onSelectListener.onSelectListener(null);
            return;
        }
        this.totalHierarchy = totalHierarchy;
        this.filterDatas = filterDatas;

        this.onSelectListener = onSelectListener;
        if (listViews != null) {
            for (View view : listViews) {
                popWindowView.removeView(view);
            }
        }
        initFilterData();
        addListView();
    }

    private void initFilterData() {

        if (filterDatas == null || filterDatas.isEmpty()) {
            return;
        }
        // The loop below runs totalHierarchy + 1 times; for example totalHierarchy 2 gives three
        // lists.
        listViews = new ArrayList<>(totalHierarchy);
        for (int i = 0; i <= totalHierarchy; i++) {
            MyListView listView = new MyListView(context);
            // With a single level the loop runs once, so only one adapter is created and the click
            // handlers use it directly. Deeper lists only get a background colour.
            if (totalHierarchy == 0) {
                if (isNeedMultiChoice) {
                    customizeMulitChildListAdapter = new CustomizeMulitChildListAdapter(context, filterDatas, totalHierarchy);
                    listView.setAdapter(customizeMulitChildListAdapter);
                }else {
                    customizeChildListAdapter = new CustomizeChildListAdapter(context, filterDatas, totalHierarchy);
                    listView.setAdapter(customizeChildListAdapter);
                }
            } else {
                listView.setBackgroundResource(R.color.background_fangduoduo);
            }

            listView.setOnItemClickListener(this);
            listViews.add(listView);
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click is first passed to the GrowingIO SDK's VdsAgent.
        VdsAgent.onItemClick(this, parent, view, position, id);
        if (isNeedMultiChoice) {
            int index = customizeMulitChildListAdapter.hierarchy;
            CustomizeSelectTitleEntity clickItem = customizeMulitChildListAdapter.getItem(position);
            // A click on the row titled "不限" empties the selection. Any other row first removes
            // row 0's entity and then toggles itself. Example: [A], click B gives [A, B], then
            // click A gives [B].
            if (clickItem.itemTitle.equals("不限")){
                selectDatas.clear();//清除所有的选项
            }else {
                selectDatas.remove(customizeMulitChildListAdapter.getItem(0));
                if (selectDatas.contains(clickItem)) {
                    selectDatas.remove(clickItem);
                } else {
                    selectDatas.add(clickItem);
                }
            }

            // The adapter applies the same rules to the isSelect flags, so the flags and
            // selectDatas change together.
            customizeMulitChildListAdapter.setItemPositionSelected(position);
            customizeMulitChildListAdapter.notifyDataSetChanged();
        } else {
            // The adapter was built with totalHierarchy as its level, so with one level the index
            // is 0, the check below passes, and every click reports and closes the window.
            int index = customizeChildListAdapter.hierarchy;
            CustomizeSelectTitleEntity clickItem = customizeChildListAdapter.getItem(position);
            selectDatas.clear();
            selectDatas.add(clickItem);

            customizeChildListAdapter.setItemPositionSelected(position);
            customizeChildListAdapter.notifyDataSetChanged();
            if (index == totalHierarchy) {
                if (onSelectListener != null) {
                    onSelectListener.onSelectListener(selectDatas);
                }
                dismiss();
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // If nothing is selected, row 0 is added and marked first, so the listener never gets an
        // empty list from the save button. This path uses the multi-choice adapter, whose save bar
        // is only shown in multi mode.
        if (v.getId() == R.id.btn_save) {
            if (onSelectListener != null) {
                if (selectDatas.isEmpty()){//没有选中项时，把第一项添加进数组中
                    selectDatas.add(customizeMulitChildListAdapter.getItem(0));
                    customizeMulitChildListAdapter.setItemPositionSelected(0);
                    customizeMulitChildListAdapter.notifyDataSetChanged();
                }
                onSelectListener.onSelectListener(selectDatas);
            }
            dismiss();
        } else {//隐藏点击区域
            if (isNeedMultiChoice) {
                selectDatas = saveSelectDatas;
                filterDatas = saveFilterDatas;
                // The adapter now shows the cloned entities, so their isSelect flags go back to
                // the state from when the snapshot was taken.
                customizeMulitChildListAdapter.setListData(filterDatas);
            }
            dismiss();
        }
    }

    private void addListView() {
        for (int i = 0; i <= totalHierarchy; i++) {
            //每个列表按权重均分宽度
            int width = 0;
            // Zero width plus weight 1 splits the row evenly; with three lists each gets a third.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            View view = listViews.get(i);
            popWindowView.addView(view, lp);
        }
    }

    class MyListView extends ListView {

        public MyListView(Context context) {
            this(context, null);
            // These run after the chained constructor, so the white background and the removed
            // dividers apply to every list. initFilterData later replaces the background on deeper
            // levels.
            setBackgroundResource(R.color.white);
            setDividerHeight(0);
            setDivider(null);
        }

        public MyListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

    }

    public interface OnSelectListener {
        /**
         * Receives selectDatas, or null when setData is given no data.
         */
        void onSelectListener(List<CustomizeSelectTitleEntity> item);
    }

    public List<CustomizeSelectTitleEntity> getFilterDatas() {
        return filterDatas;
    }

    public void setFilterDatas(List<CustomizeSelectTitleEntity> filterDatas) {
        this.filterDatas = filterDatas;
    }

    /**
     * True only for a non-null, non-empty list.
     */
    public boolean isDataNotNull() {
        return filterDatas != null && !filterDatas.isEmpty();
    }

    public LinearLayout getPopWindowView() {
        return popWindowView;
    }

    public void setPopWindowView(LinearLayout popWindowView) {
        this.popWindowView = popWindowView;
    }

    /**
     * Takes deep copies of the data and the current selection, so later clicks that change the
     * live entities leave the copies untouched. Call it before showing the window so that
     * cancelling can go back to this state. If cloning throws, the error is logged and the
     * snapshot not yet replaced keeps its old value.
     */
    public void setSaveDatas() {
        try {
            saveFilterDatas = (List<CustomizeSelectTitleEntity>) AppUtils.deepClone(filterDatas);
            saveSelectDatas = (List<CustomizeSelectTitleEntity>) AppUtils.deepClone(selectDatas);
        } catch (IOException e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        } catch (ClassNotFoundException e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
    }
}
