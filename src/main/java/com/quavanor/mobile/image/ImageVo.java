/*
 * Serializable value holding an image URI and an optional description; the two-argument
 * constructor chains to the one-argument one, and both fields stay mutable through setters.
 */
package com.quavanor.mobile.image;

import java.io.Serializable;

/**
 * 
 * describe: 图片的对象
 * 
 * 
 */
public class ImageVo implements Serializable {

	/** 
	 * serialVersionUID
	 */ 
	private static final long serialVersionUID = 1L;

	private String uri;
	
	/**
	 * Stays null unless the two-argument constructor or setDescripe sets it.
	 */
	private String descripe;
	
	public ImageVo(String uri) {
		this.uri = uri;
	}
	
	public ImageVo(String uri,String des) {
		this(uri);
		this.descripe=des;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getDescripe() {
		return descripe;
	}

	public void setDescripe(String descripe) {
		this.descripe = descripe;
	}
	
}
