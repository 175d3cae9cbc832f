/*
 * Empty Serializable root of this package's value objects, with serialVersionUID fixed at 1.
 */
package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

public class BaseVo implements Serializable {

	private static final long serialVersionUID = 1L;
	
}
