/*
 * Holds the permission block that Gson parses from a listing's "permission" key. Every field is a
 * wrapper type, so a key missing from the JSON stays null rather than false or 0, and callers must
 * check for null before unboxing.
 */
package com.prinonia.mobile.esfagent.renthouse.entity;

import com.prinonia.mobile.esfagent.entity.BaseVo;
import com.google.gson.annotations.SerializedName;

public class ZfPermissionVo extends BaseVo {

    /**
     * The getter and setter for this field and for isEmploy and isVerifying drop the "is" prefix,
     * so they read getVerified and setVerified.
     */
    @SerializedName("isVerified")
    private Boolean isVerified;
    @SerializedName("isEmploy")
    private Boolean isEmploy;
    @SerializedName("hasStore")
    private Boolean hasStore;
    @SerializedName("allowPop")
    private Boolean allowPop;
    @SerializedName("popTotalCount")
    private Integer popTotalCount;
    /**
     * Kept separately from popTotalCount; nothing here checks that the usable count stays within
     * the total.
     */
    @SerializedName("popUsableCount")
    private Integer popUsableCount;
    @SerializedName("isVerifying")
    private Boolean isVerifying;

    public Boolean getVerified() {
        return isVerified;
    }

    public void setVerified(Boolean verified) {
        isVerified = verified;
    }

    public Boolean getEmploy() {
        return isEmploy;
    }

    public void setEmploy(Boolean employ) {
        isEmploy = employ;
    }

    public Boolean getHasStore() {
        return hasStore;
    }

    public void setHasStore(Boolean hasStore) {
        this.hasStore = hasStore;
    }

    public Boolean getAllowPop() {
        return allowPop;
    }

    public void setAllowPop(Boolean allowPop) {
        this.allowPop = allowPop;
    }

    public Integer getPopTotalCount() {
        return popTotalCount;
    }

    public void setPopTotalCount(Integer popTotalCount) {
        this.popTotalCount = popTotalCount;
    }

    public Integer getPopUsableCount() {
        return popUsableCount;
    }

    public void setPopUsableCount(Integer popUsableCount) {
        this.popUsableCount = popUsableCount;
    }

    public Boolean getVerifying() {
        return isVerifying;
    }

    public void setVerifying(Boolean verifying) {
        isVerifying = verifying;
    }
}
