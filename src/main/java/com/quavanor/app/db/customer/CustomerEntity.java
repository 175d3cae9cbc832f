/*
 * Plain mutable holder for one customer record. Every field is read and written only through its
 * matching getter and setter, with no checks or conversions.
 */
package com.quavanor.app.db.customer;

public class CustomerEntity {

    private int id;
    private String name;
    private String level;
    private String mobile;
    private int gender;
    private String preLetters;
    /**
     * Apart from sort and tag, each field has a like-named column in the xf_customer_manager table
     * built by DBHelper. sort and tag have none there.
     */
    private int sort;
    private int type;
    private String tag;
    
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPreLetters() {
        return preLetters;
    }

    public void setPreLetters(String preLetters) {
        this.preLetters = preLetters;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}


    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
