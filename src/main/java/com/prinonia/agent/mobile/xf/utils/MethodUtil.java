package com.prinonia.agent.mobile.xf.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;

/**
 * Helpers shared by the project pages and the agent's "my" data.
 */
public class MethodUtil {

    private static final int COLOR_AMOUNT = Color.parseColor("#ff6340");

    /**
     * text in two sizes (sp): up to and including the first mark in bigSize, the rest in smallSize,
     * e.g. "12000元/㎡  在售" with "元" shows "12000元" big.
     */
    public static Spannable getDiffereSizeText(String text, String mark, int bigSize, int smallSize) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        int end = text == null || mark == null ? -1 : text.indexOf(mark);
        end = end < 0 ? span.length() : end + mark.length();
        span.setSpan(new AbsoluteSizeSpan(bigSize, true), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (end < span.length()) {
            span.setSpan(new AbsoluteSizeSpan(smallSize, true), end, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * A commission package as one line: the total, then the part paid before the deal and the part
     * after it, each with its share, amounts highlighted; parts the server leaves empty are left out,
     * e.g. "佣金 5000元 前佣 2000元(40%) 后佣 3000元(60%)".
     */
    public static CharSequence updateViewCommisionPackage(HouseDetailResponse.Pkg pkg) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (pkg == null) {
            return sb;
        }
        appendPart(sb, "佣金", pkg.getBalance(), null);
        appendPart(sb, "前佣", pkg.getPreCommissionBalance(), pkg.getPreCommissionPercent());
        appendPart(sb, "后佣", pkg.getPostCommissionBalance(), pkg.getPostCommissionPercent());
        return sb;
    }

    private static void appendPart(SpannableStringBuilder sb, String label, String balance, String percent) {
        if (TextUtils.isEmpty(balance) && TextUtils.isEmpty(percent)) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(' ');
        }
        sb.append(label).append(' ');
        int start = sb.length();
        if (!TextUtils.isEmpty(balance)) {
            sb.append(balance).append("元");
        }
        if (!TextUtils.isEmpty(percent)) {
            sb.append('(').append(percent.endsWith("%") ? percent : percent + "%").append(')');
        }
        sb.setSpan(new ForegroundColorSpan(COLOR_AMOUNT), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Keeps the agent's profile from the server in the user preferences, for the pages that show it. */
    public static void saveMyInfo(Context context, AgentInfoEntity info, Long agentId) {
        if (info == null || context == null) {
            return;
        }
        UserSpManager sp = UserSpManager.getInstance(context);
        if (agentId != null) {
            sp.setAgentId(agentId);
        }
        sp.setStoreId(info.storeId);
        sp.setStoreName(info.storeName);
        sp.setAgentName(info.agentName);
        sp.setAgentPhone(info.agentPhone);
        sp.setRank(info.rank);
        sp.setAgentLevel(info.level);
        sp.setTotalScore(info.totalScore);
        sp.setTotalCredit(info.totalCredit);
        sp.setSignature(info.souledEssay);
        sp.setMyStoreUrl(info.myStoreUrl);
        sp.setLiveUrl(info.liveUrl);
        sp.setAcademyUrl(info.academyUrl);
        sp.setSuperGuideUrl(info.superGuideUrl);
        sp.setAgentProfilePreviewUrl(info.agentProfilePreviewUrl);
        sp.setKeDuoDuoRuleUrl(info.keDuoDuoRuleUrl);
        sp.setKeDuoDuoDataUrl(info.keDuoDuoStatisUrl);
        sp.setFinanceUrl(info.financeUrl);
        sp.setVirtualStore(info.virtualType == 1);
        // the store's status as the my page's store line sets it (NewMyAdapter): 0 under review, 1 bound, 2 refused, 3 none
        int audit = info.storeAuditRecord == null ? 1 : info.storeAuditRecord.verifiedResult;
        if (audit == 0 || audit == 2) {
            sp.setStoreStatus(audit);
        } else if (audit == 1) {
            sp.setStoreStatus(info.storeId > 0 && info.virtualType == 1 ? 1 : 3);
        }
        sp.setKeDuoDuoOPen(info.keDuoDuoOpen);
        sp.setSecKeDuoDuoOPen(info.secKeDuoDuoOpen);
        sp.setRentKeDuoDuoOPen(info.rentDuoDuoOpen);
        sp.setIsQAOpen(info.qaOpen);
        sp.setStoreCityOpen(info.storeCityOpen);
        sp.setStoreSign(info.storeSign);
        sp.setAgentIdentified(info.isAgentIdentified());
        sp.setSpfNeedfillmajorcity(info.needFillMajorCity != null && info.needFillMajorCity);
        if (info.skillList != null) {
            sp.setSkillTag(info.skillList);
        }
        if (info.allSkillList != null) {
            sp.setAllSkillTag(info.allSkillList);
        }
    }
}
