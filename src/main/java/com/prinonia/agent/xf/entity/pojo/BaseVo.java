/*
 * Empty serializable base for value objects, declaring only serialVersionUID 1L.
 */
package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

/**
*@Desc Vo基础对象
 */
public class BaseVo implements Serializable {

	private static final long serialVersionUID = 1L;

}
