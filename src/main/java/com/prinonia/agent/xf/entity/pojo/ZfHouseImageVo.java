package com.prinonia.agent.xf.entity.pojo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 租房楼盘图片，类型定义与购房不一致
 *
 */
public class ZfHouseImageVo extends BaseVo{
	/** 未知 */
	public static final int TYPE_UNKNOWN = 0;
	/** 户型图 */
	public static final int TYPE_LAYOUT = 1;
	/**
	 * These codes differ from the purchase image types; parseImageVo maps ImageVo types into them.
	 */
	public static final int TYPE_OUTDOOR = 3;
	public static final int TYPE_REAL = 4;

	public static final int TYPE_VIRTUAL = 5;

	public static final int TYPE_TRANSPORT = 2;
	public static final int TYPE_EXAMPLE = 6;

	public static final int TYPE_LIVINGROOM = 7;
	public static final int TYPE_BEDROOM = 8;
	public static final int TYPE_WC = 9;
	public static final int TYPE_KITCHEN = 10;
	public static final int TYPE_BALCONY = 11;
	public static final int TYPE_OTHERS = 12;
	public static final int TYPE_REAL3D = 13;
	public static final int TYPE_CELL = 14;

	/**
	 * imageId
	 */
	@SerializedName("imageId")
	private Long imageId;
	
	/**
	 * 图片类型
	 */
	@SerializedName("imageType")
	private Integer imageType;
	/**
	 * url
	 */
	@SerializedName("url")
	private String url;
	
	/**
	 * 描述
	 */
	@SerializedName("description")
	private String description;

	@SerializedName("sortNum")
	private Integer sortNum;

	@SerializedName("status")
	private Integer status;

	public Long getImageId() {
		return imageId;
	}

	public void setImageId(Long imageId) {
		this.imageId = imageId;
	}

	public Integer getImageType() {
		return imageType;
	}

	public void setImageType(Integer imageType) {
		this.imageType = imageType;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getSortNum() {
		return sortNum;
	}

	public void setSortNum(Integer sortNum) {
		this.sortNum = sortNum;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * 解析ImageVo
	 * @param imageVo
	 */
	public void parseImageVo(ImageVo imageVo){
		if(!TextUtils.isEmpty(imageVo.getDescripe())){
			setDescription(imageVo.getDescripe());
		}
		if(imageVo.getImageId() != null && imageVo.getImageId().longValue() > 0){
			setImageId(imageVo.getImageId());
		}
		// A non-positive source type leaves imageType unchanged. Source 2 to 6, 13 and 14 leave it
		// unchanged too; 7 to 11 map to 2 to 6, e.g. 9 becomes 4; anything else becomes 7.
		if(imageVo.getImageType() > 0){
			// ImageVo的类型映射为租房图片类型，部分类型不设置
			switch (imageVo.getImageType()){
				case 0:
					setImageType(0);
					break;
				case 1:
					setImageType(1);
					break;
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 13:
				case 14:
					break;
				case 7:
					setImageType(2);
					break;
				case 8:
					setImageType(3);
					break;
				case 9:
					setImageType(4);
					break;
				case 10:
					setImageType(5);
					break;
				case 11:
					setImageType(6);
					break;
				default:
					setImageType(7);
					break;
			}
		}
		if(!TextUtils.isEmpty(imageVo.getUri())){
			setUrl(imageVo.getUri());
		}
		// Index-page images get sort number 0 and all others 999, so ascending order puts
		// index-page images first.
		if (imageVo.isIndexPage()) {//是否首页显示
			setSortNum(0);
		} else {
			setSortNum(999);
		}
	}

	/**
	 * Requires imageType to be set, since a null Integer throws on unboxing. Codes 0 to 6 have
	 * labels; any other code reads as other.
	 */
	public String getImageTypeString() {
		switch (imageType) {
			case TYPE_UNKNOWN:
				return "未分类";
			case TYPE_LAYOUT:
				return "户型图";
			case TYPE_TRANSPORT:
				return "客 厅";
			case TYPE_OUTDOOR:
				return "卧 室";
			case TYPE_REAL:
				return "卫生间";
			case TYPE_VIRTUAL:
				return "厨 房";
			case TYPE_EXAMPLE:
				return "阳 台";
			default:
				return "其 他";
		}
	}

}
