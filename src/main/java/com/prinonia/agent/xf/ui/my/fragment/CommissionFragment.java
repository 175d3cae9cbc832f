/*
 * Shows the agent's commission list under a header that holds two balances, which count up from
 * zero, and a credit line for advance settlement. On start, a cached first page is drawn at once.
 * After that, toLoad asks MyCommissPresenter for a page, and the presenter answers through
 * queryResult. queryResult hands successful data to initPageView, and initPageView fills the
 * header on page 0 and then passes the rows to notifyDataSetChanged. Tapping the credit row opens
 * the advance-commission screen only when the last page-0 response said the feature is opened.
 * Otherwise a not-opened dialog is shown.
 */
package com.prinonia.agent.xf.ui.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.utils.CacheUtil;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.my.AdvanceCommisionPageEntity;
import com.prinonia.agent.xf.entity.pojo.my.CommissionEntity;
import com.prinonia.agent.xf.entity.pojo.my.CommissionItem;
import com.prinonia.agent.xf.logic.my.IMyCommissContract;
import com.prinonia.agent.xf.logic.my.MyCommissModel;
import com.prinonia.agent.xf.logic.my.MyCommissPresenter;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseListFragment;
import com.prinonia.agent.xf.ui.my.ACT_AdvanceCommsion;
import com.prinonia.agent.xf.ui.my.adpter.CommissionAdapter;
import com.prinonia.agent.xf.ui.widget.dialog.HtmlNotOpenedDialog;
import com.quavanor.app.lv.PullToRefreshBase;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 我的佣金
 */
