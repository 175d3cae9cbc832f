/*
 * Filter popup built on BasePopWindow that places one list per level, from 0 to hierarchy, side by
 * side and fills them from a list of CustomizeSelectTitleEntity. show drops any earlier lists and
 * builds new ones; onItemClick handles taps and keeps selectedItems in step with the adapter's
 * isSelect flags. In single-choice mode a tap in the deepest list reports the one chosen item and
 * closes the window. In multi-choice mode the save button reports the collected items, while a tap
 * on the blank area restores the copies made by saveState, so saveState has to run before each
 * showing.
 */
package com.quavanor.app.ui.widget.customizeSelectTab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quavanor.app.bean.CustomizeSelectTitleEntity;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** 通用过滤弹出的PopWindow 支持多选**/
public class CustomizePopWindow extends BasePopWindow implements View.OnClickListener, AdapterView.OnItemClickListener {
    private final String logTag = CustomizePopWindow.class.getSimpleName();

    private LinearLayout hideLayout;
    private LinearLayout parentLayout;
    private List<CustomizeSelectTitleEntity> data;
    public List<MyListView> listViews;
    /**
     * Index of the deepest level; hierarchy + 1 lists are built.
     */
    public int hierarchy;
    private CustomizeChildListAdapter childAdapter;
    public OnSelectListener listener;
    /**是否多选*/
    private boolean multiChoice = false;
    /** 选择的数据 */
    List<CustomizeSelectTitleEntity> selectedItems = new ArrayList<CustomizeSelectTitleEntity>();
    /** 保存弹出窗口关闭之前的选择状态 */
    List<CustomizeSelectTitleEntity> savedSelectedItems = new ArrayList<CustomizeSelectTitleEntity>();
    /** 保存弹出窗口关闭之前的选择状态的数据，防止选择之后没有点击确定就关闭窗口，禁止操作造成脏数据 */
    List<CustomizeSelectTitleEntity> savedData = new ArrayList<CustomizeSelectTitleEntity>();
    private LinearLayout bottomLayout;
    private Button saveButton;
    /**
     * Only the adapter that matches multiChoice is created, and onItemClick uses the one for the
     * current mode.
     */
    private CustomizeMulitChildListAdapter multiChildAdapter;

    public CustomizePopWindow(Context context) {
        // Defaults to a single level with single choice.
        this(context, 0, false);
    }

    public CustomizePopWindow(Context context, int hierarchy, boolean multiChoice) {
        super(context);
        this.hierarchy = hierarchy;
        this.multiChoice = multiChoice;
        // initView runs here, after multiChoice is assigned, because it reads multiChoice to show
        // or hide the save bar.
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget_pop_filter_common;
    }

    /** 获取视图中的一些标签 */
    @Override
    protected void initView() {
        super.initView();
        parentLayout = (LinearLayout) getContentView().findViewById(R.id.pop_parent);
        hideLayout = (LinearLayout) getContentView().findViewById(R.id.v_hide);
        // The null checks let a layout leave out the blank area, the save bar or the button.
        if (hideLayout != null){
            hideLayout.setOnClickListener(this);
        }

        bottomLayout = (LinearLayout) getContentView().findViewById(R.id.ll_bottom_save);
        if (bottomLayout != null){
            if (multiChoice){
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                bottomLayout.setVisibility(View.GONE);
            }
        }

        saveButton = (Button) getContentView().findViewById(R.id.btn_save);
        if (saveButton != null){
            saveButton.setOnClickListener(this);
        }

    }

    /** 设置数据并创建自定义筛选的列表视图 */
    public void show(List<CustomizeSelectTitleEntity> datas, int hierarchy, OnSelectListener listener) {

        // Without a listener nothing is built and nothing is reported.
        if (listener == null){
            return;
        }

        // Null or empty data is reported at once as a null selection, and the lists from any
        // earlier call stay as they are.
        if (datas == null || datas.isEmpty()) {
            listener.onSelect(null);
        } else {
            this.hierarchy = hierarchy;
            this.data = datas;
            this.listener = listener;
            // Lists from an earlier show are removed before new ones are made, so calling show
            // again does not stack lists.
            if (listViews != null) {
                for (View view : listViews) {
                    parentLayout.removeView(view);
                }
            }
            createListViews();
            addListViewsToLayout();
        }
    }

    /** 根据层级创建listview并添加对listview的点击监听 */
    private void createListViews() {
        if (data == null || data.isEmpty()) {
            return;
        }
        // The capacity is only a hint; the loop adds hierarchy + 1 lists, for example 3 when
        // hierarchy is 2.
        listViews = new ArrayList<>(hierarchy);
        for (int i = 0; i <= hierarchy; i++) {
            MyListView listView = new MyListView(context);
            // Adapters are attached only when hierarchy is 0, which means a single list; with more
            // levels each list only receives a background here.
            if (hierarchy ==0){
                if (multiChoice){
                    multiChildAdapter = new CustomizeMulitChildListAdapter(context, data, hierarchy);
                    listView.setAdapter(multiChildAdapter);
                } else {
                    childAdapter = new CustomizeChildListAdapter(context, data, hierarchy);
                    listView.setAdapter(childAdapter);
                }
            } else {
                listView.setBackgroundResource(R.color.background_fangduoduo);
            }

            listView.setOnItemClickListener(this);
            listViews.add(listView);
        }
    }

