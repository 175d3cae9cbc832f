package com.quavanor.app.activity.my.bonus;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.utils.CacheUtils;
import com.quavanor.app.vo.CityVo;
import com.quavanor.mobile.task.AsyncTaskBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads a bank picker's list (GET path, entries {id, name}) and keeps a copy; with useCache a kept copy is
 * shown without asking the server. The loading view shows while it runs, the failed view when it fails.
 */
abstract class BankListTask extends AsyncTaskBase {

    private final String path;
    private final boolean useCache;
    private final View loadingView;
    private final View loadFailedView;
    private final boolean showLoading;
    private ArrayList<CityVo> list;

    BankListTask(Context context, String path, boolean useCache, boolean showLoading, View loadingView, View loadFailedView) {
        super(context);
        this.path = path;
        this.useCache = useCache;
        this.showLoading = showLoading;
        this.loadingView = loadingView;
        this.loadFailedView = loadFailedView;
    }

    @Override
    protected void onPreExecute() {
        loadFailedView.setVisibility(View.GONE);
        loadingView.setVisibility(showLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean doTask() throws Exception {
        Object kept = useCache ? CacheUtils.readObject(context, path) : null;
        if (kept instanceof ArrayList) {
            list = (ArrayList<CityVo>) kept;
        } else {
            list = new ArrayList<CityVo>(JSON.parseArray(DataRepository.getInstance(context).call("GET", path, null, null), CityVo.class));
            CacheUtils.saveObject(context, path, (Serializable) list);
        }
        return true;
    }

    @Override
    protected void onFinish() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onSuccess() {
        loaded(list);
    }

    @Override
    protected void onFailure() {
        loadFailedView.setVisibility(View.VISIBLE);
    }

    abstract void loaded(List<CityVo> list);
}
