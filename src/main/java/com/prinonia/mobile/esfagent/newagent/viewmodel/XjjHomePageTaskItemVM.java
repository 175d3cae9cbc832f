/*
 * Bindable state for one task card on the home page: title, icon, done and total counts, unit,
 * content, operation label, click listener and a number typeface. The constructor converts the int
 * counts to strings and routes everything through the setters, so the display rules live in the
 * setters. A done count of -1 becomes 暂未开放 and hides the unit, a total of 0 disappears, and the
 * content "-1" is blanked.
 */
package com.prinonia.mobile.esfagent.newagent.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

@SuppressWarnings("All")
public class XjjHomePageTaskItemVM extends BaseObservable {

    private String title;
    private String content;
    private int icon;
    private String unit;
    private String allTaskCount;
    private String doneTaskCount;
    private String add;
    private String operation;
    private View.OnClickListener onOperationClickListener;
    private boolean unitVisible;
    private Typeface typeface;

    public XjjHomePageTaskItemVM(String title, String add,
                                 int icon, int doneTaskCount, int allTaskCount, String content,
                                 String operation, String unit, View.OnClickListener onClickListener, Context context) {
        this.setTitle(title);
        this.setAdd(add);
        this.setIcon(icon);
        // The counts are turned into strings here, so the setters compare against "-1" and "0"
        // instead of ints.
        this.setDoneTaskCount("" + doneTaskCount);
        this.setAllTaskCount("" + allTaskCount);
        this.setUnit(unit);
        this.setContent(content);
        this.setOperation(operation);
        // The DIN-Regular font is read from assets for each new item, and the Context is needed
        // only for this. createFromAsset throws if the file is missing.
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Regular.ttf"));
        this.setOnOperationClickListener(onClickListener);
    }


    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;

        this.notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
        this.notifyPropertyChanged(BR.add);
    }

    @Bindable
    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
        this.notifyPropertyChanged(BR.icon);
    }

    @Bindable
    public String getDoneTaskCount() {
        return doneTaskCount;
    }

    /**
     * The -1 check runs before storing, so the value is replaced before anyone reads it. For
     * example -1 is shown as 暂未开放 with unitVisible false, while 3 stays "3" with unitVisible true.
     * unitVisible is recomputed on every call.
     */
    public void setDoneTaskCount(String doneTaskCount) {
        //-1，代表暂未开放
        if (TextUtils.equals(doneTaskCount, "-1")) {
            doneTaskCount = "暂未开放";
            setUnitVisible(false);
        } else {
            setUnitVisible(true);
        }
        this.doneTaskCount = doneTaskCount;

        this.notifyPropertyChanged(BR.doneTaskCount);
    }

    @Bindable
    public String getAllTaskCount() {
        return allTaskCount;
    }

    public void setAllTaskCount(String allTaskCount) {
        // The total is kept with a leading slash so it can follow the done count: 10 becomes
        // "/10", while 0 becomes an empty string.
        if (TextUtils.equals("0", allTaskCount)) {
            this.allTaskCount = "";
        } else {
            this.allTaskCount = "/" + allTaskCount;
        }
        this.notifyPropertyChanged(BR.allTaskCount);

    }

    @Bindable
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        this.notifyPropertyChanged(BR.unit);
    }

    @Bindable
    public boolean isUnitVisible() {
        return unitVisible;
    }

    public void setUnitVisible(boolean unitVisible) {
        this.unitVisible = unitVisible;
        this.notifyPropertyChanged(BR.unitVisible);
    }

    @Bindable
    public String getContent() {
        return content;
    }

    /**
     * TextUtils.equals accepts null, so null content is stored as is, and only the exact string
     * "-1" is blanked.
     */
    public void setContent(String content) {
        //-1，代表暂未开放
        if (TextUtils.equals(content, "-1")) {
            this.content = "";
        } else {
            this.content = content;
        }

        this.notifyPropertyChanged(BR.content);

    }

    @Bindable
    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
        this.notifyPropertyChanged(BR.operation);
    }

    @Bindable
    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        this.notifyPropertyChanged(BR.typeface);
    }

    @Bindable
    public View.OnClickListener getOnOperationClickListener() {
        return onOperationClickListener;
    }

    public void setOnOperationClickListener(View.OnClickListener onOperationClickListener) {
        this.onOperationClickListener = onOperationClickListener;
        this.notifyPropertyChanged(BR.onOperationClickListener);
    }


}
