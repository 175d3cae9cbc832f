/*
 * One image attached to a property review article, linked back to it through articleId.
 */
package com.prinonia.agent.xf.entity.pojo.im;

import java.io.Serializable;

public class PropertyDialyImageEntity implements Serializable {

    public long articleId; // id
    public long attachId; //	楼盘点评附件id（图片id）
    public int attachSn; //	图片顺序，正序
    public String attachUrl; //	图片地址

}
