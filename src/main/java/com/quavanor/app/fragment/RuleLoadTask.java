package com.quavanor.app.fragment;

import android.content.Context;

import com.quavanor.app.data.DataRepository;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.util.AndroidUtils;

/** Loads the coin rules of {@link PointRuleFragment} from the server; the fragment's handler then lists them. */
class RuleLoadTask extends AsyncTaskBase {

    private final PointRuleFragment fragment;

    RuleLoadTask(PointRuleFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected boolean doTask() throws Exception {
        fragment.ruleWrap = DataRepository.getInstance(context).getCoinRules();
        return true;
    }

    @Override
    protected void onSuccess() {
        fragment.handler.sendEmptyMessage(PointRuleFragment.REQUEST_CODE);
    }

    @Override
    protected void onFailure() {
        AndroidUtils.showToast(context, exception != null && exception.getMessage() != null ? exception.getMessage() : "加载失败");
    }
}
