/*
 * Groups two serializable data holders under an outer class with no fields of its own. FlatVo
 * describes a listed flat by cover, name, type, area, district, price, sales counts and a coupon
 * string. Profile holds view, record and call counts and a ShareContentVo.
 */
package com.quavanor.app.vo;

import java.io.Serializable;

public class WeStoreVo implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public static class FlatVo implements Serializable {
		private static final long serialVersionUID = 1L;

		public int flatId;
		public String cover;              //封面图
		public String flatName;           //楼盘名称
		public String flatType; 		  //楼盘房型
		public double flatArea;		  //楼盘建筑面积
		public String district;            //区县
		public String houseName;
		public double flatPrice;
		public int recentSales;    //	最近销售
		public int marketControls;
		public int saleCount;
		/**
		 *   房优券
		 */
		public String flatCoupon;

	}
	
	public static class Profile implements Serializable{
		private static final long serialVersionUID = 1L;

		public int viewNum;
		public int recordNum;   // 带录数
		public int callNum;		// 呼叫次数
		public ShareContentVo shareVo;

	}

}
