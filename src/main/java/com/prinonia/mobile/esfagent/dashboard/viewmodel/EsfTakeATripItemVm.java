/*
 * Turns one guide-or-report record into bindable display state for a single list row, and routes
 * the row's clicks. setGuideVo is the single entry point: it maps the record's type to a house
 * type, stores the loading status, then derives the title, count, remark, time-action text, bar
 * visibility, customer name and house rows from the record and those two fields. The click
 * handlers read the same stored record and house type. Customer and house clicks navigate
 * directly, while cancel, success and time changes are passed to an optional
 * OnOperateClickListener.
 */
package com.prinonia.mobile.esfagent.dashboard.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.agent.xf.entity.pojo.EsfGuideHouseVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2;
import com.prinonia.mobile.esfagent.activity.EsfTakeLookHouseListActivity;
import com.prinonia.mobile.esfagent.entity.EsfGuideAndReportVo;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class EsfTakeATripItemVm extends BaseObservable {
    public static int STATUS_GUIDLE_COMPLETE = 1;         //成功带看和已经取消的带看
    public static int STATUS_GUIDLE_NORMAL = 0;          //待完成

    public static int TYPE_ESF = 0;
    public static int TYPE_XF = 1;
    public static int TYPE_ZF = 2;
    /**
     * Default row layout; setLayoutId can replace it and notifies the binding.
     */
    int layoutId = R.layout.esf_guide_house_item_v2_view;

    /**
     * One of TYPE_ESF, TYPE_XF or TYPE_ZF. It stays at its default 0 (TYPE_ESF) when the record or
     * its type is null, because setGuideVo then returns before setting anything.
     */
    int houseType;
    int status;
    OnOperateClickListener onOperateClickListener;
    /**
     * Holds one row view model per house of the current type, rebuilt as a new list on each
     * setGuideVo call.
     */
    List<EsfTakeATripHouseItemVm> records = new ArrayList<>();

    String customerName;                            // 客户姓名
    String title;                                 // 创建日期/带看时间
    String guideHouseCount;                           // 共几套房源
    String remark;                                // 带看备注
    /**
     * Summary view model parsed from the whole house list of the current type, not from a single
     * element.
     */
    EsfTakeATripHouseItemVm houseItemVm;
    String modifyTimeText;

    boolean actionBarVisiable;          //操作栏可见性
    boolean customerBarVisible;         //客户头部可见性
    boolean otherHouseBarVisisble;      //是否显示查看其他房源

    String guideBtnText;    //带看按钮文字

    /**
     * Record behind every derived value and every click. Null until setGuideVo is given a non-null
     * record.
     */
    private EsfGuideAndReportVo mGuideVo;

    public EsfTakeATripItemVm(EsfGuideAndReportVo esfGuideVo, int guideLoddingStatus) {
        setGuideVo(esfGuideVo, guideLoddingStatus);
    }

    @Bindable
    public List<EsfTakeATripHouseItemVm> getRecords() {
        return records;
    }

    public void setRecords(List<EsfTakeATripHouseItemVm> records) {
        this.records = records;
        notifyPropertyChanged(BR.records);
    }

    @Bindable
    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        notifyPropertyChanged(BR.layoutId);
    }

    /**
     * Returns the generated binding id of the "house" variable rather than any stored field.
     */
    public int getBrId() {
        return BR.house;
    }

    /**
     * Steps run in order because the private getters read the houseType and status fields.
     * setHouseType and setStatus must come first, or the derived text and visibility would use
     * stale values. Mapping example: record type 1 gives TYPE_ESF, 2 gives TYPE_XF, and 3 or any
     * other non-null value gives TYPE_ZF.
     */
    public void setGuideVo(EsfGuideAndReportVo esfGuideVo, int guideLoddingStatus) {
        mGuideVo = esfGuideVo;
        if (mGuideVo == null || mGuideVo.getType() == null) {
            return;
        }
        int type = mGuideVo.getType();
        if (type == 1) {
            setHouseType(TYPE_ESF);
        } else if (mGuideVo.getType() == 2) {
            setHouseType(TYPE_XF);
        } else {
            setHouseType(TYPE_ZF);
        }
        setStatus(guideLoddingStatus);
        setTitle(getTitleString());
        setGuideHouseCount(getGuideCountString());
        setRemark(getRemarkString());
        setModifyTimeText(getModifyTimeString());
        setOtherHouseBarVisisble(houseType == TYPE_ESF);    //只有二手房带看可见
        setActionBarVisiable(getActionbarVisiable());
        setCustomerBarVisible(getCustomerVisible());
        setCustomerName(getCustomerNameString());
        if (houseType == TYPE_ESF) {
            // The ESF branch reads getGuideHouseList, while the other branches read their own
            // new-house or rental lists. Each record is converted once for the summary and once
            // per element for records.
            setHouseItemVm(new EsfTakeATripHouseItemVm().parseEntity(mGuideVo.getGuideHouseList()));
            List<EsfTakeATripHouseItemVm> records = new ArrayList<>();
            for (EsfGuideHouseVo houseVo : mGuideVo.getGuideHouseList()) {
                records.add(new EsfTakeATripHouseItemVm().parseEntity(houseVo));
            }
            setRecords(records);
            setGuideBtnText("带看成功");
        } else if (houseType == TYPE_XF) {
            setHouseItemVm(new EsfTakeATripHouseItemVm().parseNewHouseEntity(mGuideVo.getGuideEstateNewHouse()));
            setGuideBtnText("发起带看");
            List<EsfTakeATripHouseItemVm> records = new ArrayList<>();
            for (EsfGuideAndReportVo.NewHouseSimpleVo houseVo : mGuideVo.getGuideEstateNewHouse()) {
                records.add(new EsfTakeATripHouseItemVm().parseNewHouseEntity(houseVo));
            }
            setRecords(records);
        } else if (houseType == TYPE_ZF) {
            setGuideBtnText("联系公寓");
            setHouseItemVm(new EsfTakeATripHouseItemVm().parseZFHouseEntity(mGuideVo.getSzRentHouseSimpleDTOList()));
            List<EsfTakeATripHouseItemVm> records = new ArrayList<>();
            for (EsfGuideAndReportVo.ZfHouseSimpleVo houseVo : mGuideVo.getSzRentHouseSimpleDTOList()) {
                records.add(new EsfTakeATripHouseItemVm().parseZFHouseEntity(houseVo));
            }
            setRecords(records);
        }

    }

    /**
     * The customer header shows only when a customer detail is attached.
     */
    private boolean getCustomerVisible() {
        return mGuideVo != null && mGuideVo.getCustDetailVo() != null;
    }

    public void onCustomerClick(View view) {
        if (view.getContext() != null && mGuideVo != null && mGuideVo.getCustDetailVo() != null) {
            EsfCustomerProfileActivityV2.startActivity(view.getContext(), mGuideVo.getCustDetailVo().getFddCustId(), mGuideVo.getCustDetailVo().getApCustId());
        }
    }

    public void onHouseClick(View view) {
        Context context = view.getContext();
        if (context != null && mGuideVo != null) {
            if (houseType == TYPE_ESF) {
                Intent intent = new Intent(context, EsfTakeLookHouseListActivity.class);
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, for example when the view's context is an application
                // context.
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.putExtra(EsfTakeLookHouseListActivity.EXTRA_GUIDE_ID, mGuideVo.getGuideId());
                VdsAgent.startActivity(context instanceof Context ? context : null, intent);
            } else if (houseType == TYPE_XF) {
                // Returns without navigating when there is no first new-house entry, it has no
                // house id, or the vo has no customer detail.
                if (mGuideVo.getCustDetailVo() == null
                        || mGuideVo.getGuideEstateNewHouse() == null || mGuideVo.getGuideEstateNewHouse().size() == 0
                        || mGuideVo.getGuideEstateNewHouse().get(0) == null
                        || mGuideVo.getGuideEstateNewHouse().get(0).getHouseId() == null) {
                    return;
                }
                // Opens the report detail for the first new-house entry only, passing the customer
                // ids, mobile and customer object taken from the customer detail.
                NewHouseAPIImpl.gotoNewHouseReportDetail(context, mGuideVo.getGuideEstateNewHouse().get(0).getHouseId(), mGuideVo.getCustDetailVo().getApCustId(),
                        mGuideVo.getCustDetailVo().getMobile(), mGuideVo.getCustDetailVo().getFddCust());
            } else if (houseType == TYPE_ZF) {
                NewHouseAPIImpl.gotoZFGuideDetailPage(context, mGuideVo.getGuideId());
            }
        }
    }

    /**
     * All three operation callbacks do nothing when no listener has been set.
     */
    public void cancelGuideClick(View view) {
        if (onOperateClickListener != null) {
            onOperateClickListener.cancelGuideClick(view, mGuideVo);
        }
    }

    public void modifyGuideTimeClick(View view) {
        if (onOperateClickListener != null) {
            // Rental rows go to their own callback; the final argument is always 1 from this
            // class.
            if (houseType == TYPE_ZF) {
                onOperateClickListener.modifyGuideZFTimeClick(view, mGuideVo, houseType, 1);
            } else {
                onOperateClickListener.modifyGuideTimeClick(view, mGuideVo, houseType, 1);
            }
        }
    }

    public void guideSuccessClick(View view) {
        if (onOperateClickListener != null) {
            onOperateClickListener.guideSuccessClick(view, mGuideVo, houseType);
        }
    }


    /**
     * Prefers the guide time plus guide status. It falls back to the create time with a suffix
     * that depends on whether the record type is 1. Example: a non-empty guide time T with status
     * S gives "TS". With an empty guide time and a create time C on a type-2 record, it gives C
     * followed by the report suffix. If both times are empty, it gives "".
     */
    private String getTitleString() {
        if (mGuideVo == null || mGuideVo.getType() == null) {
            return "";
        }
        String guideTime = mGuideVo.getGuideTimeStringByStatus();
        String createTime = mGuideVo.getCreateTimeString();
        String callName = "";
        if (!TextUtils.isEmpty(createTime)) {
            if (mGuideVo.getType() == 1) {
                callName = createTime + " 创建带看";
            } else {
                callName = createTime + " 报备楼盘";
            }
        }
        String guideTimeName = "";
        if (!TextUtils.isEmpty(guideTime)) {
            guideTimeName = guideTime + mGuideVo.getGuideStatus();
        } else {
            guideTimeName = callName;
        }
        return guideTimeName;

    }

    /**
     * Counts getGuideHouseList whatever the house type, so a record with 3 entries yields "共3套房源".
     */
    private String getGuideCountString() {
        if (mGuideVo == null || mGuideVo.getGuideHouseList() == null) {
            return "";
        }
        return "共" + mGuideVo.getGuideHouseList().size() + "套房源";
    }

    //带看备注
    private String getRemarkString() {
        // Called only after setGuideVo has confirmed that mGuideVo is non-null.
        if (!TextUtils.isEmpty(mGuideVo.getRemark())) {
            return "带看备注：" + mGuideVo.getRemark();
        } else {
            return "";
        }
    }

    /**
     * 当带看完成 || 带看取消的时候不显示操作按钮栏
     */
    private boolean getActionbarVisiable() {
        if (status == STATUS_GUIDLE_COMPLETE) {
            return false;
        }
        if (status == STATUS_GUIDLE_NORMAL) {
            if (houseType == TYPE_ESF && mGuideVo.getStatus() == 1) {
                return true;
            } else if (houseType == TYPE_XF) {
                return true;
            } else if (houseType == TYPE_ZF) {
                return true;
            }
        }
        return false;
    }

    //没有带看时间的时候显示“添加带看时间”
    private String getModifyTimeString() {
        // Uses the record's own status, not the status field passed into setGuideVo.
        int guideStatus = mGuideVo.getStatus();
        if (houseType == TYPE_ESF) {
            if (guideStatus == 1) {
                // A guide time of zero or less is treated as not set yet.
                if (mGuideVo.getGuideTime() <= 0) {
                    return "添加带看时间";
                } else if (BusinessUtils.compareTimeWithToday(mGuideVo.getGuideTime()) == 1) {    //如果带看时间在今天之后，则修改
                    return "修改带看时间";
                } else {
                    return "";
                }
            }else{
                return "";
            }
        } else if (houseType == TYPE_XF) {
            // New-house rows offer a time action only while the record status is 0. Example:
            // status 0 with a positive guide time gives the modify text, status 0 with no time
            // gives the add text, and status 1 gives "".
            if (guideStatus == 0 && mGuideVo.getGuideTime() > 0) {
                return "修改带看时间";
            } else if (guideStatus == 0 && mGuideVo.getGuideTime() <= 0) {
                return "添加带看时间";
            }
            return "";
        } else if (houseType == TYPE_ZF) {
            // Rental rows always show the modify text, whatever the record status or time.
            return "修改带看时间";
        }
        return "";
    }

    private String getCustomerNameString() {
        if (mGuideVo == null || mGuideVo.getCustDetailVo() == null) {
            return "";
        }
        // Falls back to a generic buyer label when the name is empty.
        return TextUtils.isEmpty(mGuideVo.getCustDetailVo().getName()) ? "买家" : mGuideVo.getCustDetailVo().getName();
    }

    @Bindable
    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
        notifyPropertyChanged(BR.customerName);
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
    public String getGuideHouseCount() {
        return guideHouseCount;
    }

    public void setGuideHouseCount(String guideHouseCount) {
        this.guideHouseCount = guideHouseCount;
        notifyPropertyChanged(BR.guideHouseCount);
    }

    @Bindable
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(BR.remark);
    }

    @Bindable
    public boolean isActionBarVisiable() {
        return actionBarVisiable;
    }

    public void setActionBarVisiable(boolean actionBarVisiable) {
        this.actionBarVisiable = actionBarVisiable;
        notifyPropertyChanged(BR.actionBarVisiable);
    }


    @Bindable
    public String getModifyTimeText() {
        return modifyTimeText;
    }

    public void setModifyTimeText(String modifyTimeText) {
        this.modifyTimeText = modifyTimeText;
        notifyPropertyChanged(BR.modifyTimeText);
    }

    @Bindable
    public EsfTakeATripHouseItemVm getHouseItemVm() {
        return houseItemVm;
    }

    public void setHouseItemVm(EsfTakeATripHouseItemVm houseItemVm) {
        this.houseItemVm = houseItemVm;
        notifyPropertyChanged(BR.houseItemVm);
    }

    @Bindable
    public EsfGuideHouseVo getGuideHouse() {
        // Returns the first entry of getGuideHouseList, or null when there is no record or the
        // list is empty.
        if (mGuideVo == null || CollectionUtils.isEmpty(mGuideVo.getGuideHouseList())) {
            return null;
        }
        return mGuideVo.getGuideHouseList().get(0);
    }

    @Bindable
    public int getHouseType() {
        return houseType;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
        notifyPropertyChanged(BR.houseType);
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    @Bindable
    public boolean isOtherHouseBarVisisble() {
        return otherHouseBarVisisble;
    }

    public void setOtherHouseBarVisisble(boolean otherHouseBarVisisble) {
        this.otherHouseBarVisisble = otherHouseBarVisisble;
        notifyPropertyChanged(BR.otherHouseBarVisisble);
    }

    @Bindable
    public String getGuideBtnText() {
        return guideBtnText;
    }

    public void setGuideBtnText(String guideBtnText) {
        this.guideBtnText = guideBtnText;
        notifyPropertyChanged(BR.guideBtnText);
    }

    /**
     * 让view的tag绑定数据vo
     */
    @Bindable
    public Object getTag() {
        return mGuideVo;
    }

    public void setOnOperateClickListener(OnOperateClickListener onOperateClickListener) {
        this.onOperateClickListener = onOperateClickListener;
    }

    @Bindable
    public boolean isCustomerBarVisible() {
        return customerBarVisible;
    }

    public void setCustomerBarVisible(boolean customerBarVisible) {
        this.customerBarVisible = customerBarVisible;
        notifyPropertyChanged(BR.customerBarVisible);
    }


    /**
     * Implemented by the screen hosting the list. Each method receives the clicked view and the
     * row's record, and most also receive its house type.
     */
    public interface OnOperateClickListener {
        void cancelGuideClick(View view, EsfGuideAndReportVo esfGuideVo);         //取消带看

        void guideSuccessClick(View view, EsfGuideAndReportVo esfGuideVo, int houseType);  //带看成功

        void modifyGuideZFTimeClick(View view, EsfGuideAndReportVo esfGuideVo, int houseType, int type); //租房修改带看时间

        void modifyGuideTimeClick(View view, EsfGuideAndReportVo esfGuideVo, int houseType, int type);   //修改带看时间
    }
}
