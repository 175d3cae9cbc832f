/*
 * Loads message tabs into a header list. The long request value goes to the model, and the header
 * base presenter sends the model's results and errors to the header view.
 */
package com.quavanor.app.fddmvp.presenter;

import com.quavanor.app.fddmvp.model.MessageTabListModel;
import com.quavanor.app.fddmvp.presenter.base.BaseHeaderListLoadPresenter;
import com.quavanor.app.fddmvp.view.ListLoadHeaderView;

public class MessageTabHeaderListPresenter extends BaseHeaderListLoadPresenter {
    private MessageTabListModel messageTabModel;

    public MessageTabHeaderListPresenter(ListLoadHeaderView headerListView) {
        super(headerListView);
        // The model gets this presenter as its listener only after super has stored the header
        // view.
        this.messageTabModel = new MessageTabListModel(this);
    }

    public void loadMessageTabs(final long messageTabRequest) {
        messageTabModel.loadMessageTabs(messageTabRequest);
    }

}
