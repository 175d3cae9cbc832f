/*
 * Loads a page of messages. loadMessages forwards the page number and request to the model, and
 * the base list presenter turns the model's callbacks into list, start and error updates on the
 * view.
 */
package com.quavanor.app.fddmvp.presenter;

import com.quavanor.app.fddmvp.model.MessageNotifyModel;
import com.quavanor.app.fddmvp.presenter.base.BaseListLoadPresenter;
import com.quavanor.app.fddmvp.request.MessageRequest;
import com.quavanor.app.fddmvp.request.PageInfo;
import com.quavanor.app.fddmvp.view.ListLoadView;

public class MessageNotifyPresenter extends BaseListLoadPresenter {
    public MessageNotifyModel messageModel;

    public MessageNotifyPresenter(ListLoadView listLoadView) {
        super(listLoadView);
        // This runs after super has stored the view, so the view is set before the model can call
        // back.
        this.messageModel = new MessageNotifyModel(this);
    }

    public void applyPageInfo(int countPerPage, PageInfo pageInfo) {
        //do nothing
    }

    /**
     * The page number and request pass through unchanged, with no check here.
     */
    public void loadMessages(int page, MessageRequest messageRequest) {
        messageModel.loadMessages(page, messageRequest);
    }

}
