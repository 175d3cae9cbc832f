/*
 * Holds the editable owner section of a house listing as an observable data-binding model: owner
 * contacts, purchase date and price, entrustment date, payment requirement, mortgage and loan
 * flags, and key and viewing notes. parseFromEntity fills it from a HouseDetailVo, the click and
 * status listeners update it while the user edits, updateLinkMan merges edited contacts into the
 * list, and parseToEntity builds an EsfAddHouseVo from the current state. Setters notify their BR
 * property so bound views refresh, while the two status listeners write their flags directly.
 * Contact rows and the add button open the same routed contact page, with an existing contact
 * passed as a parcelable.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseLinkManVo;
import com.prinonia.agent.xf.entity.pojo.house.HousePurchaseVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseVisitGuideVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.utils.SimpleDateUtil;
import com.prinonia.mobile.esfagent.utils.StringUtils;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView2;
import com.prinonia.mobile.esfagent.widget.WheelDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HouseOwnerEditViewModel extends BaseObservable {
    /**
     * Starts as an empty mutable list so updateLinkMan can append before any parseFromEntity call;
     * setCustomers replaces the list object itself.
     */
    List<EsfAddOwnerContractVM> customers = new ArrayList<>();
    long buyerTime;
    public double buyerPrice;
    long entrustTime;
    String paymentRequire;
    /**
     * Both flags start false; parseToEntity turns them into 1/0, and hasLoan also into 1/2 for the
     * loan field.
     */
    Boolean isMortgage = false;
    Boolean hasLoan = false;
    String keyState = "";
    String visitStete = "";
    long id;

    /**
     * BR variable id under which a layout binds this model, paired with the layout returned by
     * getLayoutId.
     */
    public int getBrId() {
        return BR.owner;
    }

    public int getLayoutId() {
        return R.layout.view_house_owner_edit_item;
    }

    @Bindable
    public List<EsfAddOwnerContractVM> getCustomers() {
        return customers;
    }

    public void setCustomers(List<EsfAddOwnerContractVM> customers) {
        this.customers = customers;
        notifyPropertyChanged(BR.customers);
    }

    @Bindable
    public long getBuyerTime() {
        return buyerTime;
    }

    public void setBuyerTime(long s) {
        buyerTime = s;
        notifyPropertyChanged(BR.buyerTime);
    }

    @Bindable
    public double getBuyerPrice() {
        return buyerPrice;
    }

    public void setBuyerPrice(double s) {
        buyerPrice = s;
        notifyPropertyChanged(BR.buyerPrice);
    }

    @Bindable
    public long getEntrustTime() {
        return entrustTime;
    }

    public void setEntrustTime(long s) {
        entrustTime = s;
        notifyPropertyChanged(BR.entrustTime);
    }

    @Bindable
    public String getPaymentRequire() {
        return paymentRequire;
    }

    public void setPaymentRequire(String s) {
        paymentRequire = s;
        notifyPropertyChanged(BR.paymentRequire);
    }

    /**
     * Unboxes the Boolean field into a primitive for binding; the BR property is named mortgage,
     * matching what setMortgage notifies.
     */
    @Bindable
    public boolean isMortgage() {
        return isMortgage;
    }

    public void setMortgage(Boolean flag) {
        isMortgage = flag;
        notifyPropertyChanged(BR.mortgage);
    }

    @Bindable
    public boolean isHasLoan() {
        return hasLoan;
    }

    public void setHasLoan(Boolean flag) {
        hasLoan = flag;
        notifyPropertyChanged(BR.hasLoan);
    }

    @Bindable
    public String getKeyState() {
        return keyState;
    }

    public void setKeyState(String s) {
        keyState = s;
        notifyPropertyChanged(BR.keyState);
    }

    @Bindable
    public String getVisitStete() {
        return visitStete;
    }

    public void setVisitStete(String s) {
        visitStete = s;
        notifyPropertyChanged(BR.visitStete);
    }

    /**
     * Not bindable, so setId sends no notification; the id is only carried through to
     * parseToEntity as the house id.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Bindable
    public View.OnClickListener getBuyerTimeClick() {
        return buyerTimeClick;
    }

    public void setBuyerTimeClick(View.OnClickListener buyerTimeClick) {
        this.buyerTimeClick = buyerTimeClick;
        notifyPropertyChanged(BR.buyerTimeClick);
    }

    @Bindable
    public View.OnClickListener getEntrustTimeClick() {
        return entrustTimeClick;
    }

    public void setEntrustTimeClick(View.OnClickListener entrustTimeClick) {
        this.entrustTimeClick = entrustTimeClick;
        notifyPropertyChanged(BR.entrustTimeClick);
    }

    @Bindable
    public View.OnClickListener getPaymentRequireClick() {
        return paymentRequireClick;
    }

    public void setPaymentRequireClick(View.OnClickListener paymentRequireClick) {
        this.paymentRequireClick = paymentRequireClick;
        notifyPropertyChanged(BR.paymentRequireClick);

    }

    @Bindable
    public EsfLinearlayoutItemView2.OnStatusChangedListener getHasLoanListerner() {
        return hasLoanListerner;
    }

    public void setHasLoanListerner(EsfLinearlayoutItemView2.OnStatusChangedListener hasLoanListerner) {
        this.hasLoanListerner = hasLoanListerner;
        notifyPropertyChanged(BR.hasLoanListerner);
    }

    @Bindable
    public EsfLinearlayoutItemView2.OnStatusChangedListener getIsMortgageListerner() {
        return isMortgageListerner;
    }

    public void setIsMortgageListerner(EsfLinearlayoutItemView2.OnStatusChangedListener isMortgageListerner) {
        this.isMortgageListerner = isMortgageListerner;
        notifyPropertyChanged(BR.isMortgageListerner);
    }

    @Bindable
    public View.OnClickListener getAddClick() {
        return addClick;
    }

    public void setAddClick(View.OnClickListener addClick) {
        this.addClick = addClick;
        notifyPropertyChanged(BR.addClick);
    }

    /**
     * Opens the routed contact page without a bundle, unlike contact rows, which pass their own
     * model under the house-detail key.
     */
    View.OnClickListener addClick = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            ARouter.getInstance().build("/esf/page/esf_add_owner_contract").navigation();
        }
    };

    /**
     * Date picker for the purchase time: it resolves the hosting FragmentActivity from the clicked
     * view and does nothing when there is none.
     */
    View.OnClickListener buyerTimeClick = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            FragmentActivity parent = AndroidUtils.getFragmentActivity(v.getContext());
            if (parent == null) return;
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int date = c.get(Calendar.DATE);
            int last = c.getActualMaximum(c.DATE);
            // Selectable years run from 1970 up to the current year
            String[] years = new String[year - 1970 + 1];
            for (int i = 0; i < years.length; i++) {
                years[i] = String.valueOf(1970 + i);
            }
            // The callback runs on selection, and setBuyerTime notifies BR.buyerTime so the bound
            // date text refreshes.
            BusinessUtils.selectTimeYearMonthDay(parent, years, 30, 0, 0, new BusinessUtils.SelectTimeCallBack() {
                @Override
                public void onSelect(long time) {
                    setBuyerTime(time);
                }
            });
        }
    };

    /**
     * Date picker for the entrustment time, offering only two years, the previous and the current
     * one, built as strings from Calendar.YEAR.
     */
    View.OnClickListener entrustTimeClick = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            FragmentActivity parent = AndroidUtils.getFragmentActivity(v.getContext());
            if (parent == null) return;
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int date = c.get(Calendar.DATE);
            // The arguments 1, month and date − 1 are taken from today's calendar; the picked time
            // is stored through setEntrustTime.
            BusinessUtils.selectTimeYearMonthDay(parent, new String[]{(year - 1) + "", "" + year}, 1, month, date - 1, new BusinessUtils.SelectTimeCallBack() {
                @Override
                public void onSelect(long time) {
                    setEntrustTime(time);
                }
            });
        }
    };

    /**
     * Shows a single-column wheel of payment options: full payment, then down-payment shares from
     * 3 to 9 tenths. On done, the chosen index is looked up in the same array, so the stored text
     * is exactly the option shown.
     */
    private void doSelectFirstPay(FragmentActivity context) {
        final String data[] = new String[]{"全款", "首付3成", "首付4成", "首付5成", "首付6成", "首付7成", "首付8成", "首付9成"};
        final WheelDialog wheelDialog = new WheelDialog.Builder(context).setTitle("付款要求")
                .setOne(data, 1, false).setDoneCallBack(new WheelDialog.OnDoneClickCallBack() {
                    @Override
                    public void onDoneClick(String one, int indexOne, String two, int indexTwo, String three, int indexThree, String four, int indexFour) {
                        setPaymentRequire(data[indexOne]);
                    }
                }).create();
        FragmentManager childFragmentManager = context.getSupportFragmentManager();
        // Dialogs that are DialogFragments are handed to VdsAgent.showDialogFragment from the
        // GrowingIO agent; any other dialog is shown directly with show.
        if (!(wheelDialog instanceof DialogFragment)) {
            wheelDialog.show(childFragmentManager, "doSelectFirstPay");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) wheelDialog, childFragmentManager, "doSelectFirstPay");
        }
    }

    /**
     * Resolves the FragmentActivity behind the view because the wheel dialog needs its support
     * FragmentManager; clicks from a context with no such activity are ignored.
     */
    View.OnClickListener paymentRequireClick = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            FragmentActivity parent = AndroidUtils.getFragmentActivity(v.getContext());
            if (parent == null) return;
            doSelectFirstPay(parent);
        }
    };


    /**
     * Status 1 means yes and any other value no; the field is written directly without
     * notifyPropertyChanged, and parseToEntity later reads the new flag.
     */
    EsfLinearlayoutItemView2.OnStatusChangedListener hasLoanListerner = new EsfLinearlayoutItemView2.OnStatusChangedListener() {
        @Override
        public void statusChanged(int status) {
            if (status == 1) {
                hasLoan = true;
            } else {
                hasLoan = false;
            }
        }
    };

    EsfLinearlayoutItemView2.OnStatusChangedListener isMortgageListerner = new EsfLinearlayoutItemView2.OnStatusChangedListener() {
        @Override
        public void statusChanged(int status) {
            if (status == 1) {
                isMortgage = true;
            } else {
                isMortgage = false;
            }
        }
    };

    /**
     * Formats a timestamp as year-month-day text through SimpleDateUtil with the pattern
     * yyyy-MM-dd; it is static and needs no instance.
     */
    public static String longToDate(long timeStamp) {
        return SimpleDateUtil.convert2String(timeStamp, "yyyy-MM-dd");
    }

    /**
     * Appends the 万 (ten-thousand) unit to the rounded text from StringUtils, so the price reads
     * in units of ten thousand.
     */
    public static String doubleToPrice(double i) {
        String price = StringUtils.formatDoubleRoundToString(i);
        StringBuilder sb = new StringBuilder();
        sb.append(price).append("万");
        return sb.toString();
    }

    /**
     * Copies a house detail into this model and returns this for chaining. The contact list is
     * always replaced, with an empty list when the detail has no contacts.
     */
    public HouseOwnerEditViewModel parseFromEntity(HouseDetailVo detail) {
        setId(detail.getHouseId());
        List<EsfAddOwnerContractVM> list = new ArrayList<>();
        if (detail.getHouseLinkmans() != null && detail.getHouseLinkmans().size() != 0) {
            for (HouseLinkManVo item : detail.getHouseLinkmans()) {
                final EsfAddOwnerContractVM contractVM = new EsfAddOwnerContractVM().parseFromEntity(item);
                // Each row's click opens the contact page with this row's model as a parcelable,
                // the same wiring updateLinkMan applies.
                contractVM.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("esf_add_owner_contract_house_detail", contractVM);
                        ARouter.getInstance().build("/esf/page/esf_add_owner_contract").with(bundle).navigation();
                    }
                });
                list.add(contractVM);
            }
        }
        setCustomers(list);
        // Purchase fields are applied only when the purchase DTO is present, and that includes
        // entrustTime, although it is read from the detail itself; otherwise they keep their
        // previous values. Repayment and isMortgage arrive as ints, and only 1 counts as true.
        if (detail.getHousePurchaseDTO() != null) {
            setBuyerTime(detail.getHousePurchaseDTO().getBuyTime());
            setBuyerPrice(detail.getHousePurchaseDTO().getPurchasePrice());
            setEntrustTime(detail.getEntrustTime());
            setHasLoan(detail.getHousePurchaseDTO().getRepayment() == 1);
            setMortgage(detail.getHousePurchaseDTO().getIsMortgage() == 1);
            setPaymentRequire(detail.getHousePurchaseDTO().getPayment());
        }
        // Key and viewing-time notes come from the visit-guide DTO and likewise stay unchanged
        // when it is absent.
        if (detail.getHouseVisitGuideDTO() != null) {
            setKeyState(detail.getHouseVisitGuideDTO().getGuideKey());
            setVisitStete(detail.getHouseVisitGuideDTO().getSuggestLookTime());
        }

        return this;
    }


    /**
     * Merges an edited contact model into customers. The click listener is attached first, so both
     * new and replacing entries open the contact page with their own model.
     */
    public void updateLinkMan(final EsfAddOwnerContractVM vm) {
        vm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Bundle bundle = new Bundle();
                bundle.putParcelable("esf_add_owner_contract_house_detail", vm);
                ARouter.getInstance().build("/esf/page/esf_add_owner_contract").with(bundle).navigation();
            }
        });
        // A contact with neither id nor timestamp is new: stamp it and append
        if (vm.getId() == 0 && vm.getTimeStamp() == 0) {
            // System.nanoTime gives the unsaved contact a local key, so a later edit of that
            // contact, which still has no server id, matches it by timestamp in the loop below.
            vm.setTimeStamp(System.nanoTime());
            // The existing list object is appended to in place, so the change is announced with an
            // explicit notifyPropertyChanged instead of through setCustomers.
            getCustomers().add(vm);
            notifyPropertyChanged(BR.customers);
            return;
        }
        // Replaces the first entry whose id matches, or whose timestamp matches when vm has no id.
        // If nothing matches, vm is silently not added.
        for (int i = 0; i < getCustomers().size(); i++) {
            if (vm.getId() != 0 ? getCustomers().get(i).getId() == vm.getId() : getCustomers().get(i).getTimeStamp() == vm.getTimeStamp()) {
                getCustomers().set(i, vm);
                notifyPropertyChanged(BR.customers);
                break;
            }
        }
    }

    /**
     * Builds the save payload from the current state; a null or empty customers list yields an
     * empty contact list rather than null.
     */
    public EsfAddHouseVo parseToEntity() {
        EsfAddHouseVo item = new EsfAddHouseVo();
        item.setHouseId(getId());
        List<HouseLinkManVo> list = new ArrayList<>();
        if (getCustomers() != null && getCustomers().size() != 0) {
            for (EsfAddOwnerContractVM vm : getCustomers()) {
                list.add(vm.parseToEntity());
            }
        }
        item.setEntrustTime(entrustTime);
        item.setHouseLinkmans(list);
        HousePurchaseVo houseVo = new HousePurchaseVo();
        houseVo.setBuyTime(buyerTime);
        // Flags are encoded as 1 for true and 0 for false, matching the == 1 checks in
        // parseFromEntity.
        houseVo.setIsMortgage(isMortgage ? 1 : 0);
        houseVo.setRepayment(hasLoan ? 1 : 0);
        houseVo.setPurchasePrice(buyerPrice);
        houseVo.setPayment(paymentRequire);
        // The loan field uses a different encoding from repayment: 1 when hasLoan is true and 2
        // when it is false.
        houseVo.setLoan(hasLoan ? 1 : 2);
        item.setHousePurchaseDTO(houseVo);

        // The visit guide is always sent, and it carries the empty-string defaults when nothing
        // was set.
        HouseVisitGuideVo guideVo = new HouseVisitGuideVo();
        guideVo.setGuideKey(keyState);
        guideVo.setSuggestLookTime(visitStete);
        item.setHouseVisitGuideDTO(guideVo);
        return item;
    }
}
