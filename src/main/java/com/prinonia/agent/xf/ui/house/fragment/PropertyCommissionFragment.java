/*
 * Shows a project's commission plans, taken from the HouseDetailResponse held by a hosting
 * PropertyCommissionActivity. initViews first looks up every view it needs, then pulls the
 * response and calls updateView. updateView adds one row per commission package and shows the
 * advance-commission section only when the response supports it. It then builds the rule list from
 * CommissionConstants and joins the commission marks into one text. On resume and on destroy, page
 * events are reported under URIs that carry the project id.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.utils.MethodUtil;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.constant.CommissionConstants;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.fragment.BaseFragment;
import com.prinonia.agent.xf.ui.house.PropertyCommissionActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 佣金方案Fragment
 *
 */
public class PropertyCommissionFragment extends BaseFragment {

    private static final String TAG = PropertyCommissionFragment.class.getSimpleName();
    private static final int FONT_SIZE = 16;
    public static final String BUNDLE_KEY_PROJECT = "bundle_key_project";
    private LinearLayout ll_advance_commission_introduce;
    private TextView tv_advance_commission_click;
    private LinearLayout ll_advance_commission_content;
    private TextView tv_house_developer_rules;
    private LayoutInflater inflater;
    private LinearLayout ll_commission_content;
    /**
     * Starts empty, so that without a response updateView adds no package rows.
     */
    private List<HouseDetailResponse.Pkg> commissions = new ArrayList<HouseDetailResponse.Pkg>();
    /**
     * Stays 0 when no response is available; it is embedded in the page-event URIs.
     */
    private int projectId;
    private LinearLayout ll_account_commission_rules;
    private LinearLayout ll_developer_rule;
    private LinearLayout ll_settlement_rule;
    private HouseDetailResponse houseDetailRsp;
    private List<String> commissionMark = new ArrayList<String>();
    private TextView tv_tip;

