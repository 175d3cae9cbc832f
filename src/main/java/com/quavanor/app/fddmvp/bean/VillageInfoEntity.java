/*
 * Serializable record of one village with its city, block and section ids and names; the
 * one-argument constructor sets only the name.
 */
package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;

public class VillageInfoEntity implements Serializable {
	public int villageId;
	public String villageName;
	public int cityId;
	public String cityName;
	public int blockId;
	public String blockName;
	public int sectionId;
	public String sectionName;

	public VillageInfoEntity() {
	}

	public VillageInfoEntity(String villageName) {
		this.villageName = villageName;
	}

}
