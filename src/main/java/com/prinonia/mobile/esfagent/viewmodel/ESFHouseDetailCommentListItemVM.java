package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

/**
 * One agent comment in the house detail comment lists: who wrote it, what, and the action (edit or report) offered on it; first and last mark the row's place in a horizontal list.
 */
public class ESFHouseDetailCommentListItemVM extends BaseObservable {

    private String operation;
    private boolean iconVisible;
    private boolean last;
    private View.OnClickListener onItemClickListener;
    private String content;
    private View.OnClickListener onOperationClickListener;
    private String name;
    private boolean first;

    @Bindable
    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
        notifyPropertyChanged(BR.operation);
    }

    @Bindable
    public boolean isIconVisible() {
        return iconVisible;
    }

    public void setIconVisible(boolean iconVisible) {
        this.iconVisible = iconVisible;
        notifyPropertyChanged(BR.iconVisible);
    }

    @Bindable
    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
        notifyPropertyChanged(BR.last);
    }

    @Bindable
    public View.OnClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        notifyPropertyChanged(BR.onItemClickListener);
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(BR.content);
    }

    @Bindable
    public View.OnClickListener getOnOperationClickListener() {
        return onOperationClickListener;
    }

    public void setOnOperationClickListener(View.OnClickListener onOperationClickListener) {
        this.onOperationClickListener = onOperationClickListener;
        notifyPropertyChanged(BR.onOperationClickListener);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
        notifyPropertyChanged(BR.first);
    }

}
