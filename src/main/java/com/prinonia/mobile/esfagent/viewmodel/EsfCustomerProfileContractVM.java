/*
 * Exposes one customer contact record's name and mobile number, plus a call-icon visibility flag,
 * as data-binding properties.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.entity.CustomerContractVo;

public class EsfCustomerProfileContractVM extends BaseObservable {
    private CustomerContractVo mCustomerContract;
    /**
     * Set only in the constructor; nothing changes it afterwards.
     */
    private boolean mIsCallIconVisible;
    public EsfCustomerProfileContractVM(CustomerContractVo customerContract,
                                        boolean isCallIconVisible) {
        setCustomerContract(customerContract);
        mIsCallIconVisible = isCallIconVisible;
    }

    public void setCustomerContract(CustomerContractVo customerContract) {
        mCustomerContract = customerContract;
        // Signals only the customerContactVM property id, including during construction.
        notifyPropertyChanged(BR.customerContactVM);
    }

    @Bindable
    public String getContactName() {
        return mCustomerContract.getName();
    }

    @Bindable
    public String getContactPhone() {
        return mCustomerContract.getMobile();
    }

    @Bindable
    public boolean getCallIconVisible() {
        return mIsCallIconVisible;
    }

    /**
     * Hands the contact record itself to bound views as their tag.
     */
    @Bindable
    public Object getTag() {
        return mCustomerContract;
    }
}
