/*
 * Submits an edited user profile by handing a UserProfileSubmitRequest to a UserProfileModel. This
 * is the same model type UserProfilePresenter uses for loading, but here a put presenter is its
 * owner.
 */
package com.quavanor.app.fddmvp.presenter.my;

import com.quavanor.app.fddmvp.model.my.UserProfileModel;
import com.quavanor.app.fddmvp.presenter.base.BasePutPresenter;
import com.quavanor.app.fddmvp.request.UserProfileSubmitRequest;
import com.quavanor.app.fddmvp.view.PutView;

public class UserProfileSubmitPresenter extends BasePutPresenter {

    private UserProfileModel model;

    public UserProfileSubmitPresenter(PutView view) {
        super(view);
        model = new UserProfileModel(this);
    }

    public void submitUserProfile(UserProfileSubmitRequest request) {
        model.submitUserProfile(request);
    }
}
