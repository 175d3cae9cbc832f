/*
 * Shows the commission terms of one property, taken from the host PropertyCommissionActivity.
 * applyStatusBarPadding binds the views, reads the house detail and calls renderPackages.
 * renderPackages adds one row per commission package and shows the advance-payment (闪佣宝) section
 * with its plans only when the detail supports settlement-post commission. It also lists the
 * account rules and joins the commission marks into one text. bindCommissionText turns each
 * package's pre and post amounts and percents into two styled strings, with number segments sized
 * from 16 dp and unit segments from 13 dp. onResume and onDestroy each record a page event
 * carrying houseId.
 */
package com.quavanor.app.fragment.house;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.WebViewActivity;
import com.quavanor.app.activity.house.PropertyCommissionActivity;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.FontEntity;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fragment.base.BaseFragment;
import com.quavanor.app.update.FddGlobalConfigManager;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.StringUtil;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘佣金
 */
public class PropertyCommissionFragment extends BaseFragment {
    public static final String EXTRA_PROJECT = "bundle_key_project";
    private static final String TAG = PropertyCommissionFragment.class.getSimpleName();
    /**
     * Size in dp, converted to pixels with DensityUtil, for the number, percent and plus-sign
     * segments of the commission text; unit segments use 13 dp.
     */
    private static final int PRIMARY_TEXT_SIZE_DP = 16;
    private HouseDetailResponse houseDetail;
    /**
     * Stays 0 when no house detail is available, and is then sent as houseId=0 in the page events.
     */
    private int houseId;

    /**
     * Start empty so renderPackages can run when the host gives no detail; a present detail
     * replaces both with its own lists.
     */
    private List<HouseDetailResponse.Pkg> packages = new ArrayList<>();
    private List<String> commissionMarks = new ArrayList<>();
    private LinearLayout commissionContainer;

    private LinearLayout advanceIntroLayout;
    private TextView advanceClickText;
    private LinearLayout advanceContentLayout;
    private LinearLayout accountRulesLayout;
    private TextView developerRulesView;
    /**
     * Created here before any rendering, because addAdvanceTip and addAccountRule inflate their
     * rows with it.
     */
    private LayoutInflater inflater;

    @Override
    public int getLayoutId() {
        return R.layout.f_property_commission;
    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();

        inflater = LayoutInflater.from(getActivity());

        commissionContainer = (LinearLayout) findView(R.id.ll_commission_content);
        advanceIntroLayout = (LinearLayout) findView(R.id.ll_advance_commission_introduce);
        advanceClickText = (TextView) findView(R.id.tv_advance_commission_click);
        advanceContentLayout = (LinearLayout) findView(R.id.ll_advance_commission_content);
        accountRulesLayout = (LinearLayout) findView(R.id.ll_account_commission_rules);
        developerRulesView = (TextView) findView(R.id.tv_house_developer_rules);

        Log.e(TAG, (getActivity() instanceof PropertyCommissionActivity) + "");
        // Only this host supplies the detail; under any other activity nothing is rendered and
        // houseId stays 0.
        if (getActivity() instanceof PropertyCommissionActivity) {
            houseDetail = ((PropertyCommissionActivity) getActivity()).getHouseDetail();
            if (houseDetail != null) {
                houseId = houseDetail.getHouseId();
                packages = houseDetail.getCommissions();
                commissionMarks = houseDetail.getCommissionMark();
            }
            // Runs even with a null detail: no package rows are added, the advance section is
            // hidden, two account rules are shown and the rules text reads 暂无内容.
            renderPackages();
        }
        // Asks the main content container to lay out again after the rows were added.
        findView(R.id.fl_main_content).requestLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the screen reports the house detail page, while onResume reports the commission
        // detail page; both are keyed by houseId.
        FddEvent.trackPage("app://agent.a.xf/houseDetail?houseId=" + houseId);
    }

