package com.prinonia.agent.xf.constant;

import android.util.SparseArray;

/**
 * The commission rules (前佣, 后佣, 闪佣宝 with their settlement texts, keys 0 to 2) under the names the
 * new-house screens read; the data is the app's com.quavanor.app.fragment.house.CommissionConstants.
 */
public final class CommissionConstants {
    public static final SparseArray<String> COMMISSION_RULES_NAME =
            com.quavanor.app.fragment.house.CommissionConstants.commissionTypeNames;
    public static final SparseArray<String> COMMISSION_RULES_CONTENT =
            com.quavanor.app.fragment.house.CommissionConstants.commissionDescriptions;

    private CommissionConstants() {
    }
}
