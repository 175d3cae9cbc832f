/*
 * Static tables map commission type codes 0, 1 and 2 to a display name and a settlement
 * description, filled once when the class loads. SparseArray.get returns null for any other code.
 */
package com.quavanor.app.fragment.house;

import android.util.SparseArray;

public final class CommissionConstants {
    public static SparseArray<String> commissionTypeNames = new SparseArray<>();
    public static SparseArray<String> commissionDescriptions = new SparseArray<>();

    static {
        commissionTypeNames.put(0, "前佣");
        commissionTypeNames.put(1, "后佣");
        commissionTypeNames.put(2, "闪佣宝");

        commissionDescriptions.put(0, "客户成交且示例平台确认业绩后，店长可到房佣宝系统申请结佣，审核通过后结款。");
        commissionDescriptions.put(1, "客户成交且开发商回款给示例平台，示例平台确认业绩后，店长可到房佣宝系统申请结佣，审核通过后结款。");
        commissionDescriptions.put(2, "客户成交且开发商、示例平台确认业绩后，店长可到房佣宝申请结佣，审核通过后结款。一般7天到账。");
    }
}
