/*
 * Carries a local file path with width and height limits for one upload.
 */
package com.quavanor.app.fddmvp.bean;

public class UploadFileEntity {

	public int limitWidth;
	public int limitHeight;
	public String filePath;

}
