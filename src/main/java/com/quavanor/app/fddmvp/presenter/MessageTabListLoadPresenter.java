/*
 * Uses the same model class as the header variant, but results go through the plain list base
 * presenter to a ListLoadView instead of a header view.
 */
package com.quavanor.app.fddmvp.presenter;

import com.quavanor.app.fddmvp.model.MessageTabListModel;
import com.quavanor.app.fddmvp.presenter.base.BaseListLoadPresenter;
import com.quavanor.app.fddmvp.view.ListLoadView;

public class MessageTabListLoadPresenter extends BaseListLoadPresenter {
    private MessageTabListModel messageTabModel;

    public MessageTabListLoadPresenter(ListLoadView listLoadView) {
        super(listLoadView);
        this.messageTabModel = new MessageTabListModel(this);
    }

    public void loadMessageTabs(final long messageTabRequest) {
        // The long value is forwarded unchanged to the model.
        messageTabModel.loadMessageTabs(messageTabRequest);
    }

}
