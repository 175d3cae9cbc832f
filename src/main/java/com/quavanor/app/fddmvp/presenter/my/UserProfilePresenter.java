/*
 * Loads one user's profile by id, forwarding the request from a LoadView screen to a
 * UserProfileModel created with this presenter.
 */
package com.quavanor.app.fddmvp.presenter.my;

import com.quavanor.app.fddmvp.model.my.UserProfileModel;
import com.quavanor.app.fddmvp.presenter.base.BaseLoadPresenter;
import com.quavanor.app.fddmvp.view.LoadView;

public class UserProfilePresenter extends BaseLoadPresenter {

    /**
     * Public, so other code can call the model directly.
     */
    public UserProfileModel model;

    public UserProfilePresenter(LoadView view) {
        super(view);
        model = new UserProfileModel(this );
    }

    public void loadUserProfile(int user_id) {
        model.loadUserProfile(user_id);
    }
}
