/*
 * Shows a property's cooperation rules and its commission entries, taken from a HouseDetailVo that
 * `start` puts into the launching Intent under "houseVo". `initViews` reads that object back. If
 * it is missing, `initViews` finishes the activity. Otherwise each non-empty rule value is
 * HTML-escaped and formatted into a string resource. The results are joined with a separator
 * resource and shown as HTML in one long-clickable TextView. After that, one inflated card per
 * commission entry is appended to a vertical layout, and the card container is hidden when the
 * list is empty.
 */
package com.quavanor.app.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.analytics.Analytics;
import com.quavanor.app.popup.PopupMenu;
import com.quavanor.app.popup.PopupMenuItem;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.utils.DensityUtils;
import com.quavanor.app.vo.HouseDetailVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.StringUtils;
import com.quavanor.proto.model.HouseProtos;

import java.util.ArrayList;
import java.util.Locale;

public class PropertyCommissionActivity extends BaseActivity2 {

    /**
     * The extra key "houseVo" must match the key that `initViews` reads. The method also logs an
     * analytics event for opening the commission page.
     */
    public static void start(Activity activity, HouseDetailVo houseVo) {
        Intent intent = new Intent(activity, PropertyCommissionActivity.class);
        intent.putExtra("houseVo", houseVo);
        activity.startActivity(intent);
        Analytics.onEvent(activity, "楼盘详情_佣金");

    }

