/*
 * Shows the agent's credit-score history as a list under a header that displays the score, with
 * pull-to-refresh turned off. toLoad wraps the page number and page size in a PageInfo for
 * MyPresenter.getCreditInfo, and the result returns through loadSuccess(boolean,
 * CreditListEntity). That method stores the score in UserSpManager, appends the rows and reads the
 * score back for the header. On each resume, a rule-update dialog is shown until an AppSpManager
 * flag records that it has been shown once.
 */
package com.prinonia.agent.xf.ui.my.fragment;

import android.graphics.Typeface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.gray.GraySpUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.PageInfo;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.my.CreditListEntity;
import com.prinonia.agent.xf.logic.my.IMyContract;
import com.prinonia.agent.xf.logic.my.MyModel;
import com.prinonia.agent.xf.logic.my.MyPresenter;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.adpter.FddBaseAdapter;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseListFragment;
import com.prinonia.agent.xf.ui.my.adpter.CreditScoreAdapter;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 我的信用积分
 */
public class CreditFragment extends FddBaseListFragment<MyPresenter, MyModel, FddBaseAdapter, Serializable> implements IMyContract.View {
    private TextView tv_score;

    @Override
    protected FddBaseAdapter constructListAdapter() {
        return new CreditScoreAdapter(getActivity());
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        View view = View.inflate(getActivity(), R.layout.layout_score_head, null);
        ptrListView.getRefreshableView().addHeaderView(view);
        ptrListView.setPullToRefreshEnabled(false);
        // The header is added before the adapter is set, so the score sits above the rows.
        tv_score = (TextView) view.findViewById(R.id.tv_score);
    }

    @Override
    protected void toLoad(int pageIndex) {
        // The page number and page size are sent together. The base class decides which pageIndex
        // is requested.
        PageInfo pageInfo = new PageInfo();
        pageInfo.setPageNo(pageIndex);
        pageInfo.setPageSize(getPageSize());
        mPresenter.getCreditInfo(pageInfo);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is set right after the dialog is shown, so later resumes skip it even if the
        // dialog was dismissed without a tap.
        if (!AppSpManager.getInstance(AppXfContext.get()).getFirstInScore()) {
            showNewRuleDialog();
            AppSpManager.getInstance(AppXfContext.get()).setFirstInScore(true);
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_list3;
    }

    @Override
    public void queryMyInfoResult(AgentInfoEntity entity) {

    }

    @Override
    public void loadSuccess(boolean success, String message) {

    }

    @Override
    public void loadSuccess(boolean success, CreditListEntity entity) {
        toShowPageContent();

        if (success) {
            // The typeface asset and the list update below both need an Activity, so without one
            // the app is restarted instead.
            if (getActivity() == null) {
                reStartApp();
                return;
            }

            // A missing result, or an empty first page, returns early. The score header is left as
            // it was and no rows are set.
            if (entity == null || entity.scoreDetails == null || (pageIndex == 0 && entity.scoreDetails.size() == 0)) {
                return;
            }
            List list = entity.scoreDetails;
            // The score is saved first and then read back for the header, so the header shows the
            // stored value.
            UserSpManager.getInstance(AppXfContext.get()).setScoreValue(entity.score);
            notifyDataSetChanged(list);
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/arriere_garde.ttf");
            tv_score.setTypeface(typeface);
            tv_score.setText(UserSpManager.getInstance(getActivity()).getScoreValue() + "");
        } else {
            toShowPageLoadFailed();
        }
    }

    @Override
    public void loadFailed(boolean b, String msg) {

    }

    private void showNewRuleDialog() {
        AlertDialogFragment dialog = new AlertDialogFragment.Builder(getActivity())
                .setTitle("积分规则更新")
                .setMessage("更多加分行为，更多加分分值，让你的积分动起来!")
                .setPositiveButton("了解详情", -2143975,
                        new View.OnClickListener() {

                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                EventLog.onEvent(getActivity(), "我的积分_积分规则");

                                // Environment types 1 and 2 open the second rule page, and any
                                // other value opens the first.
                                int server = GraySpUtil.getInstance(getActivity()).getIpAddressEnvironmentType();
                                if (server != 2 && server != 1) {
                                    JsBridgeWebViewActivity.toHere(getActivity(), "http://points.example/page/actives/agent-rule/html/pointRule.html", "积分规则", false);
                                } else {
                                    JsBridgeWebViewActivity.toHere(getActivity(), "http://points-alt.example/page/actives/agent-rule/html/pointRule.html", "积分规则", false);
                                }

                            }
                        }).create();
        // This uses the Activity's support manager, not the fragment's own manager, and an empty
        // tag.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (!((Object) dialog instanceof DialogFragment)) {
            dialog.show(fragmentManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) dialog, fragmentManager, "");
        }
    }

    /**
     * Holds this class's package path, written with slashes.
     */
    static String GROWINGIONAME="com/prinonia/agent/xf/ui/my/fragment/CreditFragment";
}
