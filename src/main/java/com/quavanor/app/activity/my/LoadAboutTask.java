package com.quavanor.app.activity.my;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.utils.CacheUtils;
import com.quavanor.app.vo.AboutUsVo;
import com.quavanor.mobile.task.AsyncTaskBase;

/** Fetches the about data for {@link Act_aboutQuavanor}, caches it per agent and shows it. */
class LoadAboutTask extends AsyncTaskBase {

    private final Act_aboutQuavanor activity;
    private AboutUsVo aboutUs;

    LoadAboutTask(Act_aboutQuavanor activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected boolean doTask() throws Exception {
        aboutUs = JSON.parseObject(DataRepository.getInstance(context).call("GET", "/xf/agent/about", activity.getToken(), null), AboutUsVo.class);
        return aboutUs != null;
    }

    @Override
    protected void onSuccess() {
        CacheUtils.saveObject(context, Act_aboutQuavanor.CACHE_KEY + activity.getCacheKeySuffix(), aboutUs);
        activity.aboutUs = aboutUs;
        activity.refreshView();
    }
}
