package com.quavanor.app.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Lists the rules that {@link RuleLoadTask} loaded, on the main thread, while the fragment still shows. */
class PointRuleHandler extends Handler {

    private final PointRuleFragment fragment;

    PointRuleHandler(PointRuleFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == PointRuleFragment.REQUEST_CODE && fragment.ruleWrap != null && fragment.isAdded()) {
            fragment.renderRules(fragment.ruleWrap.coinRuleList);
        }
    }
}
