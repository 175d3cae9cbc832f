/*
 * Carries the outcome of an image request: a file, a bitmap thumbnail, or both, as ImageHelper
 * builds them. The thumbnail is transient, so only the file survives serialization. getFilePath
 * and getFileUri need a non-null file.
 */
package com.quavanor.app.ui.widget;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.Serializable;

/**
 * 结果图片
 */
public class ImageResult implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 图片文件
	 */
	private File file;
	/**
	 * 缩略图
	 */
	private transient Bitmap thumbnail;

	public ImageResult(File file) {
		this.file = file;
	}

	public ImageResult(File file, Bitmap thumbnail) {
		this.file = file;
		this.thumbnail = thumbnail;
	}

	public File getFile() {
		return file;
	}

	public String getFilePath() {
		return file.getAbsolutePath();
	}

	public Bitmap getThumbnail() {
		return thumbnail;
	}

	public Uri getFileUri() {
		return Uri.fromFile(file);
	}

	@Override
	public String toString() {
		return "ImageResult [file=" + file + ", thumbnail=" + thumbnail + "]";
	}

}
