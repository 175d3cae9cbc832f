/*
 * Carries the integer id of an image, 0 when never set.
 */
package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

/**
 * 案场拍摄上传返回的数据
 */
public class AddUploadImageVo implements Serializable {

    public int imageId;
}
