/*
 * Holds the bindable state for a detail section drawn as a vertical list of items. Besides the
 * title, items, item binding variable id, item layout id and empty-state text, it carries an edit
 * control: its label, left icon resource, enabled flag and click handler. The constructor sets
 * everything through the notifying setters. emptyString is left null until a caller sets it.
 */
package com.prinonia.mobile.esfagent.house.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;
import android.widget.Toast;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class DetailModuleVerticalLinearVm<T> extends BaseObservable {
    int brId;
    int layoutId;
    List<T> items;
    String title;
    String emptyString;
    String editText;
    /**
     * This is a drawable resource id, not a pixel value. The constructor sets it to the edit icon.
     */
    int editLeftDrawableRes;
    /**
     * The class only stores and announces this flag. Nothing in the class reads it back.
     */
    boolean canEdit;
    View.OnClickListener onEditClickListener;

    /**
     * The order of these setters does not matter, because each one stores its value and notifies
     * only its own BR id.
     */
    public DetailModuleVerticalLinearVm(String title, List<T> items, int brId, int layoutId) {
        setTitle(title);
        setBrId(brId);
        setLayoutId(layoutId);
        setItems(items);

        // Defaults make editing available, with the label "编辑", the esf_edit_info icon and a toast
        // handler. Callers can replace any of these through the setters afterwards.
        setCanEdit(true);
        setEditText("编辑");
        setEditLeftDrawableRes(R.mipmap.esf_edit_info);
        // The anonymous listener captures the constructor's title parameter, not the field. A
        // later setTitle therefore does not change the toast text "修改" plus the original title.
        // DetailModuleRecordVm differs: it reads getTitle() when clicked.
        setOnEditClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Toast toast = Toast.makeText(v.getContext(), "修改" + title, Toast.LENGTH_SHORT);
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
    public String getEmptyString() {
        return emptyString;
    }

    public void setEmptyString(String emptyString) {
        this.emptyString = emptyString;
        notifyPropertyChanged(BR.emptyString);
    }

    @Bindable
    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyPropertyChanged(BR.items);
    }

    @Bindable
    public View.OnClickListener getOnEditClickListener() {
        return onEditClickListener;
    }

    public void setOnEditClickListener(View.OnClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
        notifyPropertyChanged(BR.onEditClickListener);
    }

    @Bindable
    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        notifyPropertyChanged(BR.canEdit);
    }

    @Bindable
    public String getEditText() {
        return editText;
    }

    public void setEditText(String editText) {
        this.editText = editText;
        notifyPropertyChanged(BR.editText);
    }

    @Bindable
    public int getEditLeftDrawableRes() {
        return editLeftDrawableRes;
    }

    public void setEditLeftDrawableRes(int editLeftDrawableRes) {
        this.editLeftDrawableRes = editLeftDrawableRes;
        notifyPropertyChanged(BR.editLeftDrawableRes);
    }
}
