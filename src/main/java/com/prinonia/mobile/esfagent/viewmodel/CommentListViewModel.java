/*
 * Holds a comment list and what a bound layout needs to show it: the records, the row layout id
 * and the binding variable id for each row. It also holds a title, empty text, a count sentence
 * and a flag. Each setter notifies its BR id so bound views refresh.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;

import java.util.ArrayList;
import java.util.List;

public class CommentListViewModel extends BaseObservable {
    List<CommentViewModel> records=new ArrayList<>();
    /**
     * Default row layout, replaceable through setLayoutId.
     */
    int layoutId= R.layout.esf_radar_detail_comment_item_item;
    String emptyString;
    String title;
    String count;
    boolean isRightShow;
    @Bindable
    public boolean isRightShow() {
        return isRightShow;
    }

    public void setRightShow(boolean rightShow) {
        isRightShow = rightShow;
        notifyPropertyChanged(BR.rightShow);
    }

    public List<CommentViewModel> getRecords() {
        return records;
    }
    @Bindable
    public void setRecords(List<CommentViewModel> records) {
        this.records = records;
        notifyPropertyChanged(BR.records);
    }

    @Bindable
    public String getEmptyString() {
        return emptyString;
    }

    public void setEmptyString(String emptyString) {
        this.emptyString = emptyString;
        notifyPropertyChanged(BR.emptyString);
    }

    /**
     * The binding variable through which each row layout receives its CommentViewModel; it is
     * fixed, unlike the layout id.
     */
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

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getCount() {
        // Embeds the raw count into a fixed sentence, so a null count shows as the text null.
        return "该房源全网共"+count+"个经纪公司挂牌";
    }

    public void setCount(String count) {
        this.count = count;
        notifyPropertyChanged(BR.count);
    }
}
