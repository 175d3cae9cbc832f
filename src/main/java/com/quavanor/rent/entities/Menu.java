/*
 * Menu tree node whose parent id and level can be derived lazily from a dash-separated id and then
 * cached. Setters return this for chaining.
 */
package com.quavanor.rent.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单实体
 *
 */
public class Menu {
	private String id;
	/**
	 * The value -1 means unresolved; getPId replaces it on its first call.
	 */
	private String pId = "-1";//父节点ID
	private String name;
	private int depth; 			// 菜单层级
	private List<Menu> submenus;//子菜单集合
	private int type = -1;      //节点类型:1,2....
	private boolean multiple = false;//是否多选控件
	private String key = "";		//值索引
	private String value = "";	//值

	boolean isMenu; //是否为菜单
	private String parentName ="";
	private Object tag = null;

	public String getId() {
		return id;
	}

	public Menu setId(String id) {
		this.id = id;
		return this;
	}

	/**
	 * Derives the parent by dropping the last dash segment of id, so "1-2-3" gives "1-2" and an id
	 * with no dash gives "0". id must be non-null while pId is still "-1".
	 */
	public String getPId() {
		if(pId.equalsIgnoreCase("-1")){
			String parentName = "";
			// split drops trailing empty strings, so "1-2-" splits into two parts and yields
			// parent "1".
			String[] parentNameList = id.split("-");
			if(parentNameList.length>1){
				// 去掉最后一段，其余各段用 "-" 连接
				for(int j = 0;j<parentNameList.length-1;j++){
					parentName +=parentNameList[j];
					if(j!=(parentNameList.length-2)){
						parentName +="-";
					}
				}
				pId = parentName;
			}else{
				pId = "0";
			}
		}
		return pId;
	}

	public Menu setPId(String pId) {
		this.pId = pId;
		return this;
	}

	public String getName() {
		return name;
	}

	public Menu setName(String name) {
		this.name = name;
		return this;
	}

	/**
	 * Compares getType(), so an unresolved type is first derived from id, which must be set.
	 */
	public boolean isMenu() {
		// For example, id "1-2" with depth 3 gives type 1, which is true; with depth 1 it is
		// false.
		return getType() < depth;
	}

	public int getDepth() {
		return depth;
	}

	public Menu setDepth(int depth) {
		this.depth = depth;
		return this;
	}

	public boolean isMultiple() {
		return multiple;
	}

	public Menu setIsMultiple(boolean multiple) {
		this.multiple = multiple;
		return this;
	}

	/**
	 * Creates the list on first access, so this never returns null and callers can add to it
	 * directly.
	 */
	public List<Menu> getSubmenus() {
		if (submenus == null)
			submenus = new ArrayList<>();
		return submenus;
	}

	public Menu setSubmenus(List<Menu> submenus) {
		this.submenus = submenus;
		return this;
	}

	/**
	 * Number of split parts minus one: "1-2-3" gives 2 and "5" gives 0. It is computed once and
	 * then kept until setType.
	 */
	public int getType() {
		if(type == -1){
			type = id.split("-").length-1;
		}
		return type;
	}

	public Menu setType(int type) {
		this.type = type;
		return this;
	}

	public String getKey() {
		return key;
	}

	public Menu setKey(String key) {
		this.key = key;
		return this;
	}

	public String getValue() {
		return value;
	}

	public Menu setValue(String value) {
		this.value = value;
		return this;
	}

	public String getParentName() {
		return parentName;
	}

	public Menu setParentName(String parentName) {
		this.parentName = parentName;
		return this;
	}

	/**
	 * True for value "-1" or "0" or any value beginning with "999999"; value must not be null.
	 */
	public boolean isUnLimited() {
        return "-1".equals(value) || "0".equals(value) || value.startsWith("999999");
    }

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}
}
