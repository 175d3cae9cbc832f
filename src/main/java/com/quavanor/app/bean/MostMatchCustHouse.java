/*
 * Candidate project matched to a customer, with name, logo, district, matched intent and a match
 * rate used for ordering.
 */
package com.quavanor.app.bean;

public class MostMatchCustHouse implements Comparable<MostMatchCustHouse> {

	private int projectId;
	private String houseName;
	private String houseLogo;
	private int matchRate;
	private String district;
	private String matchedIntent;

	public int getProjectId() {
		return projectId;
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}

	public String getHouseName() {
		return houseName;
	}

	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}

	public String getHouseLogo() {
		return houseLogo;
	}

	public void setHouseLogo(String houseLogo) {
		this.houseLogo = houseLogo;
	}

	public int getMatchRate() {
		return matchRate;
	}

	public void setMatchRate(int matchRate) {
		this.matchRate = matchRate;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getMatchedIntent() {
		return matchedIntent;
	}

	public void setMatchedIntent(String matchedIntent) {
		this.matchedIntent = matchedIntent;
	}

	/**
	 * hashCode and equals keep Object identity, so two instances with equal fields are still
	 * unequal, while compareTo may return 0 for them.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}

	/**
	 * Orders by matchRate ascending: 80 against 65 gives 1, so a plain sort puts the lowest rate
	 * first.
	 */
	@Override
	public int compareTo(MostMatchCustHouse another) {
		return this.getMatchRate() > another.getMatchRate() ? 1 : this.getMatchRate() < another.getMatchRate() ? -1 : 0;
	}

}