    private HouseDetailVo houseVo = null;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.agent_app_prop_commiss;
    }

    @Override
    protected void initViews() {
        // `getSerializableExtra` yields null when the activity is launched without this extra;
        // that case is handled below, after the title bar is set up.
        houseVo = (HouseDetailVo) getIntent().getSerializableExtra("houseVo");
        super.initViews();
        super.setTitle("佣金");
        titleExtraView.setVisibility(View.GONE);
        if (houseVo == null) {
            // `finish()` does not end the method, so the `return` is needed; without it every
            // `houseVo` call below would throw on null.
            finish();
            return;
        }

        // Holds HTML fragments. A line is added only when its value is non-empty, so `join` places
        // the `html_wrap` separator only between the lines actually present.
        ArrayList<String> sb = new ArrayList<>();
        // The cooperation period appears only when both the start and the end dates format to
        // non-empty text.
        addRangeItem(sb, R.string.cooperation_rules_cooperate_time, DateUtils.formatDate(houseVo.getCoopStartTime()), DateUtils.formatDate(houseVo.getCoopEndTime()));
        addSingleItem(sb, R.string.cooperation_rules_sub_scribe_time, DateUtils.formatDate(houseVo.getSubscribeTime()));
        addSingleItem(sb, R.string.cooperation_rules_cooperative_houses, houseVo.getCoopHouses());
        addSingleItem(sb, R.string.cooperation_rules_define_rule, houseVo.getDevelopRule());
        addSingleItem(sb, R.string.cooperation_rules_define_reward, houseVo.getIncentive());
        addSingleItem(sb, R.string.cooperation_rules_define_reward_deve, houseVo.getDeveloperReward());
        String htmlstr = StringUtils.join(sb, getString(R.string.html_wrap));
        TextView rule = (TextView) findViewById(R.id.develop_rule);
        rule.setText(Html.fromHtml(htmlstr));
        rule.setOnLongClickListener(new  RuleLongClickListener(this, rule));

        LinearLayout commissLayout = (LinearLayout) findViewById(R.id.prop_commission_detail);

        int size = houseVo.commissionListList.size();
        for (int i = 0; i < size; i++) {
            HouseProtos.House.Commission comms = houseVo.commissionListList.get(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The values 12 and 6 are in dp and are converted to pixels through DensityUtils. 12
            // is the vertical gap between cards and 6 is the side margin.
            int xmarginUnit = (int) 12;
            int horizontalMargin = (int) 6;
            horizontalMargin = DensityUtils.dip2px(getActivityContext(),horizontalMargin);
            xmarginUnit = DensityUtils.dip2px(getActivityContext(),xmarginUnit);
            // The first card gets no top margin, so it sits flush with the container. Each later
            // card gets the 12dp gap above it.
            if(i == 0){
                layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
            }else{
                layoutParams.setMargins(horizontalMargin, xmarginUnit, horizontalMargin, 0);
            }
            View commissItem = View.inflate(getActivityContext(), R.layout.agent_app_prop_commiss_item, null);
            ((TextView) commissItem.findViewById(R.id.txt_name)).setText(comms.getName());
            // An empty commission value is shown as "无" in the highlight color instead of a blank.
            if (TextUtils.isEmpty(comms.getBeforeCommission())) {
                ((TextView) commissItem.findViewById(R.id.txt_before)).setText(Html.fromHtml("前佣：<font color=\"#fc4c32\">无</font>"));
            } else {
                ((TextView) commissItem.findViewById(R.id.txt_before)).setText(Html.fromHtml(String.format(Locale.getDefault(), "前佣：<font color=\"#fc4c32\">%s</font>", comms.getBeforeCommission())));
            }
            if (TextUtils.isEmpty(comms.getAfterCommission())) {
                ((TextView) commissItem.findViewById(R.id.txt_after)).setText(Html.fromHtml("后佣：<font color=\"#fc4c32\">无</font>"));
            } else {
                ((TextView) commissItem.findViewById(R.id.txt_after)).setText(Html.fromHtml(String.format(Locale.getDefault(), "后佣：<font color=\"#fc4c32\">%s</font>", comms.getAfterCommission())));
            }
            ((TextView) commissItem.findViewById(R.id.txt_status)).setText(Html.fromHtml(String.format(Locale.getDefault(), "结佣结点：<font color=\"#212121\">%s</font>", comms.getSettleNode())));
            TextView txt_bonus = (TextView) commissItem.findViewById(R.id.txt_bonus);
            // The reward is numeric, since it is compared with 0 below. It is cast to int, which
            // drops the fraction: 1500.8 becomes "1500元/套".
            txt_bonus.setText(Html.fromHtml(String.format(Locale.getDefault(), "成交奖：<font color=\"#fc4c32\">%s</font>", (int) (double) Double.valueOf(comms.getDealReward()) + "元/套")));
            TextView txt_timer = (TextView) commissItem.findViewById(R.id.txt_timer);
            txt_timer.setText(Html.fromHtml(String.format(Locale.getDefault(), "有效期：<font color=\"#212121\">%s</font>", DateUtils.formatDate(comms.getStartTime()) + "至" + DateUtils.formatDate(comms.getEndTime()))));

            // The bonus and validity lines are filled in for every entry but stay visible only
            // when the reward is positive. A reward of zero or less hides both lines.
            if (comms.getDealReward() > 0) {
                txt_bonus.setVisibility(View.VISIBLE);
                txt_timer.setVisibility(View.VISIBLE);
            } else {
                txt_bonus.setVisibility(View.GONE);
                txt_timer.setVisibility(View.GONE);
            }
            commissLayout.addView(commissItem, layoutParams);
        }

        // With no commission entries the whole detail block is hidden, not just left empty.
        if (houseVo.commissionListList.size() < 1) {
            findViewById(R.id.prop_commission_detail_content).setVisibility(View.GONE);
        } else {
            findViewById(R.id.prop_commission_detail_content).setVisibility(View.VISIBLE);
        }

    }

    private void addSingleItem(ArrayList<String> sb, int resId, String msg) {
        // `htmlEncode` escapes markup characters such as < and &, so values cannot change the HTML
        // that `fromHtml` later renders. Empty text adds nothing.
        String content = TextUtils.htmlEncode(msg);
        if (!TextUtils.isEmpty(content))
            sb.add(getString(resId, content));
    }
    private void addRangeItem(ArrayList<String> sb, int resId, String start, String end) {
        // Both ends are escaped. If either one is empty, the whole range line is left out.
        start = TextUtils.htmlEncode(start);
        end = TextUtils.htmlEncode(end);
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end))
            sb.add(getString(resId, start, end));
    }
    /**
     * Builds a popup with a single "复制" (copy) item, id 1. The click listener receives the text to
     * copy, the anchor's `tvContent` TextView and the menu itself. The menu is then shown anchored
     * to the given view.
     */
    protected void showCopyMenu(View view, final String copyStr) {
        PopupMenuItem item2 = new PopupMenuItem(1, "复制", null);
        item2.setVisible(true);
        final TextView tv = (TextView) view.findViewById(R.id.tvContent);
        PopupMenu fm = new PopupMenu(getActivityContext(), 0);
        fm.setOnItemClickListener(new CopyMenuClickListener(this, copyStr, tv, fm));
        fm.addItem(item2);
        fm.show(view);
    }
}
