/*
 * Backs a data-bound form that records a listed home's purchase price and date, loan, down
 * payment, owner count, lease and ti/hu details. Each bindable setter stores its value and calls
 * notifyPropertyChanged with the matching BR id, so the bound layout refreshes. The constructor
 * restricts the price field, builds one date picker, and creates click listeners that each open an
 * EsfMenuSheetDialog filled from a static label array. A confirm callback receives a map from
 * chosen index to label, reads its first key, and writes the label and any numeric code back
 * through the setters. The ti/hu listener chains two dialogs: the second appends its label to the
 * text the first wrote.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.databinding.EsfActivityPublishVerifyInfoBinding;
import com.prinonia.mobile.esfagent.utils.DateUtil;
import com.prinonia.mobile.esfagent.utils.Toolkit;
import com.prinonia.mobile.esfagent.widget.EsfMenuSheetDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

public class EsfPublishVerifyInfoVm extends BaseObservable {

    /**
     * Option labels for the menu dialogs. Callbacks index into these arrays by the chosen position
     * and derive codes from that position, so reordering or inserting entries changes the stored
     * values. For example, ti is index + 1, and loan is 1 only for index 0.
     */
    public static final String[] HOUSE_USAGE_LOAD = new String[]{"有贷款", "无贷款"};
    public static final String[] HOUSE_DOWN_PAY = new String[]{"一成", "二成", "三成", "五成", "七成", "八成", "全款"};
    public static final String[] HOUSE_OWN_NUM = new String[]{"1人", "2人", "3人", "4人", "4人以上"};
    public static final String[] HOUSE_RENTAL = new String[]{"有租约", "无租约"};
    public static final String[] HOUSE_TI = new String[]{"1梯", "2梯", "3梯", "4梯", "5梯"};
    public static final String[] HOUSE_HU = new String[]{"1户", "2户", "3户", "4户", "5户", "6户", "7户", "8户",
            "9户", "10户", "10户以上"};

    /**
     * One-based owner count from the owner dialog, computed as index + 1. It sends no BR
     * notification, so no layout refreshes when it changes.
     */
    private int propertyRightNumberInt;
    /**
     * One-based counts from the ti and hu dialogs. hu is reset to 0 whenever a new ti is picked
     * and stays 0 until the hu dialog confirms.
     */
    private int ti, hu;
    /**
     * Combined label such as "2梯3户". It is overwritten with the ti label first and then extended
     * with the hu label.
     */
    private String tihu;

    @Bindable
    public int getTi() {
        return ti;
    }

    public void setTi(int ti) {
        this.ti = ti;
        notifyPropertyChanged(BR.ti);
    }

    @Bindable
    public int getHu() {
        return hu;
    }

    public void setHu(int hu) {
        this.hu = hu;
        notifyPropertyChanged(BR.hu);
    }

    @Bindable
    public String getTihu() {
        return tihu;
    }

    public void setTihu(String tihu) {
        this.tihu = tihu;
        notifyPropertyChanged(BR.tihu);
    }

    private String purchasePricre; //购买价格

    @Bindable
    public String getPurchasePricre() {
        return purchasePricre;
    }

    public void setPurchasePricre(String purchasePricre) {
        this.purchasePricre = purchasePricre;
        notifyPropertyChanged(BR.purchasePricre);
    }

    private String buyTime;
    /**
     * Epoch milliseconds of the date picked in pvTime, kept beside the formatted buyTime. It is
     * not bindable and is only set by the picker callback.
     */
    private long buyTimeLong;//购买时间

    @Bindable
    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
        notifyPropertyChanged(BR.buyTime);
    }

    private String payment;

    @Bindable
    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
        notifyPropertyChanged(BR.payment);

    }

    private int isMortage;//房贷款

    @Bindable
    public int getIsMortage() {
        return isMortage;
    }

    public void setIsMortage(int isMortage) {
        this.isMortage = isMortage;
        notifyPropertyChanged(BR.isMortage);
    }

    /**
     * Coded as 1 for the first HOUSE_USAGE_LOAD entry and 2 for the second; loanStr holds the
     * matching text.
     */
    private int loan; //贷款
    private String loanAmount;

    @Bindable
    public int getLoan() {
        return loan;
    }

    public void setLoan(int loan) {
        this.loan = loan;
        // Only 1 and 2 map to text, so any other value leaves loanStr unchanged. loanStr's
        // notification fires before loan's own.
        if (loan == 1) {
            setLoanStr("有贷款");
        } else if (loan == 2) {
            setLoanStr("无贷款");
        }
        notifyPropertyChanged(BR.loan);
    }

    @Bindable
    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
        notifyPropertyChanged(BR.loanAmount);
    }

    private String propertyRightNumber;
    private String managemmentExpense;

    @Bindable
    public String getPropertyRightNumber() {
        return propertyRightNumber;
    }

    public void setPropertyRightNumber(String propertyRightNumber) {
        this.propertyRightNumber = propertyRightNumber;
        notifyPropertyChanged(BR.propertyRightNumber);
    }

    /**
     * Uses the same 1/2 coding as loan, but against HOUSE_RENTAL, with leaseStr holding the text.
     */
    private int lease;
    private String leaseStr;

    @Bindable
    public int getLease() {
        return lease;
    }

    public void setLease(int lease) {
        this.lease = lease;
        // As with setLoan, values other than 1 or 2 leave leaseStr untouched while lease itself
        // still changes and is notified.
        if (lease == 1) {
            setLeaseStr("有租约");
        } else if (lease == 2) {
            setLeaseStr("无租约");
        }
        notifyPropertyChanged(BR.lease);
    }



    private String leaseRemain; //租约到期

    @Bindable
    public String getLeaseRemain() {
        return leaseRemain;
    }

    public void setLeaseRemain(String leaseRemain) {
        this.leaseRemain = leaseRemain;
        notifyPropertyChanged(BR.leaseRemain);
    }

    private String commissionInfo;//委托关系

    @Bindable
    public String getCommissionInfo() {
        return commissionInfo;
    }

    public void setCommissionInfo(String commissionInfo) {
        this.commissionInfo = commissionInfo;
        notifyPropertyChanged(BR.commissionInfo);
    }


    @Bindable
    public String getManagemmentExpense() {
        return managemmentExpense;
    }

    public void setManagemmentExpense(String managemmentExpense) {
        this.managemmentExpense = managemmentExpense;
        notifyPropertyChanged(BR.managemmentExpense);
    }

    @Bindable
    public String getLoanStr() {
        return loanStr;
    }

    public void setLoanStr(String loanStr) {
        this.loanStr = loanStr;
        notifyPropertyChanged(BR.loanStr);
    }

    @Bindable
    public String getLeaseStr() {
        return leaseStr;
    }

    public void setLeaseStr(String leaseStr) {
        this.leaseStr = leaseStr;
        notifyPropertyChanged(BR.leaseStr);
    }

    private String loanStr;


    @Bindable
    public View.OnClickListener getLlItemTimeListener() {
        return llItemTimeListener;
    }

    public void setLlItemTimeListener(View.OnClickListener llItemTimeListener) {
        this.llItemTimeListener = llItemTimeListener;
        notifyPropertyChanged(BR.llItemTimeListener);
    }

    @Bindable
    public View.OnClickListener getLlItemLoanListener() {
        return llItemLoanListener;
    }

    public void setLlItemLoanListener(View.OnClickListener llItemLoanListener) {
        this.llItemLoanListener = llItemLoanListener;
        notifyPropertyChanged(BR.llItemLoanListener);
    }

    @Bindable
    public View.OnClickListener getLlItemDownPayClickListener() {
        return llItemDownPayClickListener;
    }

    public void setLlItemDownPayClickListener(View.OnClickListener llItemDownPayClickListener) {
        this.llItemDownPayClickListener = llItemDownPayClickListener;
        notifyPropertyChanged(BR.llItemDownPayClickListener);
    }

    @Bindable
    public View.OnClickListener getLlItemOwnNumListener() {
        return llItemOwnNumListener;
    }

    public void setLlItemOwnNumListener(View.OnClickListener llItemOwnNumListener) {
        this.llItemOwnNumListener = llItemOwnNumListener;
        notifyPropertyChanged(BR.llItemOwnNumListener);
    }

    @Bindable
    public View.OnClickListener getLlItemRentalListener() {
        return llItemRentalListener;
    }

    public void setLlItemRentalListener(View.OnClickListener llItemRentalListener) {
        this.llItemRentalListener = llItemRentalListener;
        notifyPropertyChanged(BR.llItemRentalListener);
    }

    @Bindable
    public View.OnClickListener getLlItemTiNumHuNumListener() {
        return llItemTiNumHuNumListener;
    }

    public void setLlItemTiNumHuNumListener(View.OnClickListener llItemTiNumHuNumListener) {
        this.llItemTiNumHuNumListener = llItemTiNumHuNumListener;
        notifyPropertyChanged(BR.llItemTiNumHuNumListener);
    }

    /**
     * Each listener is created in the constructor. The setters let callers replace one and notify
     * the layout so the view rebinds its click handler.
     */
    private View.OnClickListener llItemTimeListener;
    private View.OnClickListener llItemLoanListener;
    private View.OnClickListener llItemDownPayClickListener;
    private View.OnClickListener llItemOwnNumListener;
    private View.OnClickListener llItemRentalListener;
    private View.OnClickListener llItemTiNumHuNumListener;


    /**
     * Built once in the constructor and shown on every click of the time row.
     */
    private TimePickerView pvTime;

    /**
     * The activity is captured by every listener and asked for its support FragmentManager at
     * click time, not here.
     */
    public EsfPublishVerifyInfoVm(final FragmentActivity context, EsfActivityPublishVerifyInfoBinding binding) {
        // Applies Toolkit's decimal input rule to the price field with the limits 7 and 2, as
        // Toolkit interprets them.
        Toolkit.setDecimalRulesInput(binding.etPrice, 7, 2);
        Calendar calendar = Calendar.getInstance();/// 时间选择器
        // Start of the selectable range. Calendar.set takes a zero-based month, so DateUtil.MONTH
        // is read that way, and the time of day stays at the current time.
        calendar.set(DateUtil.YEAR, DateUtil.MONTH, DateUtil.DAY);
        // End of the range is the moment of construction, so days after the screen was created
        // cannot be picked.
        Calendar calendar1 = Calendar.getInstance();
        pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores both the display string and the raw milliseconds; only the string is
                // bound to the layout.
                setBuyTime(DateUtil.getTimeYMDayWithline(date));
                setBuyTimeLong(date.getTime());
            }
        })//年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentSize(22)
                .setTitleSize(20)
                .setRangDate(calendar, calendar1)
                .build();
        // The picker opens on today's date, which is also the upper range limit.
        pvTime.setDate(Calendar.getInstance());

        llItemTimeListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before the dialog is built.
                VdsAgent.onClick(this, v);
                pvTime.show();
            }
        };
        llItemLoanListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                final String[] temp = HOUSE_USAGE_LOAD;

                // LinkedHashMap keeps insertion order, so the dialog lists labels in array order
                // with each one mapped to false.
                LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
                for (int i = 0; i < temp.length; i++) {
                    map.put(temp[i], false);
                }
                EsfMenuSheetDialog.OnConfirmClickListener llItemPriceListener = new EsfMenuSheetDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(LinkedHashMap<Integer, String> map) {
                        // A null or empty result returns early and leaves every field as it was.
                        if (map == null || map.isEmpty()) {
                            return;
                        }
                        // Only the first key is read. Index 0 ("有贷款") becomes loan 1, and every
                        // other index becomes 2.
                        if (map.keySet().iterator().next() == 0) { //1，有贷款，2无贷款
                            setLoan(1);
                        } else {
                            setLoan(2);
                        }
                        // Writes the chosen label again. For indexes 0 and 1 this equals the text
                        // setLoan has just set.
                        setLoanStr(temp[map.keySet().iterator().next()]);
                    }
                };

                EsfMenuSheetDialog menuSheetDialog = new EsfMenuSheetDialog
                        .Builder("请选择贷款情况", map)
                        .setOnConfirmClickListener(llItemPriceListener)
                        .create();

                FragmentManager fm = context.getSupportFragmentManager();
                // A DialogFragment is shown through VdsAgent so the agent tracks it. Otherwise
                // show is called directly with the same tag.
                if (!(menuSheetDialog instanceof DialogFragment)) {
                    menuSheetDialog.show(fm, "house_house_load");
                } else {
                    VdsAgent.showDialogFragment((DialogFragment) menuSheetDialog, fm, "house_house_load");
                }
            }
        };
        llItemDownPayClickListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                final String[] temp = HOUSE_DOWN_PAY;

                LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
                for (int i = 0; i < temp.length; i++) {
                    map.put(temp[i], false);
                }
                EsfMenuSheetDialog.OnConfirmClickListener llItemPriceListener = new EsfMenuSheetDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(LinkedHashMap<Integer, String> map) {
                        if (map == null || map.isEmpty()) {
                            return;
                        }
                        // Stores the label itself as payment, so index 2 gives "三成"; no numeric
                        // code is kept.
                        setPayment(temp[map.keySet().iterator().next()]);
                    }
                };
                EsfMenuSheetDialog menuSheetDialog = new EsfMenuSheetDialog
                        .Builder("请选择首付要求", map)
                        .setOnConfirmClickListener(llItemPriceListener)
                        .create();

                FragmentManager fm = context.getSupportFragmentManager();
                if (!(menuSheetDialog instanceof DialogFragment)) {
                    menuSheetDialog.show(fm, "house_house_down_pay");
                } else {
                    VdsAgent.showDialogFragment((DialogFragment) menuSheetDialog, fm, "house_house_down_pay");
                }
            }

        };

        llItemOwnNumListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                final String[] temp = HOUSE_OWN_NUM;

                LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
                for (int i = 0; i < temp.length; i++) {
                    map.put(temp[i], false);
                }
                EsfMenuSheetDialog.OnConfirmClickListener llItemPriceListener = new EsfMenuSheetDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(LinkedHashMap<Integer, String> map) {
                        if (map == null || map.isEmpty()) {
                            return;
                        }
                        setPropertyRightNumber(temp[map.keySet().iterator().next()]);
                        // Example: index 4 ("4人以上") gives propertyRightNumberInt 5, so the top
                        // choice cannot be told apart from an exact count of 5.
                        setPropertyRightNumberInt(map.keySet().iterator().next() + 1);
                    }
                };
                EsfMenuSheetDialog menuSheetDialog = new EsfMenuSheetDialog
                        .Builder("请选择产权人数", map)
                        .setOnConfirmClickListener(llItemPriceListener)
                        .create();

                FragmentManager fm = context.getSupportFragmentManager();
                if (!(menuSheetDialog instanceof DialogFragment)) {
                    menuSheetDialog.show(fm, "house_house_ownnum");
                } else {
                    VdsAgent.showDialogFragment((DialogFragment) menuSheetDialog, fm, "house_house_ownnum");
                }
            }
        };

        llItemRentalListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                final String[] temp = HOUSE_RENTAL;
                LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
                for (int i = 0; i < temp.length; i++) {
                    map.put(temp[i], false);
                }
                EsfMenuSheetDialog.OnConfirmClickListener llItemPriceListener = new EsfMenuSheetDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(LinkedHashMap<Integer, String> map) {
                        if (map == null || map.isEmpty()) {
                            return;
                        }
                        // Mirrors the loan callback: index 0 ("有租约") gives lease 1, and any other
                        // index gives 2.
                        if (map.keySet().iterator().next() == 0) { //1，有租约，2无租约
                            setLease(1);
                        } else {
                            setLease(2);
                        }
                        setLeaseStr(temp[map.keySet().iterator().next()]);
                    }
                };
                EsfMenuSheetDialog menuSheetDialog = new EsfMenuSheetDialog
                        .Builder("请选择租约情况", map)
                        .setOnConfirmClickListener(llItemPriceListener)
                        .create();

                FragmentManager fm = context.getSupportFragmentManager();
                if (!(menuSheetDialog instanceof DialogFragment)) {
                    menuSheetDialog.show(fm, "house_house_rental");
                } else {
                    VdsAgent.showDialogFragment((DialogFragment) menuSheetDialog, fm, "house_house_rental");
                }
            }
        };
        llItemTiNumHuNumListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                final String[] temp = HOUSE_TI;
                LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
                for (int i = 0; i < temp.length; i++) {
                    map.put(temp[i], false);
                }
                EsfMenuSheetDialog.OnConfirmClickListener llItemPriceListener = new EsfMenuSheetDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(LinkedHashMap<Integer, String> map) {
                        if (map == null || map.isEmpty()) {
                            return;
                        }
                        // Picking a ti restarts tihu from the ti label, dropping any hu text from
                        // an earlier pick. For example, index 1 gives tihu "2梯", ti 2 and hu 0.
                        setTihu(temp[map.keySet().iterator().next()]);
                        setTi(map.keySet().iterator().next() + 1);
                        setHu(0);
                        final LinkedHashMap<String, Boolean> m = new LinkedHashMap<>();
                        final String[] ss = HOUSE_HU;
                        for (int i = 0; i < ss.length; i++) {
                            m.put(ss[i], false);
                        }
                        // This inner callback's map parameter is the hu dialog's result and
                        // shadows the ti result.
                        EsfMenuSheetDialog.OnConfirmClickListener llItemPriceListener = new EsfMenuSheetDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick(LinkedHashMap<Integer, String> map) {
                                if (map == null || map.isEmpty()) {
                                    return;
                                }
                                // Continues the example: index 2 makes tihu "2梯3户" and hu 3. If
                                // this callback receives a null or empty map, tihu keeps only the
                                // ti label and hu stays 0.
                                setTihu(getTihu() + ss[map.keySet().iterator().next()]);
                                setHu(map.keySet().iterator().next() + 1);
                            }
                        };
                        EsfMenuSheetDialog menuSheetDialog = new EsfMenuSheetDialog
                                .Builder("请选择几户", m)
                                .setOnConfirmClickListener(llItemPriceListener)
                                .create();

                        // The hu dialog is opened from inside the ti confirm callback, so the hu
                        // choice is offered only after a ti choice is confirmed.
                        FragmentManager fm = context.getSupportFragmentManager();
                        if (!(menuSheetDialog instanceof DialogFragment)) {
                            menuSheetDialog.show(fm, "house_house_hu");
                        } else {
                            VdsAgent.showDialogFragment((DialogFragment) menuSheetDialog, fm, "house_house_hu");
                        }
                    }
                };
                EsfMenuSheetDialog menuSheetDialog = new EsfMenuSheetDialog
                        .Builder("请选择几梯", map)
                        .setOnConfirmClickListener(llItemPriceListener)
                        .create();

                FragmentManager fm = context.getSupportFragmentManager();
                if (!(menuSheetDialog instanceof DialogFragment)) {
                    menuSheetDialog.show(fm, "house_house_ti");
                } else {
                    VdsAgent.showDialogFragment((DialogFragment) menuSheetDialog, fm, "house_house_ti");
                }
            }
        };
    }

    /**
     * Not bindable; it reads the value the picker callback stored, or 0 before any date is picked.
     */
    public long getBuyTimeLong() {
        return buyTimeLong;
    }

    public void setBuyTimeLong(long buyTimeLong) {
        this.buyTimeLong = buyTimeLong;
    }

    /**
     * Not bindable; it returns 0 until the owner dialog confirms a choice.
     */
    public int getPropertyRightNumberInt() {
        return propertyRightNumberInt;
    }

    public void setPropertyRightNumberInt(int propertyRightNumberInt) {
        this.propertyRightNumberInt = propertyRightNumberInt;
    }
}
