/*
 * Serializable data holder for one app upgrade record: record id, app id, platform, integer code,
 * version name, a force-upgrade flag, upgrade URL and remark. String setters trim surrounding
 * whitespace and keep null as null. Numeric setters store values unchanged.
 */
package com.quavanor.rent.pop.commom;

import java.io.Serializable;

public class AppUpgrade implements Serializable {

	private static final long serialVersionUID = -4664925796489402877L;

	public long getAppUpgradeId() {
		return appUpgradeId;
	}

	public void setAppUpgradeId(long appUpgradeId) {
		this.appUpgradeId = appUpgradeId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId == null ? null : appId.trim();
	}

	public int getPlatform() {
		return platform;
	}

	public void setPlatform(int platform) {
		this.platform = platform;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName == null ? null : versionName.trim();
	}

	public Byte getForceUpgrade() {
		return forceUpgrade;
	}

	public void setForceUpgrade(Byte forceUpgrade) {
		this.forceUpgrade = forceUpgrade;
	}

	public String getUpgradeUrl() {
		return upgradeUrl;
	}

	public void setUpgradeUrl(String upgradeUrl) {
		this.upgradeUrl = upgradeUrl == null ? null : upgradeUrl.trim();
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark == null ? null : remark.trim();
	}

	private long appUpgradeId;
	private String appId;
	private int platform;
	private int code;
	private String versionName;
	/**
	 * Boxed Byte rather than byte, so this flag can be null when it was never set.
	 */
	private Byte forceUpgrade;
	private String upgradeUrl;
	private String remark;

}
