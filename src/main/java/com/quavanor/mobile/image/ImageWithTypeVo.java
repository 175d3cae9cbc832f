/*
 * Extends the image value with a public numeric type, a fit flag and a type name; getInstance is a
 * static factory that only calls the three-argument constructor.
 */
package com.quavanor.mobile.image;

/**
 * 带有图片类型信息的图片
 * 
 * 
 */
public class ImageWithTypeVo extends ImageVo {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Only the three-argument constructor replaces this 0; the other two leave it and typeName
	 * unset.
	 */
	public Integer type = 0; // 默认图片类型
	public boolean isFit = false;

	public String typeName; // 图片类型名称

	public ImageWithTypeVo(String uri) {
		super(uri);
	}

	public ImageWithTypeVo(String uri, String des) {
		super(uri, des);
	}

	public ImageWithTypeVo(String uri, int type, String typeName) {
		super(uri);
		this.type = type;
		this.typeName = typeName;
	}

	public static ImageWithTypeVo getInstance(String uri, int type, String typeName) {
		return new ImageWithTypeVo(uri, type, typeName);
	}
}
