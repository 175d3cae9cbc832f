/*
 * Base row holder that turns clicks on a row's child views into one callback carrying the row's
 * current position. Subclasses call setOnClickEvent from bindEvent to register child views.
 * AdapterBase sets the listener and calls bindEvent once per inflated row, then calls update and
 * fillData on every bind, so getPosition follows view recycling.
 */
package com.quavanor.fddpay.common.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * ViewHolder
 *
 */
public abstract class ViewHolderBase<T> implements View.OnClickListener {

    private int mPosition;
    private OnChildItemClickListener mOnChildItemClickListener;

    public int getPosition() {
        return mPosition;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        this.mOnChildItemClickListener = listener;
    }

    /**
     * 为子View绑定事件
     */
    protected abstract void bindEvent();

    /**
     * 填充数据
     */
    protected abstract void fillData(int position, T item);

    /**
     * 更新位置
     */
    protected void update(int position) {
        this.mPosition = position;
    }

    /**
     * 设置点击事件
     * @param views 设置点击事件的View
     */
    protected void setOnClickEvent(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent is notified before the listener check, so it records clicks even when no
        // listener is set.
        VdsAgent.onClick(this, v);
        //点击事件统一回调给AdapterBase在每一个Item中处理
        if (mOnChildItemClickListener == null) return;
        mOnChildItemClickListener.onChildItemClick(v, getPosition());
    }

    public interface OnChildItemClickListener {
        void onChildItemClick(View view, int position);
    }
}
