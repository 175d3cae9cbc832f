/*
 * Parses the quota string sent by the server into the static quatoMap, keyed by business code,
 * with string values. Each call clears the map, seeds TRADITION_BC with "0", then adds one entry
 * per item after removing spaces. Errors are logged, and entries added before the failure stay.
 */
package com.norvedex.membership;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.HashMap;

/**
 * 该类负责解析服务器下发的quato字符串
 *
 */
@SuppressLint("UseSparseArrays")
public class Quato {

	private static final String TAG = "Quato";
	
	public static final String CARDCARDTRANSFER = "6100000008";
	public static final String COMMONORDER_BV = "0000000004";
	public static final String CMB_TRANSFER_BC = "6100000009";
	public static final String TRADITION_BC = "0000000001";
	public static final String SUPER_TRANSFER_BC = "0000000008";
	public static final String TELEPHONE_RECHARGE_BC = "0000000006";
	public static final String CREDIT_CARD_PAY_BC = "0000000005";	
	public static final String TAXI_PAY_BC = "5000000012";
	public static final String TOBACCO_CONSUME_BC = "1300000008";
	public static final String RCB_TRANSFER_BC = "1500000009";
    public static final String ANHUIHOSIPTAL_ORDER = "3400000011";
    public static final String TELEPHONE_RECHARGE_NEW_BC = "0000000011";
    public static final String HELPFARMERSGETCASH_BC = "0000000013";
    public static final String NEIMENGTAXI_BC = "1500000012";
    public static final String JIANLITONG = "4100000009";
	
	public static HashMap<String,String> quatoMap = new HashMap<String, String>();
	
	public static void analysis(String quatoFromServer){
		quatoMap.clear();
		// This default stays unless the server string has its own TRADITION_BC item, which
		// overwrites it.
		quatoMap.put(TRADITION_BC, "0");
		
		try {
			// 各项以 "|" 或 "丨" 分隔，每项为 业务码_值
			String[] quatoStrings = quatoFromServer.replaceAll(" ", ""). split("\\||\\丨");
			for(String quatoString : quatoStrings){
				String[] quatoBack = quatoString.split("_|＿");
				// E.g. "0000000004_1|6100000008" yields 0000000004→"1" and 6100000008→"0"; text
				// after a second underscore is dropped.
				if(quatoBack.length<2){
					quatoMap.put(quatoBack[0], "0");
					System.out.println(quatoBack[0]+":0");
				}else{
					quatoMap.put(quatoBack[0], quatoBack[1]);
					System.out.println(quatoBack[0]+":"+quatoBack[1]);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "解析quato出错： "+e.toString());
		}
	}
}
