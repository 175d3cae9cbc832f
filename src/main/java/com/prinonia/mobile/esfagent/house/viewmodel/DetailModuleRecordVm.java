/*
 * Holds the bindable state for one detail-page section that lists records. That state is a title,
 * the record list, the binding variable id and layout id used to render each record, an
 * empty-state text, and a right-title button with its click handler. The constructor fills every
 * property through its setter, so data binding is told about each value as soon as it is stored.
 * By default the right-title button is shown, and tapping it pops a short toast naming the
 * section.
 */
package com.prinonia.mobile.esfagent.house.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;
import android.widget.Toast;

import com.prinonia.mobile.esfagent.BR;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class DetailModuleRecordVm<T> extends BaseObservable {
    String title;
    int brId;
    int layoutId;
    List<T> records;

    boolean rightTitleShow;
    View.OnClickListener onRightTitleClickListener;

    /**
     * The constructor does not set this, so it stays null until setEmptyString is called.
     */
    String emptyString;

    /**
     * recordNum only changes the title. For a title "Records" and recordNum 3 the stored title
     * becomes "Records(3)", while 0 or any negative count leaves "Records" unchanged. The count is
     * not checked against records.size().
     */
    public DetailModuleRecordVm(String title, List<T> records, int brId, int layoutId, int recordNum) {
        setBrId(brId);
        setLayoutId(layoutId);
        setRecords(records);
        setRightTitleShow(true);
        setTitle(title + (recordNum <= 0 ? "" : "(" + recordNum + ")"));
        // The default handler reports the click to VdsAgent first. It then builds its toast from
        // getTitle() at click time, so the text includes any count suffix and any later setTitle
        // change.
        setOnRightTitleClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Toast toast = Toast.makeText(v.getContext(), "修改" + DetailModuleRecordVm.this.getTitle(), Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            }
        });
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
    public int getBrId() {
        return brId;
    }

    public void setBrId(int brId) {
        this.brId = brId;
        notifyPropertyChanged(BR.brId);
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
    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
        notifyPropertyChanged(BR.records);
    }

    @Bindable
    public boolean isRightTitleShow() {
        return rightTitleShow;
    }

    public void setRightTitleShow(boolean rightTitleShow) {
        this.rightTitleShow = rightTitleShow;
        notifyPropertyChanged(BR.rightTitleShow);
    }

    @Bindable
    public String getEmptyString() {
        return emptyString;
    }

    public void setEmptyString(String emptyString) {
        this.emptyString = emptyString;
        notifyPropertyChanged(BR.emptyString);
    }

    @Bindable
    public View.OnClickListener getOnRightTitleClickListener() {
        return onRightTitleClickListener;
    }

    public void setOnRightTitleClickListener(View.OnClickListener onRightTitleClickListener) {
        this.onRightTitleClickListener = onRightTitleClickListener;
        notifyPropertyChanged(BR.onRightTitleClickListener);
    }

}
