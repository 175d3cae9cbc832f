/*
 * A full-screen multi-select popup. The constructor inflates a list layout, wraps it in a
 * focusable PopupWindow and then calls initData. initData binds a MultiChoicAdapter over the given
 * strings, sizes the list to fit every row and wires the OK button. Pressing OK hands the
 * adapter's selection array to the OnOK callback and dismisses the popup. show(true) anchors the
 * popup below the parent view, and show(false) dismisses it.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.MultiChoicAdapter;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 多选PopWindow
 *
 */
public class MultiChoicePopWindow {

    protected Context mContext;
    protected View mParentView;
    /**
     * The popup window owned by this instance.
     */
    protected PopupWindow mPopupWindow;
    protected Button mButtonOK;
    protected Button mButtonCancel;
    protected ScrollView mScrollView;
    protected ListView mListView;
    protected List<String> mList;
    protected Button btOK;
    /**
     * Holds the checked state; getSelectItem and the OK handler both read from it, so it exists
     * only after initData has run.
     */
    private MultiChoicAdapter mMultiChoicAdapter ;
    private OnOK ok;



    public MultiChoicePopWindow(Context mContext, View parentView,  List<String> list, OnOK ok) {
        this.ok=ok;
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.popwindow_listview_layout, null);
        this.mContext = mContext;
        this.mParentView = parentView;
        this.mList = list;
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        mPopupWindow.setBackgroundDrawable(dw);

        mListView = (ListView) view.findViewById(R.id.listView);
        btOK = (Button) view.findViewById(R.id.bt_OK);

        // Runs last because it needs the list view, the OK button, the context and the list
        // assigned above.
        initData();

    }

    protected void  initData(){


        mMultiChoicAdapter = new MultiChoicAdapter(mContext, mList, R.drawable.selector_checkbox1,mPopupWindow);
        mListView.setAdapter(mMultiChoicAdapter);
        // The adapter also serves as the item click listener, so it both renders rows and records
        // which are checked.
        mListView.setOnItemClickListener(mMultiChoicAdapter);
        // Must follow setAdapter, since the height is computed from the adapter's rows.
        setListViewHeightBasedOnChildren(mListView);
        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            // The callback receives the adapter's getSt array before the popup closes.
            ok.getStatus(mMultiChoicAdapter.getSt());
            mPopupWindow.dismiss();
            }
        });

    }
    public boolean[] getSelectItem(){
        return mMultiChoicAdapter.getSelectItem();
    }

    /**
     * true shows the popup below mParentView with gravity 0 and a zero-dp offset; false dismisses
     * it.
     */
    public void show(boolean if_OR_Esle) {
        if (if_OR_Esle){

            PopupWindow pop = mPopupWindow;
            View parent = mParentView;
            int gravity = 0;
            int xoffset = AndroidUtils.dip2px(AgentApplication.getAppContext(),0);
            if (!(pop instanceof PopupWindow)) {
                pop.showAsDropDown(parent, gravity, xoffset);
            } else {
                VdsAgent.showAsDropDown(pop, parent, gravity, xoffset);
            }

        }else {
            mPopupWindow.dismiss();
        }

    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, so the list keeps its current height.
        if (listAdapter == null) {
            return;
        }
        Log.e("","listAdapter.getCount() = "+listAdapter.getCount());
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // A spec of 0 is UNSPECIFIED with size 0, so each row reports its natural height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            listItem.getMeasuredHeight();
        }
        totalHeight += 50; // 额外增加的高度

        // With an empty adapter the total is 50 minus one divider height, e.g. 48 px for a 2 px
        // divider.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // E.g. 4 items of 100 px and a 2 px divider: the loop adds 400, plus 50, plus 3 * 2 gives
        // 456 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // Setting the params back makes the list request a new layout at the fixed height.
        listView.setLayoutParams(params);
    }


    /**
     * Receives the adapter's selection array when OK is pressed.
     */
    public interface OnOK{
        public void getStatus(boolean[] st);
    }
}
