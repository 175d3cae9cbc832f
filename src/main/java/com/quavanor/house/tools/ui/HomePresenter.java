/*
 * Concrete presenter that adds nothing to HomeContract.Presenter.
 */
package com.quavanor.house.tools.ui;

public class HomePresenter extends
        HomeContract.Presenter {

}
