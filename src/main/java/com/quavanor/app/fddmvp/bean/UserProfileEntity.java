/*
 * Serializable agent profile whose completeness check combines its own fields with the agent level
 * and mobile state read from UserSpManager at call time. isEmptyUserInfo returns true as soon as
 * any one of four checks fails, so a single missing item marks the whole profile incomplete.
 */
package com.quavanor.app.fddmvp.bean;

import android.text.TextUtils;

import com.quavanor.app.AppContext;
import com.quavanor.app.manager.UserSpManager;

import java.io.Serializable;

public class UserProfileEntity implements Serializable {
	/**
	 * Fixed so that previously serialized instances still deserialize; changing it makes them
	 * unreadable.
	 */
	public static final long serialVersionUID = 525554826486290259L;

	public String agentName;
	public String agentMobile;
	public int agentGender;
	public String dateOfBirth;
	public int hometownCityId;
	public long storeId;
	public String storeName;
	public String hometownCityName;
	public IdCardEntity idCardDto;
	public String personalDeclaration;

	public String[] tagList;
	public String careerTime;

	public VillageInfoEntity[] villageList;

	public int agentId;

	public TagList[] allTagList;

	public boolean isEmptyUserInfo() {
		// 基本信息未填完整、标签或服务区域为空时视为资料不完整
		return hasFilledBasicInfo() || hasNoTags() || hasNoVillages()
				|| UserSpManager.getInstance(AppContext.getContext()).getMobileState() <= 0;
	}

	private boolean hasFilledBasicInfo() {
		// 任一基本信息为空时返回true
		return TextUtils.isEmpty(agentName) || TextUtils.isEmpty(dateOfBirth)
				|| TextUtils.isEmpty(hometownCityName)
				|| TextUtils.isEmpty(personalDeclaration)
				|| TextUtils.isEmpty(careerTime);
	}

	private boolean hasNoTags() {
		return tagList == null || tagList.length == 0;
	}

	private boolean hasNoVillages() {
		// Agents below level 2 never fail this check, whatever villageList holds.
		return UserSpManager.getInstance(AppContext.getContext()).getAgentLevel() >= 2 && (villageList == null || villageList.length == 0);
	}

}
