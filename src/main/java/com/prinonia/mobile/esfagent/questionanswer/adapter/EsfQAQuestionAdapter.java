/*
 * List adapter for questions that shows every row in either the answered layout or the
 * awaiting-reply layout, depending on one adapter-wide type. getProxyItemViewType returns that
 * type for every position, and onProxyCreateViewHolder picks the layout from it. Each bound item
 * is assigned to the binding's question variable.
 */
package com.prinonia.mobile.esfagent.questionanswer.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.VLayoutLoadMoreAdapter;
import com.prinonia.mobile.esfagent.base.RefreshLayout;

public class EsfQAQuestionAdapter<T> extends VLayoutLoadMoreAdapter<T> {

    //问题 已回复
    public static final int TYPE_ANSWERED = 0;
    //问题 待回复
    public static final int TYPE_BE_ANSWERED = 1;
    /**
     * Applies to the whole adapter, not to single items; the default is the answered layout.
     */
    private int type = TYPE_ANSWERED;
    private Context context;

    public EsfQAQuestionAdapter(Context context, RefreshLayout refreshLayout, LayoutHelper layoutHelper) {
        super(refreshLayout, layoutHelper);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onProxyCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding dataBinding = null;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Any view type other than TYPE_ANSWERED, including TYPE_BE_ANSWERED, uses the
        // awaiting-reply layout.
        if (viewType == TYPE_ANSWERED) {
            dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.esf_item_qa_question_answered, parent, false);
        } else {
            dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.esf_item_qa_question, parent, false);
        }

        EsfQAQQuestionHolder esfQAQQuestionHolder = new EsfQAQQuestionHolder(dataBinding.getRoot());
        esfQAQQuestionHolder.setDataBinding(dataBinding);
        return esfQAQQuestionHolder;
    }

    @Override
    public void onProxyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EsfQAQQuestionHolder) {
            EsfQAQQuestionHolder viewHolder = (EsfQAQQuestionHolder) holder;
            // The item comes from the base class's getItem for this position.
            T item = getItem(position);
            viewHolder.getDataBinding().setVariable(BR.question, item);
        }
    }

    @Override
    public int getProxyItemViewType(int position) {
        // Every position gets the same type, so one adapter never mixes the two layouts.
        return type;
    }

    /**
     * Takes effect through getProxyItemViewType, which reads this field for each position.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Keeps the binding so onProxyBindViewHolder can set the question variable without looking
     * views up again.
     */
    public static class EsfQAQQuestionHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding dataBinding;

        public EsfQAQQuestionHolder(View itemView) {
            super(itemView);
        }

        public ViewDataBinding getDataBinding() {
            return dataBinding;
        }

        public void setDataBinding(ViewDataBinding dataBinding) {
            this.dataBinding = dataBinding;
        }
    }


}
