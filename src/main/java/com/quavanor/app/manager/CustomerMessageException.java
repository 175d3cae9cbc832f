/*
 * Keeps its text in msg, not in the superclass, so getMessage() returns null; read it with
 * getReMsg().
 */
package com.quavanor.app.manager;

/**
 * 异常类:此类用于提示异常原因
 */
public class CustomerMessageException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private String msg;

	public CustomerMessageException(String message) {
		this.msg = message;
	}

	public String getReMsg() {
		return this.msg;
	}

}
