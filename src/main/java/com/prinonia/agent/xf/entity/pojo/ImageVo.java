/*
 * Represents one image with id, URI, location, description, type code and display flags, mapped to
 * JSON keys through Gson's @SerializedName. Type codes are int constants that getImageTypeName
 * turns into display labels. parseZfImageVo copies a ZfHouseImageVo into this object, remapping
 * its type codes onto these constants and marking sort number 0 as the cover image.
 */
package com.prinonia.agent.xf.entity.pojo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ImageVo extends BaseVo {

    /**
     * A new code here also needs a case in getImageTypeName, or it is labelled 其他.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_LAYOUT = 1;// 户型图
    public static final int TYPE_TRANSPORT = 2;// 交通图
    public static final int TYPE_OUTDOOR = 3;// 外景图
    public static final int TYPE_REAL = 4;// 实景图
    public static final int TYPE_VIRTUAL = 5;// 效果图
    public static final int TYPE_EXAMPLE = 6;// 样板间

    /**
     * Room-level codes start at 7, after the project-level ones; parseZfImageVo maps rental room
     * codes onto this range.
     */
    public static final int TYPE_LIVINGROOM = 7;// 厅
    public static final int TYPE_BEDROOM = 8;// 卧室
    public static final int TYPE_WC = 9;// 卫生间
    public static final int TYPE_KITCHEN = 10;// 厨房
    public static final int TYPE_BALCONY = 11;// 阳台
    public static final int TYPE_OTHERS = 12;// 其他
    public static final int TYPE_REAL3D = 13;// 全景
    public static final int TYPE_CELL = 14;// 小区
    @SerializedName("imageId")
    private Long imageId;
    @SerializedName("uri")
    private String uri;
    @SerializedName("lng")
    private double lng;
    @SerializedName("lat")
    private double lat;
    /**
     * 是否是首页推荐图
     */
    @SerializedName("isCoverPic")
    private boolean isIndexPage = false;
    @SerializedName("descripe")
    private String descripe;
    /**
     * Holds one of the TYPE_ constants; a missing key leaves 0, which is TYPE_UNKNOWN.
     */
    @SerializedName("imageType")
    private int imageType;// 类型
    /**
     * Defaults to false and is not touched by parseZfImageVo.
     */
    private boolean isNeedAddSuffix = false;// 图片是否需要添加后缀
    /**
     * Public, so it can be set without the setter; both routes share this int.
     */
    @SerializedName("isBuyerDisplay")
    public int isBuyerDisplay;// 表示该图片是否展示到经纪人APP端(1：显示，0：不显示)
    @SerializedName("submitterName")
    private String submitterName; // 提交者名称

    /**
     * 任务报备查看 是否展示图片
     */
    public int getIsBuyerDisplay() {
        return isBuyerDisplay;
    }

    public void setIsBuyerDisplay(int isBuyerDisplay) {
        this.isBuyerDisplay = isBuyerDisplay;
    }

    public ImageVo() {

    }

    public ImageVo(String uri) {
        this.uri = uri;
    }

    public ImageVo(String uri, String descripe) {
        // Chains to the uri constructor so both constructors set uri the same way.
        this(uri);
        this.descripe = descripe;
    }

    public boolean isNeedAddSuffix() {
        return isNeedAddSuffix;
    }

    public void setNeedAddSuffix(boolean isNeedAddSuffix) {
        this.isNeedAddSuffix = isNeedAddSuffix;
    }

    /**
     * Boxed Long, null until set; parseZfImageVo assigns it only for positive ids.
     */
    public Long getImageId() {
        return imageId;
    }

    public void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Backed by the JSON key isCoverPic; false unless the payload or parseZfImageVo sets it.
     */
    public boolean isIndexPage() {
        return isIndexPage;
    }

    public void setIndexPage(boolean isIndexPage) {
        this.isIndexPage = isIndexPage;
    }

    public String getDescripe() {
        return descripe;
    }

    public void setDescripe(String descripe) {
        this.descripe = descripe;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    /**
     * TYPE_UNKNOWN gives 未分类, and any code outside 0 to 14 drops to the default branch and ends
     * with 其他, the same label as TYPE_OTHERS.
     */
    public String getImageTypeName() {
        switch (imageType) {
            case TYPE_LAYOUT:
                return "户型图";
            case TYPE_TRANSPORT:
                return "交通图";
            case TYPE_OUTDOOR:
                return "外景图";
            case TYPE_REAL:
                return "实景图";
            case TYPE_VIRTUAL:
                return "效果图";
            case TYPE_EXAMPLE:
                return "样板间";
            case TYPE_LIVINGROOM:
                return "厅";
            case TYPE_BEDROOM:
                return "客房";
            case TYPE_WC:
                return "卫生间";
            case TYPE_KITCHEN:
                return "厨房";
            case TYPE_BALCONY:
                return "阳台";
            case TYPE_OTHERS:
                return "其他";
            case TYPE_UNKNOWN:
                return "未分类";
            case TYPE_REAL3D:
                return "全景";
            case TYPE_CELL:
                return "小区";
            default:
                break;

        }
        return "其他";
    }

    public String getSubmitterName() {
        return submitterName;
    }

    public void setSubmitterName(String submitterName) {
        this.submitterName = submitterName;
    }

    /**
     * 将租房图片对象转换为本应用的图片对象
     */
    public void parseZfImageVo(ZfHouseImageVo zfImageVo) {
        // Fills this object in place; each field is copied only when the source has a usable
        // value, so earlier values survive otherwise, and lng, lat, submitterName, isBuyerDisplay
        // and isNeedAddSuffix are never touched.
        if (!TextUtils.isEmpty(zfImageVo.getDescription())) {
            setDescripe(zfImageVo.getDescription());
        }

        // Only ids above 0 replace imageId; 0 or a negative id leaves the current value.
        if (zfImageVo.getImageId() > 0) {
            setImageId(zfImageVo.getImageId());
        }

        if (zfImageVo.getImageType() != null) {// 需要做一下类型的转换
            // Rental codes differ from local ones: for example rental 2 becomes TYPE_LIVINGROOM
            // (7) and rental 7 becomes TYPE_OTHERS (12).
            switch (zfImageVo.getImageType()) {
                case 0:// 未分类
                    setImageType(TYPE_UNKNOWN);
                    break;
                case 1:// 户型图
                    setImageType(TYPE_LAYOUT);
                    break;
                case 2:// 厅
                    setImageType(TYPE_LIVINGROOM);
                    break;
                case 3:// 卧室
                    setImageType(TYPE_BEDROOM);
                    break;
                case 4:// 卫生间
                    setImageType(TYPE_WC);
                    break;
                case 5:// 厨房
                    setImageType(TYPE_KITCHEN);
                    break;
                case 6:// 阳台
                    setImageType(TYPE_BALCONY);
                    break;
                case 7:// 其他
                    setImageType(TYPE_OTHERS);
                    break;
                // Rental codes above 7 are copied unchanged, so a rental 9 is read here as
                // TYPE_WC.
                default:
                    setImageType(zfImageVo.getImageType());
                    break;
            }
        }

        if (!TextUtils.isEmpty(zfImageVo.getUrl())) {
            setUri(zfImageVo.getUrl());
        }

        // Sort number 0 marks the cover image; both branches write isIndexPage, so an earlier true
        // is cleared whenever the sort number is not 0.
        if (zfImageVo.getSortNum().intValue() == 0) {
            setIndexPage(true);
        } else {
            setIndexPage(false);
        }

    }

}
