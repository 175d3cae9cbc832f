/*
 * Edits one owner contact (name, mobile and gender) and converts it to and from a HouseLinkManVo.
 * Each setter of those three fields reruns checkCanPost, so the bindable canPost flag follows
 * whether the form is complete. parseFromEntity fills the form and keeps the entity so
 * parseToEntity can write edits back into it. Parcelable support carries the state between
 * components.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.agent.xf.entity.pojo.house.HouseLinkManVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;

public class EsfAddOwnerContractVM extends BaseObservable implements Parcelable {

    /**
     * The entity passed to parseFromEntity. parseToEntity updates it in place, so its other
     * fields, such as its id, carry over.
     */
    private HouseLinkManVo mCacheLinkManVo;

    private String mName;
    private String mMobile;
    /**
     * 2.女 1.男
     */
    private int mGender;
    private long timeStamp;

    long id;
    boolean canPost=false;

    /**
     * Not written to the Parcel, so a restored instance has no listener until one is set again.
     */
    private View.OnClickListener onClickListener;

    @Bindable
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        notifyPropertyChanged(BR.onClickListener);
    }

    @Bindable
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
        notifyPropertyChanged(BR.name);
        checkCanPost();
    }
    @Bindable
    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        this.mMobile = mobile;
        notifyPropertyChanged(BR.mobile);
        checkCanPost();
    }
    @Bindable
    public boolean getFemaleSelect() {
        return mGender == 2;
    }

    /**
     * Only a true value acts: false leaves the gender unchanged, so switching is done by selecting
     * the other option.
     */
    public void setFemaleSelect(boolean female) {
        if (female) {
            mGender = 2;
            notifyPropertyChanged(BR.femaleSelect);
            checkCanPost();
        }
    }
    @Bindable
    public boolean getMaleSelect() {
        return mGender == 1;
    }

    public void setMaleSelect(boolean male) {
        if (male) {
            mGender = 1;
            notifyPropertyChanged(BR.maleSelect);
            checkCanPost();
        }
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Returns a string resource id rather than text: 1 maps to male, 2 to female, and 0 or any
     * other value to R.string.empty.
     */
    public int getGenderString() {
        if (mGender == 1) {
            return R.string.male;
        } else if (mGender == 2) {
            return R.string.female;
        } else {
            return R.string.empty;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Bindable
    public boolean isCanPost() {
        return canPost;
    }



    public void checkCanPost() {
        // True only when mobile and name are both non-empty and a gender has been chosen. For
        // example, a set name with an empty mobile and gender 1 gives false.
        canPost = TextUtils.isEmpty(mMobile) || TextUtils.isEmpty(mName) || mGender <= 0 ? false : true;
        notifyPropertyChanged(BR.canPost);
    }

    public HouseLinkManVo parseToEntity() {
        // Without a prior parseFromEntity, a new entity is created holding only name, phone and
        // sex.
        HouseLinkManVo linkManVo = this.mCacheLinkManVo;
        if (linkManVo == null) {
            linkManVo = new HouseLinkManVo();
        }
        linkManVo.setName(mName);
        linkManVo.setPhone(mMobile);
        linkManVo.setSex(mGender);
        return linkManVo;
    }

    public EsfAddOwnerContractVM parseFromEntity(HouseLinkManVo controller) {
        // A null entity leaves the form untouched and still returns this. A sex other than 1 or 2
        // keeps the current gender.
        if (controller != null) {
            mCacheLinkManVo = controller;
            setId(controller.getId());
            setName(controller.getName());
            setMobile(controller.getPhone());
            if (controller.getSex() == 1) {
                setMaleSelect(true);
            } else if (controller.getSex() == 2) {
                setFemaleSelect(true);
            }
        }
        return this;
    }

    public EsfAddOwnerContractVM() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other corrupts every later field.
     */
    protected EsfAddOwnerContractVM(Parcel in) {
        this.id = in.readLong();
        this.canPost = in.readByte() != 0;
        this.mName = in.readString();
        this.mMobile = in.readString();
        this.mGender = in.readInt();
        this.mCacheLinkManVo = (HouseLinkManVo) in.readSerializable();
        this.timeStamp = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeByte(this.canPost ? (byte) 1 : (byte) 0);
        dest.writeString(this.mName);
        dest.writeString(this.mMobile);
        dest.writeInt(this.mGender);
        dest.writeSerializable(this.mCacheLinkManVo);
        dest.writeLong(this.timeStamp);
    }

    public static final Creator<EsfAddOwnerContractVM> CREATOR = new Creator<EsfAddOwnerContractVM>() {
        @Override
        public EsfAddOwnerContractVM createFromParcel(Parcel source) {
            return new EsfAddOwnerContractVM(source);
        }

        @Override
        public EsfAddOwnerContractVM[] newArray(int size) {
            return new EsfAddOwnerContractVM[size];
        }
    };
}
