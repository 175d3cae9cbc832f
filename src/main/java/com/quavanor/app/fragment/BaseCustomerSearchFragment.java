package com.quavanor.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.manager.PhoneManager;
import com.quavanor.app.vo.CustomerVo;

/**
 * A phone list (call log or contacts) of the contact picker, searched as the user types: the tapped
 * row becomes a CustomerVo (see {@link #getItemData}), which goes back to the caller as its name and
 * phone.
 */
public abstract class BaseCustomerSearchFragment extends BaseCustomerAddFromPhoneFragment {

    /** The phone's call log and contacts, queried by name or number. */
    PhoneManager queryHelper;
    PhoneManager contactsQuery;

    @Override
    public void initParams() {
        super.initParams();
        queryHelper = contactsQuery = phoneManager;
    }

    /** The customer of the tapped row, null when it cannot be read; by default {@link #buildCustomer}. */
    public CustomerVo getItemData(AdapterView<?> parent, View view, int position, long id) {
        return buildCustomer(parent, view, position, id);
    }

    public CustomerVo buildCustomer(AdapterView<?> parent, View view, int position, long id) {
        return null;
    }

    @Override
    public CustomerInfoEntity getEntityAt(AdapterView<?> parent, View view, int position, long id) {
        CustomerVo vo = getItemData(parent, view, position, id);
        return vo == null ? null : new CustomerInfoEntity(vo.custName, vo.custMobile);
    }
}
