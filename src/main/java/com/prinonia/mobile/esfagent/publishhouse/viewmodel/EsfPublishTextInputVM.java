/*
 * Backs a free-text field of the house publishing form in one of two modes, headline or
 * description, chosen at construction. The constructor sets the title, hint, length limit and the
 * input view's minimum height. parseAddHouseVo copies the matching EsfAddHouseVo field into text,
 * and getAddHouseVo writes text back. Each setter notifies data binding so the bound view picks up
 * the change.
 */
package com.prinonia.mobile.esfagent.publishhouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.EsfPublishHouseInputTextViewBinding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

public class EsfPublishTextInputVM extends BaseObservable {
    public static final int TYPE_SELLING_POINT = 1;
    public static final int TYPE_DESC = 2;

    int type;
    String categoryName;
    String hint;
    String text;
    int maxLength;

    /**
     * Only the binding's input view is used here: its context supplies the hint strings and the
     * dip-to-pixel conversion, giving 66 dp for the headline and 126 dp for the description. An
     * unknown type leaves the strings null and maxLength at 0.
     */
    public EsfPublishTextInputVM(EsfPublishHouseInputTextViewBinding binding, int type) {
        this.type = type;
        switch (type) {
            case TYPE_SELLING_POINT:
                setCategoryName("房源卖点");
                setHint(binding.inputView.getContext().getString(R.string.publish_house_headline_hint));
                setMaxLength(30);
                binding.inputView.setMinimumHeight(AndroidUtils.dip2px(binding.inputView.getContext(), 66));
                break;
            case TYPE_DESC:
                setCategoryName("房源点评");
                setHint(binding.inputView.getContext().getString(R.string.publish_house_desc_hint));
                setMaxLength(140);
                binding.inputView.setMinimumHeight(AndroidUtils.dip2px(binding.inputView.getContext(), 126));
                break;
        }
    }

    public void parseAddHouseVo(EsfAddHouseVo addHouseVo) {
        if (addHouseVo == null)
            return;
        switch (type) {
            case TYPE_SELLING_POINT:
                // Null or empty source text is skipped, so the current text is kept rather than
                // cleared.
                if (!TextUtils.isEmpty(addHouseVo.getHeadLine())) {
                    setText(addHouseVo.getHeadLine());
                }
                break;
            case TYPE_DESC:
                if (!TextUtils.isEmpty(addHouseVo.getDescription())) {
                    setText(addHouseVo.getDescription());
                }
                break;
        }
    }

    /**
     * Unlike parsing, this writes text even when it is null or empty, so a blank field clears the
     * object's headline or description; an unknown type returns the object unchanged.
     */
    public EsfAddHouseVo getAddHouseVo(EsfAddHouseVo addHouseVo) {
        if (addHouseVo == null)
            return addHouseVo;
        switch (type) {
            case TYPE_SELLING_POINT:
                addHouseVo.setHeadLine(this.getText());
                break;
            case TYPE_DESC:
                addHouseVo.setDescription(this.getText());
                break;
        }
        return addHouseVo;
    }

    @Bindable
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        notifyPropertyChanged(BR.categoryName);
    }

    @Bindable
    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        notifyPropertyChanged(BR.maxLength);
    }

    @Bindable
    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        notifyPropertyChanged(BR.hint);
    }

    @Bindable
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(BR.text);
    }
}
