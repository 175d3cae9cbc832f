package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

/**
 * One agent row of the house radar agent list.
 */
public class HouseRadarAgendViewModel extends BaseObservable {

    private String imageUrl;
    private int defaultId;
    private String title;
    private String price;
    private String phone;
    private boolean showLine;
    /** Calls the row's phone, read at click time (as HouseRelatedViewModel does). */
    private View.OnClickListener onCallClicklisterner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AndroidUtils.call(AndroidUtils.getFragmentActivity(v.getContext()), phone);
        }
    };

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(BR.imageUrl);
    }

    @Bindable
    public int getDefaultId() {
        return defaultId;
    }

    public void setDefaultId(int defaultId) {
        this.defaultId = defaultId;
        notifyPropertyChanged(BR.defaultId);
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
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(BR.price);
    }

    @Bindable
    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
        notifyPropertyChanged(BR.showLine);
    }

    @Bindable
    public View.OnClickListener getOnCallClicklisterner() {
        return onCallClicklisterner;
    }

    public void setOnCallClicklisterner(View.OnClickListener onCallClicklisterner) {
        this.onCallClicklisterner = onCallClicklisterner;
        notifyPropertyChanged(BR.onCallClicklisterner);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
