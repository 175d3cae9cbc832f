/*
 * Calls methods by name through reflection, logging any failure instead of throwing it.
 */
package com.quavanor.rent.utils;

import java.lang.reflect.Method;

public class Reflector {

	private Reflector(){}
	
	public static <T>void invokeMethodExceptionSafe(T target,String methodName){
		try {
			// Methods inherited from a superclass are not found.
			Method method = target.getClass().getDeclaredMethod(methodName);
			method.invoke(target);
		} catch (Exception e) {
			LogUtils.logException(e);
		}
	}

	public static <T>void invokeMethodExceptionSafe(T target,String methodName, TypedObject typedObject){
		try {
			// the argument value is always passed as an Integer
			Method method = target.getClass().getDeclaredMethod(methodName,typedObject.type);
			method.invoke(target, (Integer)typedObject.value);
		}catch (Exception e){
			LogUtils.logException(e);
		}
	}

	/**
	 * Pairs an argument with the parameter type used for lookup, e.g. value 5 with int.class finds
	 * a method taking an int.
	 */
	public static class TypedObject<T>{

		T value;
		Class type;

		public TypedObject(T value , Class<T> type) {

			this.value = value;
			this.type = type;

		}
	}
}
