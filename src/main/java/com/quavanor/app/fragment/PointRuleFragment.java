/*
 * Shows the point rules as a list of rows. initData calls loadRules, which cancels any earlier
 * RuleLoadTask and starts a new one. renderRules removes every child of rootLayout except the
 * first, then appends one inflated row per rule with its action name and score.
 */
package com.quavanor.app.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.fragment.base.BaseFragment;
import com.quavanor.app.vo.CoinRuleVo;
import com.quavanor.app.vo.CoinRuleWrapVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.utils.TaskUtils;
import com.quavanor.mobile.util.ViewUtils;

import java.util.ArrayList;

public class PointRuleFragment extends BaseFragment {

    public static final int REQUEST_CODE = 101;

    LinearLayout mainRootLayout;
    LinearLayout rootLayout;

    Handler handler = new PointRuleHandler(this);
    AsyncTaskBase loadTask;
    CoinRuleWrapVo ruleWrap;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_point_rule;
    }

    @Override
    public void initViews() {
        mainRootLayout = (LinearLayout) findView(R.id.main_root);
        rootLayout = (LinearLayout) findView(R.id.root);
    }

    @Override
    public void initData() {
        loadRules();
    }

    /**
     * The earlier task is cancelled before the field is replaced, so a stale load does not stay
     * linked to this fragment.
     */
    void loadRules() {
        TaskUtils.cancelTask(loadTask);
        loadTask = new RuleLoadTask(this, getActivity());
        loadTask.execute(new Void[0]);
    }

    void renderRules(ArrayList<CoinRuleVo> pRules) {
        // For example, with 4 children the loop removes indices 3, 2 and 1 and leaves index 0.
        int childCount = rootLayout.getChildCount();
        if (childCount > 1) {
            // remove from the end so the remaining indices stay valid; the first child is kept
            for (int i = 1; i < childCount; i++) {
                rootLayout.removeViewAt(childCount - i);
            }
        }
        for (CoinRuleVo rule : pRules) {
            rootLayout.addView(createRuleItem(rule));
        }
    }

    /**
     * Builds one rule row with the action name and score, both set through ViewUtils.setText.
     */
    public View createRuleItem(CoinRuleVo rule) {
        View contentView = getInflater().inflate(R.layout.fragment_point_rule_item, null);
        TextView nameView = (TextView) contentView.findViewById(R.id.name);
        TextView scoreView = (TextView) contentView.findViewById(R.id.point);
        ViewUtils.setText(nameView, rule.actionName);
        ViewUtils.setText(scoreView, rule.score);
        return contentView;
    }

}
