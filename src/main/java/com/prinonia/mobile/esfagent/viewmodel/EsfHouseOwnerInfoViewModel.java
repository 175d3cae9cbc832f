/*
 * Builds the owner section of a house detail screen from a HouseDetailVo: parseFromEntity fills
 * observable fields that data-bound layouts read, then returns this. Depending on canConnect it
 * fills either owners, with one EsfHouseOwnerViewModel per link man, or kaiPanViewModels, with the
 * first related user of relation type 2. In both cases it fills the purchase and visit-guide text
 * fields, using "--" where data is missing. The two ViewGroupHandler instances inflate and bind
 * the row layouts for those lists and need context, which parseFromEntity sets first. Phone taps
 * go to an OnCallPhoneClickListener, except the dianzhang call, which dials directly.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.prinonia.agent.xf.entity.pojo.UserBaseInfoVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseLinkManVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.ItemHouseOwnerBinding;
import com.prinonia.mobile.esfagent.databinding.ItemHouseOwnerKaipanBinding;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.SimpleDateUtil;
import com.prinonia.mobile.esfagent.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class EsfHouseOwnerInfoViewModel extends BaseObservable {
    long houseId;
    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }
    /**
     * 可以联系业主 true 可以联系 false 不可以
     */
    boolean canConnectOwner;
    /**
     * Both lists start empty and are replaced, not appended to, by parseFromEntity. Each call
     * replaces only the list that matches canConnect, so the other list keeps whatever it held
     * before.
     */
    List<EsfHouseOwnerViewModel> owners = new ArrayList<>();
    List<EsfHouseOwnerKaiPanViewModel> kaiPanViewModels = new ArrayList<>();
    /**
     * 买房时间
     */
    String buyerTime;
    /**
     * 出售时间
     */
    String sellTime;
    /**
     * 购买价格
     */
    String buyerPrice;
    /**
     * 首付
     */
    String firstPay;
    /**
     * 是否做按揭
     */
    String isMortgaged;
    /**
     * 贷款情况
     */
    String hasLoan;
    /**
     * 钥匙信息
     */
    String keySate;
    /**
     * 代看时间
     */
    String visitTime;

    public ViewUtils.ViewGroupHandler getViewGroupHandler() {
        return viewGroupHandler;
    }

    public ViewUtils.ViewGroupHandler getViewGroupHandler1() {
        return viewGroupHandler1;
    }

    Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Row handler for owners: it inflates item_house_owner with no parent and binds each item,
     * which must be an EsfHouseOwnerViewModel or the cast throws ClassCastException. context must
     * already be set, as parseFromEntity does before anything else.
     */
    ViewUtils.ViewGroupHandler viewGroupHandler = new ViewUtils.ViewGroupHandler() {
        @Override
        public View onViewCreate() {
            return View.inflate(context, R.layout.item_house_owner, null);
        }

        @Override
        public void bindData(View view, Object object, int pos) {
            ItemHouseOwnerBinding binding = DataBindingUtil.bind(view);
            binding.setOwner((EsfHouseOwnerViewModel) object);
        }
    };
    /**
     * Same pattern for kaiPanViewModels, using item_house_owner_kaipan and
     * EsfHouseOwnerKaiPanViewModel items.
     */
    ViewUtils.ViewGroupHandler viewGroupHandler1 = new ViewUtils.ViewGroupHandler() {
        @Override
        public View onViewCreate() {
            return View.inflate(context, R.layout.item_house_owner_kaipan, null);
        }

        @Override
        public void bindData(View view, Object object, int pos) {
            ItemHouseOwnerKaipanBinding binding = DataBindingUtil.bind(view);
            binding.setOwner((EsfHouseOwnerKaiPanViewModel) object);
        }
    };

    @Bindable
    public List<EsfHouseOwnerViewModel> getOwners() {
        return owners;
    }

    public void setOwners(List<EsfHouseOwnerViewModel> owners) {
        this.owners = owners;
        notifyPropertyChanged(BR.owners);
    }

    public void setCanConnectOwner(boolean canConnectOwner) {
        this.canConnectOwner = canConnectOwner;
        notifyPropertyChanged(BR.canConnectOwner);
    }

    @Bindable
    public boolean getCanConnectOwner() {
        return canConnectOwner;
    }

    @Bindable
    public List<EsfHouseOwnerKaiPanViewModel> getKaiPanViewModels() {
        return kaiPanViewModels;
    }

    public void setKaiPanViewModels(List<EsfHouseOwnerKaiPanViewModel> kaiPanViewModels) {
        this.kaiPanViewModels = kaiPanViewModels;
        notifyPropertyChanged(BR.kaiPanViewModels);
    }

    @Bindable
    public String getBuyerTime() {
        return buyerTime;
    }

    public void setBuyerTime(String buyerTime) {
        this.buyerTime = buyerTime;
        notifyPropertyChanged(BR.buyerTime);
    }

    @Bindable
    public String getBuyerPrice() {
        return buyerPrice;
    }

    public void setBuyerPrice(String buyerPrice) {
        this.buyerPrice = buyerPrice;
        notifyPropertyChanged(BR.buyerPrice);
    }

    @Bindable
    public String getSellTime() {
        return sellTime;
    }

    public void setSellTime(String sellTime) {
        this.sellTime = sellTime;
        notifyPropertyChanged(BR.sellTime);
    }

    @Bindable
    public String getFirstPay() {
        return firstPay;
    }

    public void setFirstPay(String firstPay) {
        this.firstPay = firstPay;
        notifyPropertyChanged(BR.firstPay);
    }

    @Bindable
    public String getIsMortgaged() {
        return isMortgaged;
    }

    public void setIsMortgaged(String isMortgaged) {
        this.isMortgaged = isMortgaged;
        notifyPropertyChanged(BR.isMortgaged);
    }

    @Bindable
    public String getHasLoan() {
        return hasLoan;
    }

    public void setHasLoan(String hasLoan) {
        this.hasLoan = hasLoan;
        notifyPropertyChanged(BR.hasLoan);
    }

    @Bindable
    public String getKeySate() {
        return keySate;
    }

    public void setKeySate(String keySate) {
        this.keySate = keySate;
        notifyPropertyChanged(BR.keySate);
    }

    @Bindable
    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
        notifyPropertyChanged(BR.visitTime);
    }
    /**
     * The listener is read only when a call button is clicked, not when parseFromEntity runs, so
     * it may be set before or after parsing. While it is null, the kai pan and link man call
     * buttons do nothing.
     */
    OnCallPhoneClickListener onCallPhoneClickListener;
    public void setOnCallPhoneClickListener(OnCallPhoneClickListener onCallPhoneClickListener) {
        this.onCallPhoneClickListener = onCallPhoneClickListener;
    }

    /**
     * Receives call requests for the related kai pan user and for link men. In this code
     * callLinkMan always gets a one-element list holding the tapped link man.
     */
    public interface OnCallPhoneClickListener {
        public void callKaiPanRen(HouseDetailVo.UserBaseInfoWithHouseRelationDTO owerKaifanr);
        public void callLinkMan(List<HouseLinkManVo> owerKaifanr);
    }
    /**
     * Sets context, canConnectOwner and houseId first so the row handlers and layouts can use
     * them, then fills one list, then the text fields. houseDetailVo must not be null because
     * getHouseId is called on it at once, while dianzhang may be null.
     */
    public EsfHouseOwnerInfoViewModel parseFromEntity(final HouseDetailVo houseDetailVo, Context context, boolean canConnect, final UserBaseInfoVo dianzhang) {
        setContext(context);
        setCanConnectOwner(canConnect);
        setHouseId(houseDetailVo.getHouseId());
        // When the owner can't be contacted, the link men are not shown; only the related user
        // with relation type 2 is shown, together with the dianzhang.
        if (!canConnect) {
            List<EsfHouseOwnerKaiPanViewModel> viewModelList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(houseDetailVo.getRelatedUser())) {
                for (final HouseDetailVo.UserBaseInfoWithHouseRelationDTO owerKaifanr : houseDetailVo.getRelatedUser()) {
                    //开盘人
                    if (2 == owerKaifanr.getRelationType()) {
                        EsfHouseOwnerKaiPanViewModel viewModel = new EsfHouseOwnerKaiPanViewModel();
                        viewModel.setStoreName(owerKaifanr.getOrgName());
                        viewModel.setName("开盘人 " + owerKaifanr.getName());
                        viewModel.setKaiPanAgentId(owerKaifanr.getUserId());
                        viewModel.setPicture(owerKaifanr.getPortrait());

                        // With no dianzhang the label is just "店长", and dianZhangAgentId keeps its
                        // default of 0.
                        if (dianzhang != null) {
                            viewModel.setDianZhangAgentId(dianzhang.getAgentId());
                            viewModel.setStoreManagerName("店长 " + dianzhang.getName());
                        } else {
                            viewModel.setStoreManagerName("店长");
                        }


                        // Dials the dianzhang cellphone directly, without going through
                        // onCallPhoneClickListener. Nothing happens if the view's context yields
                        // no FragmentActivity or if dianzhang is null.
                        viewModel.setOnCallDianZhangClicklisterner(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FragmentActivity fragment = AndroidUtils.getFragmentActivity(v.getContext());
                                if (fragment != null) {
                                    if (dianzhang != null) {
                                        AndroidUtils.call(fragment, dianzhang.getCellphone());
                                    }
                                }
                            }
                        });
                        viewModel.setOnCallKaiPanRenClicklisterner(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onCallPhoneClickListener != null) {
                                    onCallPhoneClickListener.callKaiPanRen(owerKaifanr);
                                }
                            }
                        });
                        viewModelList.add(viewModel);
                        // The list is published and the loop stops at the first match, so at most
                        // one entry is shown. If no related user has relation type 2,
                        // setKaiPanViewModels is never called and the previous list stays.
                        setKaiPanViewModels(viewModelList);
                        Log.e("HouseOwnerInfo", "parseFromEntity: " );

                        break;
                    }
                }
            }

        } else {
            List<EsfHouseOwnerViewModel> list = new ArrayList<>();
            // A null link man list still leads to setOwners with an empty list, which clears any
            // earlier rows.
            if (houseDetailVo.getHouseLinkmans() != null) {
                for (final HouseLinkManVo owner : houseDetailVo.getHouseLinkmans()) {
                    String sex = "";
                    EsfHouseOwnerViewModel viewModel = new EsfHouseOwnerViewModel();
                    // Sex code 1 gives "先生" and 2 gives "女士". Any other value leaves sex empty, so
                    // the label is the name followed by a single space.
                    if (owner.getSex() == 1) {
                        sex = "先生";
                    } else if (owner.getSex() == 2) {
                        sex = "女士";
                    }
                    viewModel.setName(owner.getName() + " " + sex);
                    viewModel.setPhoneString(owner.getPhone());
                    // Each listener captures its own owner, so tapping a row reports exactly that
                    // link man.
                    viewModel.setOnCallClicklisterner(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onCallPhoneClickListener != null) {
                                List<HouseLinkManVo> ownerkaifansList = new ArrayList<>();
                                ownerkaifansList.add(owner);
                                onCallPhoneClickListener.callLinkMan(ownerkaifansList);
                            }
                        }
                    });
                    list.add(viewModel);
                }
            }

            setOwners(list);

        }
        // Entrust time is formatted as yyyy-MM-dd and shown as the sell time. It sits outside the
        // purchase check, so it is set even when purchase data is absent.
        setSellTime(SimpleDateUtil.convert2String(houseDetailVo.getEntrustTime(), "yyyy-MM-dd"));
        if (houseDetailVo.getHousePurchaseDTO() != null) {
            setBuyerTime(SimpleDateUtil.convert2String(houseDetailVo.getHousePurchaseDTO().getBuyTime(), "yyyy-MM-dd"));
            // A price of 0 is treated as unknown and shown as "--". Otherwise the value is cast to
            // int, dropping any fraction, and "万" is appended, e.g. 285 gives "285万".
            if (houseDetailVo.getHousePurchaseDTO().getPurchasePrice() == 0) {
                setBuyerPrice("--");
            } else {
                setBuyerPrice((int) houseDetailVo.getHousePurchaseDTO().getPurchasePrice() + "万");
            }
            if (!TextUtils.isEmpty(houseDetailVo.getHousePurchaseDTO().getPayment())) {
                setFirstPay(houseDetailVo.getHousePurchaseDTO().getPayment());
            } else {
                setFirstPay("--");
            }

            // isMortgage 1 maps to "有", 0 maps to "无", and any other value maps to "--".
            setIsMortgaged(houseDetailVo.getHousePurchaseDTO().getIsMortgage() == 1 ? "有" : houseDetailVo.getHousePurchaseDTO().getIsMortgage() == 0 ? "无" : "--");//是否做按揭
            setHasLoan(houseDetailVo.getHousePurchaseDTO().getLoan() == 1 ? "有" : houseDetailVo.getHousePurchaseDTO().getRepayment() == 0 ? "无" : "--");//有无贷款

        } else {
            // Without purchase data, every purchase field is reset to "--", so no value from an
            // earlier parse remains.
            setBuyerTime("--");
            setFirstPay("--");
            setHasLoan("--");
            setBuyerPrice("--");
            setIsMortgaged("--");
        }

        if (houseDetailVo.getHouseVisitGuideDTO() != null) {

            // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to
            // "--".
            if (!TextUtils.isEmpty(houseDetailVo.getHouseVisitGuideDTO().getGuideKey())) {
                setKeySate(houseDetailVo.getHouseVisitGuideDTO().getGuideKey());
            } else {
                setKeySate("--");
            }
            if (!TextUtils.isEmpty(houseDetailVo.getHouseVisitGuideDTO().getSuggestLookTime())) {
                setVisitTime(houseDetailVo.getHouseVisitGuideDTO().getSuggestLookTime());
            } else {
                setVisitTime("--");
            }
        } else {
            setKeySate("--");
            setVisitTime("--");
        }

        return this;
    }
}
