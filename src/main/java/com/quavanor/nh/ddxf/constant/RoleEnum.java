/*
 * Lists user roles, each with a numeric id and a string key, and turns a key into its Chinese
 * display title through getRoleName.
 */
package com.quavanor.nh.ddxf.constant;

/**
 * 角色
 */
public enum RoleEnum {

    CUSTOMER_MANAGER(1, "customer_manager"),
    MARKET_MAGAGER(2, "market_operation_manager"),
    ZONE_MANAGER(3, "zone_manager"),
    MILITAR_MANAGER(4, "military_manager"),
    MANAGER(5, "manager"),
    PARTER(6, "parter");

    private int roleId;

    private String roleKey;

    RoleEnum(int roleId, String roleKey){
        this.roleId = roleId;
        this.roleKey = roleKey;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getRoleKey() {
        return roleKey;
    }

    /**
     * Checks the key against each constant in turn, calling equals on the constant's key, so a
     * null or unknown key does not throw and yields the empty string; the keys are distinct, so
     * the check order does not change the result.
     */
    public static String getRoleName(String roleKey){
        if(CUSTOMER_MANAGER.getRoleKey().equals(roleKey)){
            return "客户经理";
        }
        if(MARKET_MAGAGER.getRoleKey().equals(roleKey)){
            return "项目经理";
        }
        if(ZONE_MANAGER.getRoleKey().equals(roleKey)){
            return "战区负责人";
        }
        if(MILITAR_MANAGER.getRoleKey().equals(roleKey)){
            return "军区负责人";
        }
        if(PARTER.getRoleKey().equals(roleKey)){
            return "平台运营";
        }
        if(MANAGER.getRoleKey().equals(roleKey)){
            return "城市总经理";
        }

        return "";
    }

}