    @Override
    public void onResume() {
        super.onResume();
        FddEvent.trackPage("app://agent.a.xf/houseCommissionDetail?houseId=" + houseId);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void renderPackages() {
        // Each package is passed with its index so addPackageView can hide the divider of the last
        // row.
        if (packages.size() > 0) {
            final int size = packages.size();
            for (int i = 0; i < size; i++) {
                addPackageView(packages.get(i), i);
            }
        }
        // 渲染闪佣宝说明
        renderAdvanceSection();
        //     渲染账号规定视图
        renderAccountRules();

        // 拼接楼盘佣金说明
        StringBuffer buffer = new StringBuffer();

        // Marks are joined with a newline between entries and none after the last, so marks a and
        // b give a, a newline, then b.
        if (!commissionMarks.isEmpty()) {
            final int rulesSize = commissionMarks.size();
            for (int j = 0; j < rulesSize; j++) {
                buffer.append(commissionMarks.get(j));
                if (j != rulesSize - 1) {
                    buffer.append("\n");
                }
            }
        }

        // The placeholder shows when there are no marks or when the joined text is empty, as with
        // a single empty mark.
        if (TextUtils.isEmpty(buffer)) {
            // 没有说明内容
            developerRulesView.setText("暂无内容");
        } else {
            developerRulesView.setText(buffer);
        }
    }

    private void renderAdvanceSection() {
        // Without a detail the section is hidden before the support flag is checked.
        if (houseDetail == null) {
            advanceIntroLayout.setVisibility(View.GONE);
            return;
        }

        if (supportsSettlementPost()) {
            // 楼盘支持闪佣宝
            advanceIntroLayout.setVisibility(View.VISIBLE);
            // The link and the plan rows are set up only on this path, so advanceClickText and
            // advanceContentLayout keep their layout content when the property is not supported.
            setupAdvanceLink();
            renderSettlePlans();
        } else {
            advanceIntroLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 点击拼接的文字
     */
    private void setupAdvanceLink() {
        // Two leading spaces separate the link from the text already in the view; the clickable
        // span covers the whole string, spaces included.
        SpannableString spannedString = new SpannableString("  了解闪佣宝 >>");
        spannedString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // The link is drawn in the yibaobei color with no underline instead of the default
                // link style.
                ds.setColor(getResources().getColor(R.color.yibaobei));
                ds.setUnderlineText(false); //去掉下划线
            }

            @Override
            public void onClick(View widget) {
                EventLog.trackEvent(getActivity(), "佣金规则_了解闪佣宝");
                FddEvent.onEvent("佣金规则_了解闪佣宝");
                String url;
                // ipType 0 or 3 selects the production rule page and any other value selects the
                // test page; either opens in WebViewActivity titled 闪佣宝.
                if (FddGlobalConfigManager.getInstance(getContext()).getIpVo().ipType == 0 || FddGlobalConfigManager.getInstance(getContext()).getIpVo().ipType == 3) {
                    //正式环境
                    url = "https://e.agent.example/page/actives/agent-rule/html/quickCommRule.html";
                } else {
                    //测试环境
                    url = "http://e.agent-test.example/page/actives/agent-rule/html/quickCommRule.html";
                }
                WebViewActivity.start(getActivity(), url, "闪佣宝", false);
            }
        }, 0, "  了解闪佣宝 >>".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span is appended to whatever text the view already holds from the layout.
        advanceClickText.append(spannedString);
        // LinkMovementMethod routes taps to the ClickableSpan; the transparent highlight color
        // removes the pressed background.
        advanceClickText.setMovementMethod(LinkMovementMethod.getInstance());
        advanceClickText.setHighlightColor(getResources().getColor(R.color.transparent));
    }

    private void renderSettlePlans() {
        List<HouseDetailResponse.SplashCommissionPlan> plans = houseDetail.settlePostCommissionPlans;
        // Null or empty plans leave the content layout untouched.
        if (plans == null || plans.isEmpty()) {
            return;
        }
        int count = plans.size();
        // Cleared first so earlier rows are not kept. Plans are numbered from 1 through
        // StringUtil.formatNumber, each with its receivedTime in days on the first line and its
        // feePercent on the second.
        advanceContentLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            addAdvanceTip(String.format("套餐%s：业绩确认后，约%d天到账", StringUtil.formatNumber(i + 1), plans.get(i).receivedTime),
                    String.format("                 (需付手续费: 后佣的%s)", plans.get(i).feePercent));
        }
    }

