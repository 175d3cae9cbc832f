/*
 * Forwards paged project-list requests, filtered by city and property type, from a LoadView screen
 * to a CrossCityProjectModel that is built with this presenter as its owner.
 */
package com.quavanor.app.fddmvp.presenter.crosscity;

import com.quavanor.app.fddmvp.model.crosscity.CrossCityProjectModel;
import com.quavanor.app.fddmvp.presenter.base.BaseLoadPresenter;
import com.quavanor.app.fddmvp.request.PageInfo;
import com.quavanor.app.fddmvp.view.LoadView;

/**
 * @desc 跨城拓客楼盘列表
 */
public class CrossCityProjectPresenter extends BaseLoadPresenter {

    CrossCityProjectModel model;

    public CrossCityProjectPresenter(LoadView view) {
        super(view);
        model = new CrossCityProjectModel(this );
    }

    /**
     * Arguments pass through unchanged, and the presenter keeps no page state of its own; paging
     * lives in the caller's PageInfo.
     */
    public void loadProjects(PageInfo pageInfo, int cityId, int propType) {
        model.loadProjects(pageInfo, cityId, propType);
    }
}
