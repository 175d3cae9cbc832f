/*
 * Holds the most recently loaded tab entity for the customer layouts, together with icon and label
 * constants for their tiles. Each getter returns the matching entity field, or 0 while no entity
 * has been loaded, so layouts can render before the first response.
 */
package com.quavanor.app.fddmvp.fragment.customer;

import com.quavanor.app.fddmvp.bean.CustomerTabEntity;
import com.quavanor.mobile.agent.R;

public class CustomerViewData {

    /**
     * The first three pairs label the reported, guided and closed-deal tiles.
     */
    public static final int ICON_REPORTED = R.drawable.icon_yibaobei;
    public static final int ICON_GUIDE = R.drawable.icon_yidaikan;
    public static final int ICON_DEAL = R.drawable.icon_yichengjiao;
    public static final String LABEL_REPORTED = "已报备";
    public static final String LABEL_GUIDE = "已带看";
    public static final String LABEL_DEAL = "已成交";
    /**
     * The remaining pairs label the platform tiles that CustomerTabFragment routes only for user
     * types 2 and 3.
     */
    public static final int ICON_PLATFORM_ALL = R.drawable.icon_quanbupingtaike;
    public static final int ICON_WEEK_ACQUIRE = R.drawable.icon_qitianhuoke;
    public static final int ICON_LOCK_HOME = R.drawable.icon_shouyedaisuoding;
    public static final int ICON_MONTH_VIEW = R.drawable.icon_yuekankehu;
    public static final String LABEL_PLATFORM_ALL = "全部平台客";
    public static final String LABEL_WEEK_EFFECT = "近7天获客效果";
    public static final String LABEL_PENDING = "待锁定客户";
    public static final String LABEL_UNGUIDE = "未带看客户";


    /**
     * Set by CustomerTabFragment.bindTabData and null until the first successful load; every
     * getter checks it.
     */
    public CustomerTabEntity tabEntity;

    public int getReportedNumber() {
        return tabEntity == null ? 0 : tabEntity.reportedNumber;
    }

    public int getGuideNumber() {
        return tabEntity == null ? 0 : tabEntity.guideNumber;
    }

    public int getDealNumber() {
        return tabEntity == null ? 0 : tabEntity.dealNumber;
    }

    public int getPlatformNumber() {
        return tabEntity == null ? 0 : tabEntity.platformNumber;
    }

    public int getWeekNumber() {
        return tabEntity == null ? 0 : tabEntity.weekNumber;
    }

    public int getPendingNumber() {
        return tabEntity == null ? 0 : tabEntity.pendingNumber;
    }

    public int getUnGuideNumber() {
        return tabEntity == null ? 0 : tabEntity.unGuideNumber;
    }

    /**
     * Unlike the other getters this one returns a float, with 0.0f before any data arrives.
     */
    public float getAcquireAbility() {
        return tabEntity == null ? 0.0f : tabEntity.acquireAbility;
    }

    public int getTotalCustNumber() {
        return tabEntity == null ? 0 : tabEntity.totalCustNumber;
    }
}