    private void addAdvanceTip(String text, String promp) {
        // Inflated without a parent and added with full width and wrapped height.
        View itemView = inflater.inflate(R.layout.item_advance_commission_tip, null);
        TextView contentView = (TextView) itemView.findViewById(R.id.tv_content);
        TextView tipView = (TextView) itemView.findViewById(R.id.tv_tip);
        contentView.setText(text);
        tipView.setText(promp);
        advanceContentLayout.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Both the null check and the flag must hold; every advance-section and account-rule decision
     * goes through this.
     */
    private boolean supportsSettlementPost() {
        return houseDetail != null && houseDetail.supportSettlementPostCommission;
    }

    private void renderAccountRules() {
        // Without settlement-post support only the first two entries of the CommissionConstants
        // lists are shown; with it every name is shown, and descriptions must then have at least
        // as many entries.
        int accountCount = 2;
        if (supportsSettlementPost()) {
            accountCount = CommissionConstants.commissionTypeNames.size();
        }

        accountRulesLayout.removeAllViews();
        for (int i = 0; i < accountCount; i++) {
            addAccountRule(CommissionConstants.commissionTypeNames.get(i), CommissionConstants.commissionDescriptions.get(i), i, accountCount);
        }
    }

    private void addAccountRule(String item, String content, int index, int size) {
        View itemView = inflater.inflate(R.layout.item_account_commission_rule, null);
        TextView itemView2 = (TextView) itemView.findViewById(R.id.tv_rule);
        TextView itemView3 = (TextView) itemView.findViewById(R.id.tv_rule_content);
        itemView2.setText(item);
        itemView3.setText(content);
        // Only when support is on does the last rule's title drop to 12 sp.
        if (supportsSettlementPost() && index == size - 1) {
            // 最后一行字号调小
            itemView2.setTextSize(12);
        }
        accountRulesLayout.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void addPackageView(HouseDetailResponse.Pkg pkg, int position) {
        // A null package adds no row; the divider is hidden on the row whose index is the last in
        // packages.
        if (pkg != null) {
            View view = View.inflate(getActivity(), R.layout.item_property_commission, null);
            TextView commissionPreTextView = (TextView) view.findViewById(R.id.tv_commision_pre);
            TextView commissionLastTextView = (TextView) view.findViewById(R.id.tv_commision_post);
            TextView commissionName = (TextView) view.findViewById(R.id.tv_house_commission_name);
            View line = view.findViewById(R.id.view_line);
            commissionName.setText(pkg.getName());
            if (position == packages.size() - 1) {
                line.setVisibility(View.GONE);
            }
            bindCommissionText(commissionPreTextView, commissionLastTextView, pkg);
            commissionContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void bindCommissionText(TextView commissionPreTextView, TextView commissionLastTextView, HouseDetailResponse.Pkg pkg) {
        // Names are as they stand: preCommission and postCommission hold the parsed amounts from
        // the Balance getters, while preCommissionBalance and postCommissionBalance hold the
        // parsed percents. Empty strings parse as 0.
        float preCommission = 0;
        float preCommissionBalance = 0;
        float postCommission = 0;
        float postCommissionBalance = 0;
        // If a parse throws, it is logged; that value and those after it stay 0, while values
        // parsed earlier are kept.
        try {
            preCommission = Float.parseFloat(TextUtils.isEmpty(pkg.getPreCommissionBalance()) ?
                    "0" : pkg.getPreCommissionBalance());
            preCommissionBalance = Float.parseFloat(TextUtils.isEmpty(pkg.getPreCommissionPercent()) ?
                    "0" : pkg.getPreCommissionPercent());
            postCommission = Float.parseFloat(TextUtils.isEmpty(pkg.getPostCommissionBalance()) ?
                    "0" : pkg.getPostCommissionBalance());
            postCommissionBalance = Float.parseFloat(TextUtils.isEmpty(pkg.getPostCommissionPercent()) ?
                    "0" : pkg.getPostCommissionPercent());
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        // fontDates gets one size entry per appended segment of preCommissionStr: the number's
        // length, 1 for 元, 1 for +, and the percent's length plus 1 for %.
        List<FontEntity> fontDates = new ArrayList<>();
        StringBuffer preCommissionStr = new StringBuffer();
        // With a non-negative amount the amount comes first: amount 5000 and percent 1 give "前佣:
        // 5000元+1%". A zero amount gives "前佣: 1%", and both zero leave the text empty.
        if (Float.compare(preCommission, 0) >= 0) {//金额不为负数
            if (Float.compare(preCommission, 0) != 0) {
                preCommissionStr.append("前佣: ");
                preCommissionStr.append(pkg.getPreCommissionBalance());
                fontDates.add(FontEntity.initDate(DensityUtil.dip2px(getActivity(), PRIMARY_TEXT_SIZE_DP),
                        pkg.getPreCommissionBalance().length(), preCommissionStr));
                preCommissionStr.append("元");
                fontDates.add(FontEntity.initDate(DensityUtil.dip2px(getActivity(), 13), 1, preCommissionStr));
            }

            if (Float.compare(preCommissionBalance, 0) != 0) {
                if (!TextUtils.isEmpty(preCommissionStr)) {
                    preCommissionStr.append("+");
                    fontDates.add(FontEntity.initDate(DensityUtil.dip2px(getActivity(), PRIMARY_TEXT_SIZE_DP), 1, preCommissionStr));
                } else {
                    preCommissionStr.append("前佣: ");
                }
                preCommissionStr.append(pkg.getPreCommissionPercent() + "%");
                fontDates.add(FontEntity.initDate(DensityUtil.dip2px(getActivity(), PRIMARY_TEXT_SIZE_DP),
                        pkg.getPreCommissionPercent().length() + 1, preCommissionStr));
            }
        } else {//金额为负数
            // With a negative amount the percent leads and no plus sign is added: percent 2 and
            // amount -100 give "前佣: 2%-100元", and a zero percent gives "前佣: -100元".
            if (Float.compare(preCommissionBalance, 0) != 0) {
                preCommissionStr.append("前佣: ");
                preCommissionStr.append(pkg.getPreCommissionPercent() + "%");
                fontDates.add(FontEntity.initDate(DensityUtil.dip2px(getActivity(), PRIMARY_TEXT_SIZE_DP),
                        pkg.getPreCommissionPercent().length() + 1, preCommissionStr));
            }
            if (Float.compare(preCommission, 0) != 0) {
                // The label is added here only when the percent branch above did not add it.
                if (Float.compare(preCommissionBalance, 0) == 0) {
                    preCommissionStr.append("前佣: ");
                }
                preCommissionStr.append(pkg.getPreCommissionBalance());
                fontDates.add(FontEntity.initDate(DensityUtil.dip2px(getActivity(), PRIMARY_TEXT_SIZE_DP),
                        pkg.getPreCommissionBalance().length(), preCommissionStr));
                preCommissionStr.append("元");
                fontDates.add(FontEntity.initDate(DensityUtil.dip2px(getActivity(), 13), 1, preCommissionStr));
            }
        }

        List<FontEntity> fontPostDates = new ArrayList<>();
        StringBuffer postCommissionStr = new StringBuffer();
        // The post text follows the same order as the pre text, but the percent also gets "/套"
        // with a 2-character size entry: amount 3000 and percent 0.5 give "后佣: 3000元+0.5%/套".
        if (Float.compare(postCommission, 0) >= 0) {
            if (Float.compare(postCommission, 0) != 0) {
                postCommissionStr.append("后佣: ");
                postCommissionStr.append(pkg.getPostCommissionBalance());
                fontPostDates.add(FontEntity.initDate(DensityUtil.dip2px(getActivity(), PRIMARY_TEXT_SIZE_DP),
                        pkg.getPostCommissionBalance().length(), postCommissionStr));
                postCommissionStr.append("元");
                fontPostDates.add(FontEntity.initDate(DensityUtil.dip2px(getActivity(), 13), 1, postCommissionStr));
            }

            if (Float.compare(postCommissionBalance, 0) != 0) {
                if (!TextUtils.isEmpty(postCommissionStr)) {
                    postCommissionStr.append("+");
                    fontPostDates.add(FontEntity.initDate(DensityUtil.dip2px(getActivity(), PRIMARY_TEXT_SIZE_DP), 1, postCommissionStr));
                } else {
                    postCommissionStr.append("后佣: ");
                }
                postCommissionStr.append(pkg.getPostCommissionPercent() + "%");
                fontPostDates.add(FontEntity.initDate(DensityUtil.dip2px(getActivity(), PRIMARY_TEXT_SIZE_DP),
                        pkg.getPostCommissionPercent().length() + 1, postCommissionStr));
                postCommissionStr.append("/套");
                fontPostDates.add(FontEntity.initDate(DensityUtil.dip2px(getActivity(), 13), 2, postCommissionStr));
            }
        } else {
            // Negative post amount: percent 1 and amount -200 give "后佣: 1%/套-200元".
            if (Float.compare(postCommissionBalance, 0) != 0) {
                postCommissionStr.append("后佣: ");
                postCommissionStr.append(pkg.getPostCommissionPercent() + "%");
                fontPostDates.add(FontEntity.initDate(DensityUtil.dip2px(getActivity(), PRIMARY_TEXT_SIZE_DP),
                        pkg.getPostCommissionPercent().length() + 1, postCommissionStr));
                postCommissionStr.append("/套");
                fontPostDates.add(FontEntity.initDate(DensityUtil.dip2px(getActivity(), 13), 2, postCommissionStr));
            }
            if (Float.compare(postCommission, 0) != 0) {
                if (Float.compare(postCommissionBalance, 0) == 0) {
                    postCommissionStr.append("后佣: ");
                }
                postCommissionStr.append(pkg.getPostCommissionBalance());
                fontPostDates.add(FontEntity.initDate(DensityUtil.dip2px(getActivity(), PRIMARY_TEXT_SIZE_DP),
                        pkg.getPostCommissionBalance().length(), postCommissionStr));
                postCommissionStr.append("元");
                fontPostDates.add(FontEntity.initDate(DensityUtil.dip2px(getActivity(), 13), 1, postCommissionStr));
            }
        }
        // Each buffer is turned into styled text together with its own list of size entries.
        Spannable preString = FontEntity.spannable(preCommissionStr, fontDates);
        Spannable lastString = FontEntity.spannable(postCommissionStr, fontPostDates);
        // An empty result hides its view, so a package with zero pre values shows only the post
        // line; visibility is set in both directions.
        if (preString.length() > 0) {
            commissionPreTextView.setVisibility(View.VISIBLE);
            commissionPreTextView.setText(preString);
        } else {
            commissionPreTextView.setVisibility(View.GONE);
        }
        if (lastString.length() > 0) {
            commissionLastTextView.setVisibility(View.VISIBLE);
            commissionLastTextView.setText(lastString);
        } else {
            commissionLastTextView.setVisibility(View.GONE);
        }
    }
}
