/*
 * Holds one titled block of text whose content falls back to a placeholder when it is empty.
 * setContent puts emptyString in place of null or empty content. setEmptyString swaps the new
 * placeholder in when the content is empty or still shows the old placeholder, and leaves real
 * text untouched.
 */
package com.prinonia.mobile.esfagent.house.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

/**
 * 单独的一段文字viewModel
 */
public class HouseSingleTextVm extends BaseObservable{
    String title;
    String content;
    String emptyString;
    View.OnClickListener onEditClickListener;

    public HouseSingleTextVm(String title, String content) {
        // Assigned before setContent so an empty content argument to the constructor already falls
        // back to "暂无".
        emptyString = "暂无";
        setTitle(title);
        setContent(content);
    }

    /**
     * Replaces content only if it is currently empty. Content already replaced by the previous
     * placeholder is also replaced with the new placeholder.
     */
    public void setEmptyString(String emptyString) {
        // The old placeholder is kept so content that still shows it can be recognised and
        // swapped; with content "暂无", setEmptyString("none") changes the content to "none".
        String previousEmptyString = this.emptyString;
        this.emptyString = emptyString;
        if (TextUtils.isEmpty(content) || TextUtils.equals(content, previousEmptyString))
            setContent(emptyString);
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
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        // If emptyString itself is null or empty, content keeps the value given, even when that is
        // null.
        if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(emptyString))
            this.content = emptyString;
        notifyPropertyChanged(BR.content);
    }

    @Bindable
    public View.OnClickListener getOnEditClickListener() {
        return onEditClickListener;
    }

    public void setOnEditClickListener(View.OnClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
        notifyPropertyChanged(BR.onEditClickListener);
    }
}