    public PropertyCommissionFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_property_commission;
    }

    @Override
    public void initViews() {
        super.initViews();
        inflater = LayoutInflater.from(getActivity());
        ll_commission_content = (LinearLayout) findViewById(R.id.ll_commission_content);
        // These lookups must run before updateView, which uses the fields they fill.
        initAdvanceCommissionView();
        initRulesShowView();

        tv_tip = (TextView) findViewById(R.id.tv_tip);
        tv_house_developer_rules = (TextView) findViewById(R.id.tv_house_developer_rules);

        // Must follow the tv_tip lookup above, since setContent writes into it.
        setContent();

        Log.e(TAG,"" + (getActivity() instanceof PropertyCommissionActivity));

        // Data is loaded and rows are built only under this host; in any other activity the layout
        // stays as inflated, with the developer and settlement rule blocks hidden.
        if (getActivity() instanceof PropertyCommissionActivity) {
            houseDetailRsp = (((PropertyCommissionActivity) getActivity()).getHouseDetailInfo());
            if (null != houseDetailRsp) {
                projectId = houseDetailRsp.getHouseId();
                commissions = houseDetailRsp.getCommissions();
                commissionMark = houseDetailRsp.getCommissionMark();
            }
            updateView();
        }
        findViewById(R.id.fl_main_content).requestLayout();
    }

    /**
     * 设置提示文字内容
     */
    private void setContent() {
        // HTML font tags give a coloured asterisk followed by the tip string in grey.
        tv_tip.setText(Html.fromHtml("<font color=\"#FF6340\">*</font>"
                + "<font color=\"#3f3f3f\">" + getResources().getString(R.string.advance_commission_content_tip) + "</font>"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy this reports a page event for the house detail URI with the same project id.
        FddEvent.onResume("app://agent.a.xf/houseDetail"+"?houseId="+projectId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the commission detail page again on every resume.
        FddEvent.onResume("app://agent.a.xf/houseCommissionDetail" + "?houseId="+projectId);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    private void updateView() {
        // Each package's index is passed along for title numbering and for hiding the divider on
        // the last row.
        if (commissions.size() > 0) {
            final int length = commissions.size();
            for (int i = 0; i < length; i++) {
                final HouseDetailResponse.Pkg pkg = commissions.get(i);
                updatePropertyCommissionItem(pkg, i);
            }
        }
        showAdvanceCommissionTitle();
        updateCommissionRules();

        // Marks are joined with a newline between items and none after the last; ["A","B"] gives
        // "A\nB". No marks give empty text, which shows the placeholder.
        StringBuffer sb = new StringBuffer();
        if (!commissionMark.isEmpty()) {
            int size = commissionMark.size();
            for (int i = 0; i < size; i++) {
                sb.append(commissionMark.get(i));
                if (i != (size - 1)) {
                    sb.append("\n");
                }
            }
        }

        if (TextUtils.isEmpty(sb)) {
            tv_house_developer_rules.setText("暂无内容");
        } else {
            tv_house_developer_rules.setText(sb);
        }
    }


    private void initAdvanceCommissionView() {
        ll_advance_commission_introduce = (LinearLayout) findViewById(R.id.ll_advance_commission_introduce);
        tv_advance_commission_click = (TextView) findViewById(R.id.tv_advance_commission_click);
        ll_advance_commission_content = (LinearLayout) findViewById(R.id.ll_advance_commission_content);
    }

    private void initRulesShowView() {
        ll_account_commission_rules  = (LinearLayout) findViewById(R.id.ll_account_commission_rules);
        ll_developer_rule = (LinearLayout) findViewById(R.id.ll_developer_rule);
        ll_settlement_rule = (LinearLayout) findViewById(R.id.ll_settlement_rule);
        // Both blocks are hidden here, and nothing in this class shows them again.
        ll_developer_rule.setVisibility(View.GONE);
        ll_settlement_rule.setVisibility(View.GONE);
    }

    private void showAdvanceCommissionTitle() {
        // Without a response the advance-commission section is hidden and no package rows are
        // added to it.
        if (null == houseDetailRsp) {
            ll_advance_commission_introduce.setVisibility(View.GONE);
            return;
        }

        if (this.isSupportSplashCommission()) {
            //显示最新的闪电到账引导和规则
            ll_advance_commission_introduce.setVisibility(View.VISIBLE);
            spannableAdvanceCommissionTitle();
            updateAdvanceCommissionPkg();
        } else {
            //隐藏最新的闪电到账引导和规则
            ll_advance_commission_introduce.setVisibility(View.GONE);
        }
    }

    /**
     * 设置最新的闪电到账
     */
    private void spannableAdvanceCommissionTitle() {
        // The span covers the whole string, and it is appended after whatever text the view
        // already holds.
        String moreString = "  了解闪佣宝 >>";
        SpannableString spanableInfo = new SpannableString(moreString);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.yibaobei));
                ds.setUnderlineText(false);
            }

            @Override
            @Instrumented
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                EventLog.onEvent(getActivity(), "佣金规则_了解闪佣宝");
                FddEvent.onEvent("佣金规则_了解闪佣宝");
                String resource;
                // An ipType of 0 or 3 selects the first rule-page address; any other value selects
                // the second.
                if (FddGlobalConfigManager.getInstance(getContext()).getCurrentIpInfo().ipType == 0 || FddGlobalConfigManager.getInstance(getContext()).getCurrentIpInfo().ipType == 3) {
                    resource = "https://e.agentsite.example/page/actives/agent-rule/html/quickCommRule.html";
                }else {
                    resource = "http://e.agentsite-alt.example/page/actives/agent-rule/html/quickCommRule.html";
                }

                JsBridgeWebViewActivity.toHere(getActivity(), resource, "闪佣宝", false);
            }
        }, 0, moreString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_advance_commission_click.append(spanableInfo);
        // LinkMovementMethod is needed for the span to receive clicks; the transparent highlight
        // stops a coloured box from showing on press.
        tv_advance_commission_click.setMovementMethod(LinkMovementMethod.getInstance());
        tv_advance_commission_click.setHighlightColor(getResources().getColor(R.color.transparent));
    }

    /**
     * 更新最新的闪电到帐套餐
     */
    private void updateAdvanceCommissionPkg() {
        List<HouseDetailResponse.SplashCommissionPlan> list = houseDetailRsp.settlePostCommissionPlans;
        // A null or empty plan list returns before removeAllViews, so the container keeps its
        // inflated contents.
        if(null == list || list.isEmpty()){
            return;
        }

        final int length = list.size();
        ll_advance_commission_content.removeAllViews();

        for (int i = 0; i < length; i++) {
            // For the first plan the title uses digitToChineseNumber(1) followed by a colon and
            // two spaces. The content needs receivedTime to be an integer type for %d, or
            // String.format throws.
            addAdvanceCommissionPkg(String.format("套餐%s", StringUtil.digitToChineseNumber(i+1) + ":  "), String.format("业绩确认后，约%d天到账(需付手续费: %s的后佣)", list.get(i).receivedTime, list.get(i).feePercent));
        }
    }

    private void addAdvanceCommissionPkg(String title, String content) {
        View advanceCommissionPkgView = inflater.inflate(R.layout.item_advance_commission_tip, null);
        TextView tv_content = (TextView) advanceCommissionPkgView.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) advanceCommissionPkgView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        tv_content.setText(content);
        //set layout
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_advance_commission_content.addView(advanceCommissionPkgView, params);
    }

    /**
     * 是否显示最新的T+0
     */
    private boolean isSupportSplashCommission() {
        // True only when a response exists and its flag is set.
        return null != houseDetailRsp && houseDetailRsp.supportSettlementPostCommission;
    }

    private void updateCommissionRules() {
        int length = 0;
        if (this.isSupportSplashCommission()) {
            // With advance commission supported, every rule name is shown; otherwise only the
            // first two. The content list must be at least as long as the number of rules shown.
            length = CommissionConstants.COMMISSION_RULES_NAME.size();
        } else {
            length = 2;
        }
        ll_account_commission_rules.removeAllViews();
        for (int i = 0; i < length; i++) {
            addCommissionRuleItem(CommissionConstants.COMMISSION_RULES_NAME.get(i), CommissionConstants.COMMISSION_RULES_CONTENT.get(i), i, length);
        }
    }

    private void addCommissionRuleItem(String rule_name, String rule_content, int position, int item) {
        View ruleItem = inflater.inflate(R.layout.item_account_commission_rule, null);
        TextView tv_rule = (TextView) ruleItem.findViewById(R.id.tv_rule);
        TextView tv_rule_content = (TextView) ruleItem.findViewById(R.id.tv_rule_content);
        tv_rule.setText(rule_name);
        tv_rule_content.setText(rule_content);
        if (isSupportSplashCommission()) {
            // Only in supported mode does the last rule's title drop to size 12, in scaled pixels,
            // which is the default unit of setTextSize.
            if (position == item - 1) {
                tv_rule.setTextSize(12);
            }
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_account_commission_rules.addView(ruleItem, params);
    }

    private void updatePropertyCommissionItem(HouseDetailResponse.Pkg pkg, int i) {
        // A null package adds no row, but the caller's index still advances, so numbering and the
        // last-row check follow list indexes.
        if (null == pkg) {
            return;
        }

        final View view = View.inflate(getActivity(), R.layout.item_property_commission, null);
        final TextView tv_house_commission_title = (TextView) view.findViewById(R.id.tv_house_commission_title);
        final TextView tv_commision_detail = (TextView) view.findViewById(R.id.tv_commision_detail);
        final TextView tv_house_commission_name = (TextView) view.findViewById(R.id.tv_house_commission_name);
        final View view_line = view.findViewById(R.id.view_line);

        final String title = "方案" + StringUtil.digitToChineseNumber(i + 1);
        tv_house_commission_title.setText(title);
        // The numbered title is filled in but then hidden, so only the package name shows.
        tv_house_commission_title.setVisibility(View.GONE);
        tv_house_commission_name.setText(pkg.getName());

        // The divider is hidden on the final list entry; if that entry is null, no row hides its
        // divider.
        if (i == commissions.size()-1) {
            view_line.setVisibility(View.GONE);
        }

        // The detail text for the package is built by MethodUtil and set as is.
        final CharSequence spannableInfo = MethodUtil.updateViewCommisionPackage(pkg);
        tv_commision_detail.setText(spannableInfo);

        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_commission_content.addView(view, params);
    }
}
