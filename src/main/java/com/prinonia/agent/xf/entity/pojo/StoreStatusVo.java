package com.prinonia.agent.xf.entity.pojo;

/**
 * 门店入职相关Vo
 *
 */
public class StoreStatusVo extends BaseVo {
	/**
	 * Fixed serial version keeps serialized instances compatible while the fields stay unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 门店状态，true表示正常，false表示非正常状态，即被冻结,离职或者未申请入职
	 */
	public boolean storeStatus;
	/**
	 * 当前绑定门店Id
	 */
	public int storeId;
	/**
	 * 当前绑定门店名称
	 */
	public String storeName;
	
	/**
	 * 入职审核状态
	 */
	public int verifyStatus;

	public String card;
	
	public String reason;
	
	/**
	 * 审核中门店Id
	 */
	public int newStoreId;
	
	/**
	 * 审核中门店名称
	 */
	public String newStoreName;
}
