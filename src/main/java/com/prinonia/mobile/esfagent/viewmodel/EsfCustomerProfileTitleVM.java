/*
 * Backs a section header in the customer profile list from the adapter's TitleData: the title, an
 * all label with the count, and either an action image or that count label.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfCustomerProfileAdapter;

public class EsfCustomerProfileTitleVM extends BaseObservable {

    public EsfCustomerProfileAdapter.TitleData mTitleData;

    public EsfCustomerProfileTitleVM(EsfCustomerProfileAdapter.TitleData titleData) {
        setTitleData(titleData);
    }

    public void setTitleData(EsfCustomerProfileAdapter.TitleData titleData) {
        mTitleData = titleData;
        notifyPropertyChanged(BR.customerTitleVM);
    }

    @Bindable
    public String getTitle() {
        if (mTitleData != null) {
            return mTitleData.mTitle;
        }
        return "";
    }

    @Bindable
    public String getCountText() {
        // A count of 4 gives the label with (4); a count of zero or less, or no data, gives the
        // bare label.
        if (mTitleData != null && mTitleData.mCount > 0) {
            return "全部(" + mTitleData.mCount + ")";
        }
        return "全部";
    }

    @Bindable
    public boolean isCountTextVisible() {
        // The count text and the action image never show together: a positive image id hides the
        // text, and otherwise the text shows only when mRightViewVisible is set. Both visibility
        // getters read mTitleData without a null check, so it must be set.
        return mTitleData.mActionImageResId <= 0 && mTitleData.mRightViewVisible;
    }

    @Bindable
    public boolean isActionImageVisible() {
        return mTitleData.mActionImageResId > 0;
    }

    @Bindable
    public int getActionImageResId() {
        // Falls back to the app logo when no data is set.
        if (mTitleData != null) {
            return mTitleData.mActionImageResId;
        }
        return R.mipmap.logo;
    }

    @Bindable
    public Object getTag() {
        return mTitleData;
    }

}
