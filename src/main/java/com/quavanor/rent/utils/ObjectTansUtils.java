/*
 * Converts objects and number strings: ConvertObj2Map passes a new map to MapLooper, which fills
 * it by reflection with each field's name and toString value; the parsers log failures through
 * LogUtils and return a fallback instead of throwing.
 */
package com.quavanor.rent.utils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

public class ObjectTansUtils {
	
	private ObjectTansUtils(){}
	/**
	 * 将对象中的字段信息 转换为一 map
	 * 	  会获得某个对象中的所有字段信息(包括private修饰的字段)
	 * @param object
	 * @return
	 */
	public static HashMap<String, String> ConvertObj2Map(Object object) {
		
		HashMap<String, String> data = new HashMap<String, String>();
		// A null object returns null, not an empty map.
		if (object == null) {
			return null;
		}
		// 获取f对象对应类中的所有属性域
		java.lang.reflect.Field[] fields = object.getClass().getDeclaredFields();
		MapLooper(object, data, fields);
		return data;
	}

	/**
	 * 循环赋值fields
	 * @param object
	 * @param fields
	 */
	private static  void MapLooper(Object object, HashMap<String, String> data, java.lang.reflect.Field[] fields) {
		try {
			for (int i = 0; i < fields.length; i++) {
				try {
					Field f = object.getClass().getDeclaredField(
							fields[i].getName());
					// 打开私有访问
					f.setAccessible(true);
					// 获取属性
					Object o = f.get(object);
					// Null values get no entry.
					if (o != null) {
						data.put(fields[i].getName(), o.toString());
					}
				} catch (NoSuchFieldException e) {
					LogUtils.logException(e);
				} catch (IllegalArgumentException e) {
					LogUtils.logException(e);
				} catch (IllegalAccessException e) {
					LogUtils.logException(e);
				}
			}
		} catch (SecurityException e) {
			LogUtils.logException(e);
		}
	}


	/**
	 * @param obj
	 * @return 向下取整后的值，解析失败时返回 -1
	 */
	public static long String2Long(String obj){
		long result = -1;
		try {
			// Floor rounds down: "12.7" gives 12, "-1.2" gives -2; null or unparsable text leaves
			// -1.
			double intermedate = Double.parseDouble(obj);
			result = (long)Math.floor(intermedate);
		} catch (Exception e) {LogUtils.logException(e);}
		return result;
	}
    public static float String2Float(String obj){
        float tempResult = 0.0f;
        try {
            // 四舍五入至整数值
            tempResult = Float.parseFloat(obj);
            // Halves round up: "2.5" gives 3.0, "-2.5" gives -2.0; a failed parse returns 0.0.
            tempResult = Math.round(tempResult);
        } catch (Exception e) {
            LogUtils.logException(e);
        }

        return tempResult;
    }
	public static String Long2String(long obj){
		BigDecimal bigDecimal = new BigDecimal(obj);
		// Reads the long as hundredths: 12345 gives "123.45", 5 gives "0.05".
		BigDecimal scale = bigDecimal.divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
		return scale.toString();
	}

}