    /** 设置item项的点击事件 */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (multiChoice){// 多选
            int level = multiChildAdapter.level;
            CustomizeSelectTitleEntity selectedEntity = multiChildAdapter.getItem(position);

            // Tapping 不限 empties selectedItems; the adapter then flags row 0 alone, and the save
            // path adds row 0 back when the list is empty.
            if (selectedEntity.itemTitle.equals("不限")){
                selectedItems.clear();
            } else {
                // 选择的项目移除初始状态下的“不限”
                selectedItems.remove(multiChildAdapter.getItem(0));

                // 如果要选择的项目在“selectedItems”中已经存在，则移除，未存在添加
                if (selectedItems.contains(selectedEntity)){
                    selectedItems.remove(selectedEntity);
                } else {
                    selectedItems.add(selectedEntity);
                }
            }

            // 设置listview中当前的item项的选择状态
            multiChildAdapter.setSelectedItem(position);
            // 通知数据源变动  刷新listview  使修改后的选择项目生效
            multiChildAdapter.notifyDataSetChanged();
        } else {// 单选
            int level = childAdapter.level;
            CustomizeSelectTitleEntity selectedEntity = childAdapter.getItem(position);
            // In single choice the list holds exactly one item after each tap.
            selectedItems.clear(); //移除上一次的选择项目
            selectedItems.add(selectedEntity);

            childAdapter.setSelectedItem(position);
            childAdapter.notifyDataSetChanged();

            // The item is reported only when the tapped list is the deepest one. With hierarchy 0
            // every list has level 0, so every tap reports and closes.
            if (level == hierarchy){
                if (listener != null){
                    listener.onSelect(selectedItems);
                }
                dismiss();
            }
        }
    }

    /** 保存按钮和空白区域的点击事件，用来关闭window */
    @Override
    public void onClick(View v) {
        // An empty multi-choice selection becomes an explicit row 0 (不限) selection before it is
        // reported, so the listener receives a non-empty list.
        if (v.getId() == R.id.btn_save) {
            if (listener != null) {
                if (selectedItems.isEmpty()){
                    selectedItems.add(multiChildAdapter.getItem(0));
                    multiChildAdapter.setSelectedItem(0);
                    multiChildAdapter.notifyDataSetChanged();
                }
                listener.onSelect(selectedItems);
            }
            dismiss();
        } else {
            // A blank-area close throws away the changes: selectedItems and data swap back to the
            // copies from saveState, and the adapter is pointed at the restored list.
            if (multiChoice){
                selectedItems = savedSelectedItems;
                data = savedData;
                multiChildAdapter.setListData(data);
            }
            dismiss();
        }

    }

    /** 为ListView设置权重，循环添加到linearlayout中*/
    private void addListViewsToLayout() {
        // Each list gets width 0 and weight 1, so all levels split the width equally; with three
        // lists each takes a third.
        for (int i = 0; i <= hierarchy; i++) {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 权重为1
            param.weight = 1f;
            parentLayout.addView(listViews.get(i), param);
        }
    }

    public List<CustomizeSelectTitleEntity> getData() {
        return data;
    }

    public void setData(List<CustomizeSelectTitleEntity> data) {
        this.data = data;
    }

    /** 是否有数据 */
    public boolean hasData() {
        // CustomizeSelectTab checks this so that show runs only on the first click of a tab.
        return data != null && !data.isEmpty();
    }

    public LinearLayout getParentLayout() {
        return parentLayout;
    }

    public void setParentLayout(LinearLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    /** 白色背景、无分割线的ListView */
    class MyListView extends ListView {

        public MyListView(Context context) {
            // Delegates to the two-argument constructor, then sets a white background and removes
            // the dividers.
            this(context, null);
            setBackgroundResource(uk.co.senab.photoview.R.color.white);
            setDividerHeight(0);
            setDivider(null);
        }

        public MyListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    public interface OnSelectListener {
        /**
         * 选择后回调
         */
        void onSelect(List<CustomizeSelectTitleEntity> selectedItems);
    }

    /**
     * 在弹出菜单显示的时候进行深度复制，未保存就关闭时用来恢复
     */
    public void saveState() {
        // If copying fails the error is only logged, and the saved copies from the previous call
        // are kept.
        try {
            savedData = (List<CustomizeSelectTitleEntity>) AppUtils.deepCopy(data);
            savedSelectedItems = (List<CustomizeSelectTitleEntity>) AppUtils.deepCopy(selectedItems);
        } catch (IOException e) {
            LogUtils.d(logTag, Log.getStackTraceString(e));
        } catch (ClassNotFoundException e) {
            LogUtils.d(logTag, Log.getStackTraceString(e));
        }

    }
}
