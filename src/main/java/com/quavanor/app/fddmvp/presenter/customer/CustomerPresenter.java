/*
 * Drives a filtered, paged customer list for a ListLoadView. loadCustomers forwards all filter and
 * paging values to a CustomerModel, and refreshCustomers asks that same model to cancel its call.
 */
package com.quavanor.app.fddmvp.presenter.customer;

import com.quavanor.app.fddmvp.model.customer.CustomerModel;
import com.quavanor.app.fddmvp.presenter.base.BaseListLoadPresenter;
import com.quavanor.app.fddmvp.request.PageInfo;
import com.quavanor.app.fddmvp.view.ListLoadView;

public class CustomerPresenter extends BaseListLoadPresenter {

    CustomerModel model;

    public CustomerPresenter(ListLoadView view) {
        super(view);
        model = new CustomerModel(this);
    }

    /**
     * Each call hands all six values to the model's loadFilteredCustomers as given.
     */
    public void loadCustomers(int filterType, int personType, PageInfo pageInfo, String mobile, int actionType, int roleType) {
        model.loadFilteredCustomers(filterType, personType, pageInfo, mobile, actionType, roleType);
    }

    /**
     * Only cancelCall is invoked here and no new load is issued, so fresh data needs another
     * loadCustomers call.
     */
    public void refreshCustomers() {
        model.cancelCall();
    }
}
