/*
 * Fragment built on BaseRecyclerFragment, with MainListPresent, MainListModel and
 * CellPropertyAdapter as its type arguments, so it is tied to the main list presenter and model.
 * It implements the main list View callbacks and the base view hooks. Its layout comes from
 * fragment_cell_property.
 */
package com.quavanor.fdd_renting.ui.cell;

import android.content.Context;

import com.quavanor.fdd_renting.R;
import com.quavanor.fdd_renting.base.fragment.BaseRecyclerFragment;
import com.quavanor.fdd_renting.logic.main.IMainListContract;
import com.quavanor.fdd_renting.logic.main.MainListModel;
import com.quavanor.fdd_renting.logic.main.MainListPresent;
import com.quavanor.nh.ddxf.center.Banner;
import com.quavanor.nh.ddxf.center.HouseFilters;
import com.quavanor.nh.ddxf.center.RentHouseBaseInfo;

import java.util.List;

/**
 * 小区物业页
 */

public class CellPropertyFragment extends BaseRecyclerFragment<MainListPresent, MainListModel, CellPropertyAdapter, RentHouseBaseInfo> implements IMainListContract.View {
    @Override
    protected CellPropertyAdapter constructListAdapter() {
        return null;
    }

    @Override
    protected void toLoad(int currentPage, int pageSize) {

    }

    @Override
    public void getHouseList(List<RentHouseBaseInfo> houseBaseInfoList) {

    }

    @Override
    public void getHouseCondition(HouseFilters houseFilters) {

    }

    @Override
    public void getHouseAD(List<Banner> banners) {

    }

    @Override
    public void failShow(String title, String message) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_cell_property;
    }

    @Override
    public Context getMyContext() {
        return null;
    }

    @Override
    public void onFail(int status, String info) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showProgressMsg(String msg) {

    }

    @Override
    public void closeProgressMsg() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showKeyboard() {

    }

    @Override
    public void hideKeyboard() {

    }
}