public class CommissionFragment extends FddBaseListFragment<MyCommissPresenter, MyCommissModel, CommissionAdapter, CommissionItem>
        implements View.OnClickListener, IMyCommissContract.View {

    private static final String TAG = "CommissionFragment";
    private View headView;
    private RelativeLayout ll_cal;
    private TextView tv_cal;
    private TextView tv_canPayBalance;
    private TextView tv_paidBalance;
    /**
     * Running total shown by the can-pay count-up. It is reset to 0 when an animation starts and
     * when it finishes.
     */
    private double sumCanPayBalance = 0;
    private double sumPaidBalance = 0;
    /**
     * Incremented each time a count-up starts. A pending runnable whose captured generation no
     * longer matches stops at once, so a second response cannot leave two animations writing the
     * same TextViews.
     */
    private int countUpGeneration = 0;
    private View iv_new;
    private View label_line;

    /**
     * Target values parsed from the response strings, with an empty string read as 0.
     */
    double canPayBalance;
    /**
     * Amount added per 30 ms tick. It is 3% of the target, truncated to a whole number when the
     * target is whole, and never 0.
     */
    double canPayBalanceStep;
    double paidBalance;
    double paidBalanceStep;

    /**
     * Copied from the last page-0 response. It decides whether the credit row opens the advance
     * screen or the dialog.
     */
    boolean opened;
    /**
     * Passed to the advance-commission screen as an extra. It stays empty unless setLastPageUrl is
     * called first.
     */
    private String lastPageUrl = "";
    private CommissionEntity commissionEntityCache;

    public void setLastPageUrl(String lastPageUrl) {
        this.lastPageUrl = lastPageUrl;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_list_commission;
    }

    @Override
    public void initViewValue() {
        super.initViewValue();
        this.ptrListView.setClickable(false);
        // The header is added before any adapter is set, so it sits above every commission row.
        headView = View.inflate(getContext(), R.layout.my_commision_head, null);
        ll_cal = (RelativeLayout) headView.findViewById(R.id.ll_cal);
        tv_cal = (TextView) headView.findViewById(R.id.tv_cal);
        tv_canPayBalance = (TextView) headView.findViewById(R.id.tv_canPayBalance);
        tv_paidBalance = (TextView) headView.findViewById(R.id.tv_paidBalance);
        iv_new = headView.findViewById(R.id.iv_new);
        label_line = headView.findViewById(R.id.label_line);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DIN-Regular.ttf");
        tv_canPayBalance.setTypeface(typeface);
        tv_paidBalance.setTypeface(typeface);
        label_line.setVisibility(View.GONE);
        ptrListView.getRefreshableView().addHeaderView(headView);

        ll_cal.setOnClickListener(this);
    }

    @Override
    protected CommissionAdapter constructListAdapter() {
        return new CommissionAdapter(getActivity());
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        super.onRefresh(refreshView);
    }

    @Override
    public void afterInitView() {
        super.afterInitView();
        // Draws the cached entity as page 0 so the header and rows appear before the network
        // answer arrives. A later page-0 response then replaces them.
        if (CacheUtil.getRequestContent(getActivity(), "commission_v6.3") != null) {
            commissionEntityCache = (CommissionEntity) CacheUtil.getRequestContent(getActivity(), "commission_v6.3");
            toShowPageContent();
            initPageView(0, commissionEntityCache);
        }
    }

    @Override
    protected void toLoad(int pageIndex) {
        mPresenter.queryCommissinos(pageIndex, getPageSize());
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.ll_cal) {
            // The commission-new flag is set just before the advance screen is launched.
            if (opened) {
                UserSpManager.getInstance(getContext()).setCommisionNew(true);
                Intent intent = new Intent(getActivity(), ACT_AdvanceCommsion.class);
                intent.putExtra("agent_intent_key_last_page_url", lastPageUrl);
                // A fragment is not a Context, so startActivity is called directly. The other
                // branch is the GrowingIO variant for Context receivers.
                if (!((Object) this instanceof Context)) {
                    startActivity(intent);
                } else {
                    VdsAgent.startActivity((Context) (Object) this, intent);
                }
            } else {
                showHtmlDialogNotOpened();
            }
        }
    }

    private void showHtmlDialogNotOpened() {
        HtmlNotOpenedDialog creditNotOpenDialog = new HtmlNotOpenedDialog.Builder(getActivity())
                .create();
        FragmentManager fragmentManager = getFragmentManager();
        // The dialog is a DialogFragment, so GrowingIO's VdsAgent shows it with the same manager
        // and tag.
        if (!(creditNotOpenDialog instanceof DialogFragment)) {
            creditNotOpenDialog.show(fragmentManager, "level_credit_not_opened");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) creditNotOpenDialog, fragmentManager, "level_credit_not_opened");
        }
    }


    @Override
    public void queryResult(int pageIndex, boolean success, CommissionEntity entity) {
        toShowPageContent();

        if (ptrListView != null) {
            ptrListView.onRefreshComplete();
        }

        if (success) {
            initPageView(pageIndex, entity);
        } else {
            // A failed later page leaves the rows already shown. Only a failed first page switches
            // to the failure view.
            if (pageIndex == 0) {
                toShowPageLoadFailed();
            }
        }
    }

    /**
     * Fills the header only for page 0 with a non-null commission list, then always forwards
     * non-null rows to the adapter.
     */
    public void initPageView(int page, final CommissionEntity data) {
        if (page == 0 && data != null && data.commissions != null) {
            opened = data.opened;
            tv_cal.setText("提前结佣信用额度可用" + StringUtil.stringToMoneyWithDouHao(data.availableCredit) + "元");

            // Empty or null balances become "", so the length checks below cannot throw.
            if (TextUtils.isEmpty(data.canPayBalance)) {
                data.canPayBalance = "";
            }

            if (TextUtils.isEmpty(data.paidBalance)) {
                data.paidBalance = "";
            }

            // Both balances shrink together when either raw string is longer than 8 characters.
            // For example, "123456.78" has 9 characters, so both are set to size 28.
            if (data.canPayBalance.length() > 8 || data.paidBalance.length() > 8) {
                tv_canPayBalance.setTextSize(28);
                tv_paidBalance.setTextSize(28);
            } else {
                tv_canPayBalance.setTextSize(37);
                tv_paidBalance.setTextSize(37);
            }

            tv_canPayBalance.setText(StringUtil.stringToMoneyWithDouHao(data.canPayBalance));
            tv_paidBalance.setText(StringUtil.stringToMoneyWithDouHao(data.paidBalance));
            if (data.commissions.isEmpty()) {
                if ((data.commissions == null || data.commissions.isEmpty())) {
                    toShowPageNoData();
                }
            } else {
                if (pageIndex == 0) {
                    // The cache is written only when the inherited pageIndex field is 0 and the
                    // list is not empty.
                    CacheUtil.saveContent(getActivity(), "commission_v6.3", data);
                }
                label_line.setVisibility(View.VISIBLE);
                canPayBalance = Double.valueOf(TextUtils.isEmpty(data.canPayBalance) ? "0" : data.canPayBalance);
                paidBalance = Double.valueOf(TextUtils.isEmpty(data.paidBalance) ? "0" : data.paidBalance);

                // A fractional part keeps the exact 3% step. For example, 12.5 gives 0.375 per
                // tick, while 1000 gives a step of (int) 30.0 = 30.
                if (canPayBalance - (int) canPayBalance > 0) {
                    canPayBalanceStep = canPayBalance * 0.03;
                } else {
                    canPayBalanceStep = (int) (canPayBalance * 0.03);
                }

                if (paidBalance - (int) paidBalance > 0) {
                    paidBalanceStep = paidBalance * 0.03;
                } else {
                    paidBalanceStep = (int) (paidBalance * 0.03);
                }

                // A small whole target gives a zero step, for example 20 * 0.03 = 0.6, truncated
                // to 0. A step of 1 keeps the loop finite.
                if (Double.compare(canPayBalanceStep, 0.0) == 0) {
                    canPayBalanceStep = 1;
                }

                if (Double.compare(paidBalanceStep, 0.0) == 0) {
                    paidBalanceStep = 1;
                }

                final Handler handler = new Handler();
                final int generation = ++countUpGeneration;
                sumCanPayBalance = 0;
                sumPaidBalance = 0;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A newer count-up has started, so this one stops without touching the
                        // views.
                        if (generation != countUpGeneration) {
                            return;
                        }
                        sumCanPayBalance += canPayBalanceStep;
                        // With a target of 1000 and a step of 30, ticks show 30 through 990. The
                        // 34th tick reaches 1020, which is not below 1000, so the exact formatted
                        // string is shown and the loop ends.
                        if (sumCanPayBalance < canPayBalance) {
                            tv_canPayBalance.setText(StringUtil.stringToMoneyWithDouHao(sumCanPayBalance));
                            handler.postDelayed(this, 30);
                        } else {
                            // The final text comes from the original string, not the summed
                            // double, so rounding error in the sum never shows.
                            tv_canPayBalance.setText(StringUtil.stringToMoneyWithDouHao(data.canPayBalance));
                            handler.removeCallbacks(this);
                            sumCanPayBalance = 0;
                        }
                    }
                }, 30);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != countUpGeneration) {
                            return;
                        }
                        sumPaidBalance += paidBalanceStep;
                        if (sumPaidBalance < paidBalance) {
                            tv_paidBalance.setText(StringUtil.stringToMoneyWithDouHao(sumPaidBalance));
                            handler.postDelayed(this, 30);
                        } else {
                            tv_paidBalance.setText(StringUtil.stringToMoneyWithDouHao(data.paidBalance));
                            handler.removeCallbacks(this);
                            sumPaidBalance = 0;
                        }
                    }
                }, 30);
            }

        }

        if (data != null && data.commissions != null) {
            // An empty page 0 shows the no-data view. An empty later page still goes to
            // notifyDataSetChanged, which marks the list as fully loaded.
            if (data.commissions.size() == 0 && pageIndex == 0) {
                toShowPageNoData();
            } else {
                notifyDataSetChanged(data.commissions);
            }
        }
    }

    @Override
    public void queryMyInfoResult(int pageIndex, AdvanceCommisionPageEntity entity) {

    }

    @Override
    public void notifyDataSetChanged(List<CommissionItem> list) {
        if (ptrListView != null) {
            ptrListView.onRefreshComplete();
        }

        // An empty first page only updates the adapter's contents. The adapter is attached to the
        // list view only in the other branch.
        if (pageIndex == 0 && (list == null || list.size() == 0)) {
            if (mAdapter == null) {
                mAdapter = constructListAdapter();
            }

            mAdapter.setList(list);
            mAdapter.notifyDataSetChanged();
        } else {
            if (mAdapter == null) {
                mAdapter = constructListAdapter();
                mAdapter.setList(list);
                // The adapter is attached once, with the page size, which the pull-to-refresh list
                // uses for paging.
                ptrListView.setAdapter(mAdapter, getPageSize());
            } else {
                if (pageIndex == 0) {
                    // A reload from page 0 clears the old rows before the new ones are added, so
                    // rows are not duplicated.
                    mAdapter.getList().clear();
                    mAdapter.notifyDataSetChanged();
                }
                mAdapter.addList(list);
                mAdapter.notifyDataSetChanged();
            }

            if (ptrListView != null) {
                // An empty page means no more data. Any other size lets paging continue.
                if (list.size() == 0) {
                    ptrListView.onLoadCompletedAll();
                } else {
                    ptrListView.onLoadCompleted();
                }
            }
        }
    }

    @Override
    protected int getPageSize() {
        return 50;
    }
}
