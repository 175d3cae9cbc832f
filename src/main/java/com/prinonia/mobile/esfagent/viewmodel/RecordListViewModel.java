/*
 * Backs a record list section as observable properties: a title, an empty-state text, a right-side
 * visibility flag, a click listener and at most three RecordViewModel items. Each setter notifies
 * with its generated BR id so the bound layout refreshes.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;

import java.util.ArrayList;
import java.util.List;

public class RecordListViewModel extends BaseObservable {
    boolean isRightShow;
    String title;
    String emptyString;
    /**
     * Starts empty rather than null, so a binding that reads records before setRecords gets an
     * empty list.
     */
    List<RecordViewModel> records = new ArrayList<>();
    int layoutId = R.layout.item_record_view;
    View.OnClickListener onClickListener;

    /**
     * Only clears the title to an empty string. No other property is touched.
     */
    public void parseZfEntity() {
        setTitle("");
    }

    public RecordListViewModel() {
    }

    @Bindable
    public boolean isRightShow() {
        return isRightShow;
    }

    public void setRightShow(boolean rightShow) {
        isRightShow = rightShow;
        notifyPropertyChanged(BR.rightShow);
    }

    @Bindable
    public List<RecordViewModel> getRecords() {
        return records;
    }

    /**
     * Keeps at most three records. A list of five becomes a new ArrayList of items 0 to 2,
     * detached from the caller's list. A list of three or fewer is stored as the same object.
     * records must be non-null, since size() is called first.
     */
    public void setRecords(List<RecordViewModel> records) {
        if(records.size() > 3) {
            this.records = new ArrayList<>(records.subList(0, 3));
        } else {
            this.records = records;
        }
        notifyPropertyChanged(BR.records);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        notifyPropertyChanged(BR.onClickListener);
    }

    @Bindable
    public String getEmptyString() {
        return emptyString;
    }

    public void setEmptyString(String emptyString) {
        this.emptyString = emptyString;
        notifyPropertyChanged(BR.emptyString);
    }

    public int getBrId() {
        return BR.item;
    }

    @Bindable
    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        notifyPropertyChanged(BR.layoutId);
    }
}
