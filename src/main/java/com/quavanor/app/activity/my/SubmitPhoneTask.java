package com.quavanor.app.activity.my;

import com.prinonia.agent.xf.entity.option.request.ChangePhoneRequest;
import com.prinonia.agent.xf.logic.RequestModel;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.manager.UserSpManager;

/** Binds {@link Act_changePhone}'s new phone with the code texted to it; the session keeps it and the screen closes. */
class SubmitPhoneTask extends ProfileEditTask {

    private final Act_changePhone activity;
    private final String phone;
    private final ChangePhoneRequest request = new ChangePhoneRequest();

    SubmitPhoneTask(Act_changePhone activity) {
        super(activity);
        this.activity = activity;
        this.phone = activity.getPhone();
        request.setNewMobile(phone);
        request.setAuthCode(activity.getCode());
    }

    /** PUT /agents/{agentId}/binding/{mobileOld} (ServiceApi.changePhone), as MyPresenter.changePhone sends it. */
    @Override
    void send() {
        DataRepository.await(RequestModel.getCommonApi().changePhone(activity.getAgentId(),
                UserSpManager.getInstance(activity).getPhone(), request));
    }

    @Override
    void keep() {
        UserSpManager.getInstance(context).setPhone(phone);
    }
}
