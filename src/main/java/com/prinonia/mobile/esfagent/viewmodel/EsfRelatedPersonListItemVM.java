package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

/**
 * One person related to a house (owner, entrusting or key holding agent, ...) in the related
 * person list.
 */
public class EsfRelatedPersonListItemVM extends BaseObservable {

    /** Told when a row or its rule icon is clicked; index is the person type of the row. */
    public interface OnItemClickListener {
        void onItemClick(View v, int index);

        void onRuleIconClick(View v, int index, String title);
    }

    private int type;
    private OnItemClickListener listener;

    private String typeName;
    private String content;

    @Bindable
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
        notifyPropertyChanged(BR.typeName);
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(BR.content);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void onItemClick(View view, int index) {
        if (listener != null) {
            listener.onItemClick(view, index);
        }
    }

    public void onRuleIconClick(View view, int index, String title) {
        if (listener != null) {
            listener.onRuleIconClick(view, index, title);
        }
    }
}
