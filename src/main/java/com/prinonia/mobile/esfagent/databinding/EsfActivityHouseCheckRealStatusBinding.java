package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;

/**
 * Binds esf_activity_house_check_real_status: audit owner and status, then either the audit detail (status 0 or 1) or the picture counts with the submit button.
 */
public class EsfActivityHouseCheckRealStatusBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.esf_tv_check_real_name, 1);
        sViewsWithIds.put(R.id.esf_tv_check_real_describe, 2);
        sViewsWithIds.put(R.id.esf_tv_check_real_status, 3);
        sViewsWithIds.put(R.id.esf_tv_check_real_log, 4);
        sViewsWithIds.put(R.id.esf_ll_check_real_detail, 5);
        sViewsWithIds.put(R.id.esf_tv_check_real_detail_score, 6);
        sViewsWithIds.put(R.id.esf_tv_check_real_detail_remark, 7);
        sViewsWithIds.put(R.id.esf_ll_no_check_real, 8);
        sViewsWithIds.put(R.id.esf_tv_min_room_image_num, 9);
        sViewsWithIds.put(R.id.esf_tv_house_type_image_num, 10);
        sViewsWithIds.put(R.id.esf_tv_edit_house_type_image, 11);
        sViewsWithIds.put(R.id.esf_tv_room_image_num, 12);
        sViewsWithIds.put(R.id.esf_tv_edit_room_image, 13);
        sViewsWithIds.put(R.id.esf_tv_commit_check_real, 14);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvDescribe;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvLog;
    @NonNull
    public final android.widget.LinearLayout llDetail;
    @NonNull
    public final android.widget.TextView tvDetailScore;
    @NonNull
    public final android.widget.TextView tvDetailRemark;
    @NonNull
    public final android.widget.LinearLayout llNoCheck;
    @NonNull
    public final android.widget.TextView tvMinRoomImageNum;
    @NonNull
    public final android.widget.TextView tvHouseTypeImageNum;
    @NonNull
    public final android.widget.TextView tvEditHouseType;
    @NonNull
    public final android.widget.TextView tvRoomImageNum;
    @NonNull
    public final android.widget.TextView tvEditRoom;
    @NonNull
    public final android.widget.TextView tvCommit;
    // variables
    @Nullable
    private String mName;
    @Nullable
    private String mDescribe;
    @Nullable
    private String mCheckRealStatus;
    @Nullable
    private boolean mCheckRealDetailInfoVisible;
    @Nullable
    private com.prinonia.mobile.esfagent.entity.EsfHouseCheckRealInfoVo mCheckRealDetailInfoData;
    @Nullable
    private String mMinRoomImageNum;
    @Nullable
    private CharSequence mHouseTypeImageNum;
    @Nullable
    private CharSequence mRoomImageNum;
    @Nullable
    private boolean mCommitBtnEnable;
    @Nullable
    private View.OnClickListener mCheckRealLogListener;
    @Nullable
    private View.OnClickListener mCommitCheckRealListener;
    @Nullable
    private View.OnClickListener mEditHouseTypeImage;
    @Nullable
    private View.OnClickListener mEditRoomImage;

    private long mDirtyFlags = -1L;

    public EsfActivityHouseCheckRealStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvDescribe = (android.widget.TextView) bindings[2];
        this.tvStatus = (android.widget.TextView) bindings[3];
        this.tvLog = (android.widget.TextView) bindings[4];
        this.llDetail = (android.widget.LinearLayout) bindings[5];
        this.tvDetailScore = (android.widget.TextView) bindings[6];
        this.tvDetailRemark = (android.widget.TextView) bindings[7];
        this.llNoCheck = (android.widget.LinearLayout) bindings[8];
        this.tvMinRoomImageNum = (android.widget.TextView) bindings[9];
        this.tvHouseTypeImageNum = (android.widget.TextView) bindings[10];
        this.tvEditHouseType = (android.widget.TextView) bindings[11];
        this.tvRoomImageNum = (android.widget.TextView) bindings[12];
        this.tvEditRoom = (android.widget.TextView) bindings[13];
        this.tvCommit = (android.widget.TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.prinonia.mobile.esfagent.BR.name == variableId) {
            setName((String) variable);
        }
        else if (com.prinonia.mobile.esfagent.BR.describe == variableId) {
            setDescribe((String) variable);
        }
        else if (com.prinonia.mobile.esfagent.BR.checkRealStatus == variableId) {
            setCheckRealStatus((String) variable);
        }
        else if (com.prinonia.mobile.esfagent.BR.checkRealDetailInfoVisible == variableId) {
            setCheckRealDetailInfoVisible((Boolean) variable);
        }
        else if (com.prinonia.mobile.esfagent.BR.checkRealDetailInfoData == variableId) {
            setCheckRealDetailInfoData((com.prinonia.mobile.esfagent.entity.EsfHouseCheckRealInfoVo) variable);
        }
        else if (com.prinonia.mobile.esfagent.BR.minRoomImageNum == variableId) {
            setMinRoomImageNum((String) variable);
        }
        else if (com.prinonia.mobile.esfagent.BR.houseTypeImageNum == variableId) {
            setHouseTypeImageNum((CharSequence) variable);
        }
        else if (com.prinonia.mobile.esfagent.BR.roomImageNum == variableId) {
            setRoomImageNum((CharSequence) variable);
        }
        else if (com.prinonia.mobile.esfagent.BR.commitBtnEnable == variableId) {
            setCommitBtnEnable((Boolean) variable);
        }
        else if (com.prinonia.mobile.esfagent.BR.checkRealLogListener == variableId) {
            setCheckRealLogListener((View.OnClickListener) variable);
        }
        else if (com.prinonia.mobile.esfagent.BR.commitCheckRealListener == variableId) {
            setCommitCheckRealListener((View.OnClickListener) variable);
        }
        else if (com.prinonia.mobile.esfagent.BR.editHouseTypeImage == variableId) {
            setEditHouseTypeImage((View.OnClickListener) variable);
        }
        else if (com.prinonia.mobile.esfagent.BR.editRoomImage == variableId) {
            setEditRoomImage((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.name);
        super.requestRebind();
    }

    @Nullable
    public String getName() {
        return mName;
    }

    public void setDescribe(@Nullable String Describe) {
        this.mDescribe = Describe;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.describe);
        super.requestRebind();
    }

    @Nullable
    public String getDescribe() {
        return mDescribe;
    }

    public void setCheckRealStatus(@Nullable String CheckRealStatus) {
        this.mCheckRealStatus = CheckRealStatus;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.checkRealStatus);
        super.requestRebind();
    }

    @Nullable
    public String getCheckRealStatus() {
        return mCheckRealStatus;
    }

    public void setCheckRealDetailInfoVisible(@Nullable boolean CheckRealDetailInfoVisible) {
        this.mCheckRealDetailInfoVisible = CheckRealDetailInfoVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.checkRealDetailInfoVisible);
        super.requestRebind();
    }

    @Nullable
    public boolean getCheckRealDetailInfoVisible() {
        return mCheckRealDetailInfoVisible;
    }

    public void setCheckRealDetailInfoData(@Nullable com.prinonia.mobile.esfagent.entity.EsfHouseCheckRealInfoVo CheckRealDetailInfoData) {
        this.mCheckRealDetailInfoData = CheckRealDetailInfoData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.checkRealDetailInfoData);
        super.requestRebind();
    }

    @Nullable
    public com.prinonia.mobile.esfagent.entity.EsfHouseCheckRealInfoVo getCheckRealDetailInfoData() {
        return mCheckRealDetailInfoData;
    }

    public void setMinRoomImageNum(@Nullable String MinRoomImageNum) {
        this.mMinRoomImageNum = MinRoomImageNum;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.minRoomImageNum);
        super.requestRebind();
    }

    @Nullable
    public String getMinRoomImageNum() {
        return mMinRoomImageNum;
    }

    public void setHouseTypeImageNum(@Nullable CharSequence HouseTypeImageNum) {
        this.mHouseTypeImageNum = HouseTypeImageNum;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.houseTypeImageNum);
        super.requestRebind();
    }

    @Nullable
    public CharSequence getHouseTypeImageNum() {
        return mHouseTypeImageNum;
    }

    public void setRoomImageNum(@Nullable CharSequence RoomImageNum) {
        this.mRoomImageNum = RoomImageNum;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.roomImageNum);
        super.requestRebind();
    }

    @Nullable
    public CharSequence getRoomImageNum() {
        return mRoomImageNum;
    }

    public void setCommitBtnEnable(@Nullable boolean CommitBtnEnable) {
        this.mCommitBtnEnable = CommitBtnEnable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.commitBtnEnable);
        super.requestRebind();
    }

    @Nullable
    public boolean getCommitBtnEnable() {
        return mCommitBtnEnable;
    }

    public void setCheckRealLogListener(@Nullable View.OnClickListener CheckRealLogListener) {
        this.mCheckRealLogListener = CheckRealLogListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.checkRealLogListener);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getCheckRealLogListener() {
        return mCheckRealLogListener;
    }

    public void setCommitCheckRealListener(@Nullable View.OnClickListener CommitCheckRealListener) {
        this.mCommitCheckRealListener = CommitCheckRealListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.commitCheckRealListener);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getCommitCheckRealListener() {
        return mCommitCheckRealListener;
    }

    public void setEditHouseTypeImage(@Nullable View.OnClickListener EditHouseTypeImage) {
        this.mEditHouseTypeImage = EditHouseTypeImage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.editHouseTypeImage);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getEditHouseTypeImage() {
        return mEditHouseTypeImage;
    }

    public void setEditRoomImage(@Nullable View.OnClickListener EditRoomImage) {
        this.mEditRoomImage = EditRoomImage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prinonia.mobile.esfagent.BR.editRoomImage);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getEditRoomImage() {
        return mEditRoomImage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.tvName.setText(mName);
            this.tvDescribe.setText(mDescribe);
            this.tvStatus.setText(mCheckRealStatus);
            this.tvLog.setOnClickListener(mCheckRealLogListener);
            this.llDetail.setVisibility(mCheckRealDetailInfoVisible ? View.VISIBLE : View.GONE);
            this.llNoCheck.setVisibility(mCheckRealDetailInfoVisible ? View.GONE : View.VISIBLE);
            if (mCheckRealDetailInfoData != null) {
                this.tvDetailScore.setText(mCheckRealDetailInfoData.getEstateTitle());
                this.tvDetailRemark.setText(mCheckRealDetailInfoData.getComment());
            }
            this.tvMinRoomImageNum.setText(mMinRoomImageNum);
            this.tvHouseTypeImageNum.setText(mHouseTypeImageNum);
            this.tvRoomImageNum.setText(mRoomImageNum);
            this.tvEditHouseType.setOnClickListener(mEditHouseTypeImage);
            this.tvEditRoom.setOnClickListener(mEditRoomImage);
            this.tvCommit.setEnabled(mCommitBtnEnable);
            this.tvCommit.setOnClickListener(mCommitCheckRealListener);
        }
    }

    @NonNull
    public static EsfActivityHouseCheckRealStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityHouseCheckRealStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfActivityHouseCheckRealStatusBinding) DataBindingUtil.inflate(inflater, R.layout.esf_activity_house_check_real_status, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfActivityHouseCheckRealStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityHouseCheckRealStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.esf_activity_house_check_real_status, null, false), bindingComponent);
    }

    @NonNull
    public static EsfActivityHouseCheckRealStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityHouseCheckRealStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/esf_activity_house_check_real_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivityHouseCheckRealStatusBinding(bindingComponent, view);
    }
}
