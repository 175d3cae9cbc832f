/*
 * Holds the observable state for a screen with one text box: title, hint, content, word limit,
 * bottom-button label, and the back and bottom-button click handlers. Every setter stores its
 * value and then raises the matching BR id, so bound views refresh on each call, and the getters
 * only return the field.
 */
package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

public class SimpleSingleEditTextActivityVm extends BaseObservable {

    String title;
    String hintText;
    String contentText;
    /**
     * Kept as text, separate from the integer wordCount; nothing here ties the two together, so
     * setting one leaves the other unchanged.
     */
    String wordLimit;
    String bottomButtonText;
    /**
     * Starts at 500 until setWordCount replaces it; every other field starts null.
     */
    int wordCount = 500;

    /**
     * Both handlers reach the layout through bindable getters, and a null listener is passed on as
     * it is.
     */
    View.OnClickListener onBackClickListener;
    View.OnClickListener onBottomButtonClickListener;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        notifyPropertyChanged(BR.hintText);
    }

    @Bindable
    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
        notifyPropertyChanged(BR.contentText);
    }

    @Bindable
    public int getWordCount() {
        return wordCount;
    }

    /**
     * No range check: any int, including zero or a negative value, is stored and pushed to the
     * view.
     */
    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
        notifyPropertyChanged(BR.wordCount);
    }

    @Bindable
    public String getWordLimit() {
        return wordLimit;
    }

    public void setWordLimit(String wordLimit) {
        this.wordLimit = wordLimit;
        notifyPropertyChanged(BR.wordLimit);
    }

    @Bindable
    public String getBottomButtonText() {
        return bottomButtonText;
    }

    public void setBottomButtonText(String bottomButtonText) {
        this.bottomButtonText = bottomButtonText;
        notifyPropertyChanged(BR.bottomButtonText);
    }

    @Bindable
    public View.OnClickListener getOnBackClickListener() {
        return onBackClickListener;
    }

    public void setOnBackClickListener(View.OnClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
        notifyPropertyChanged(BR.onBackClickListener);
    }

    @Bindable
    public View.OnClickListener getOnBottomButtonClickListener() {
        return onBottomButtonClickListener;
    }

    public void setOnBottomButtonClickListener(View.OnClickListener onBottomButtonClickListener) {
        this.onBottomButtonClickListener = onBottomButtonClickListener;
        notifyPropertyChanged(BR.onBottomButtonClickListener);
    }
}
