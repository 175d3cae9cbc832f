/*
 * Holds one tag group as a comma-joined name string plus a type label, and expands it into
 * TagEntity lists, optionally with selection states, after mapping the label to a numeric type.
 */
package com.quavanor.app.fddmvp.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class TagList implements Serializable {

	public String name;

	public String type;

	public TagList(String name, String type) {
		this.name = name;
		this.type = type;

	}

	public List<TagEntity> createTagEntity() {
		// Only the two literal labels map to 0 and 1, and any other label maps to 2; an empty or
		// null name is passed on as null instead of being split.
		int typeInt = type.equals("自我描述") ? 0 : type.equals("特色服务") ? 1 : 2;
		return TagEntity.buildNoSelectDataWithType(TextUtils.isEmpty(name) ? null : name.split(","),
				typeInt   );
	}

	public List<TagEntity> createTagEntityWithSelectStatus(String[] statuses) {
		int typeInt = type.equals("自我描述") ? 0 : type.equals("特色服务") ? 1 : 2;
		return TagEntity.buildNoSelectDataWithTypeAndSelectStatus(TextUtils.isEmpty(name) ? null : name.split(","),
				typeInt, statuses);
	}

}
