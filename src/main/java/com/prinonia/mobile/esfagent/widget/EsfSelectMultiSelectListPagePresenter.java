/*
 * Wraps the cascading list in a layout with a confirm button. It inflates that layout, gives its
 * content area to an inner EsfSelectListPagePresenter over the same data list, and on confirm
 * submits whatever that list has marked selected. Because both share one list, the multi-select
 * taps made in the inner presenter are what the button reads, while single-select leaves still
 * submit at once through the inner presenter.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfSelectFilterVo;
import com.prinonia.mobile.esfagent.utils.EsfSelectUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 * 多选List, 底部附有一个"确认"的按钮;
 */

public class EsfSelectMultiSelectListPagePresenter implements IEsfSelectListPage {

    private Context mContext;
    private ViewGroup mParentView;
    private ArrayList<EsfSelectFilterVo> mContentDataList;
    private SelectPopupWindowV2.SelectCallBack mSelectCallBack;
    private EsfSelectListPagePresenter mListPagePresenter;

    public EsfSelectMultiSelectListPagePresenter(Context context, ArrayList<EsfSelectFilterVo> data,
                                                 SelectPopupWindowV2.SelectCallBack callback, ViewGroup parentView) {
        this.mContext = context;
        this.mParentView = parentView;
        this.mContentDataList = data;
        this.mSelectCallBack = callback;
    }


    @Override
    public void setContentView() {

        // When a root is given, inflate attaches the layout to mParentView and returns
        // mParentView, so the lookups below search the whole parent.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.esf_select_multi_list, mParentView);

        EsfWidgetRedPaddingButton button = (EsfWidgetRedPaddingButton) rootView.findViewById(R.id.esf_select_submit);
        button.setText("确认");

        LinearLayout selectContentView = (LinearLayout) rootView.findViewById(R.id.esf_select_content);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mSelectCallBack.onSubmit(EsfSelectUtils.getSelectList(mContentDataList));
            }
        });

        // 创建真实的Presenter
        mListPagePresenter = new EsfSelectListPagePresenter(mContext, mContentDataList, mSelectCallBack, selectContentView);
        mListPagePresenter.setContentView();
    }

    @Override
    public void notifyUi() {
        // Does nothing until setContentView has created the inner presenter.
        if (mListPagePresenter != null) {
            mListPagePresenter.notifyUi();
        }
    }
}
