/*
 * Gson-mapped image record carrying an id, coordinates, a URI, a caption, a numeric type and
 * display flags. getImageTypeName turns the numeric type into a Chinese label for display. The
 * String constructors build a local entry from a file path and leave the id, coordinates and type
 * at zero.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class ImageVo extends BaseVo {

    @SerializedName("imageId")
    private long imageId;

    @SerializedName("lng")
    private double lng;

    @SerializedName("lat")
    private double lat;

    @SerializedName("uri")
    private String uri;

    @SerializedName("descripe")
    private String descripe;

    @SerializedName("imageType")
    private int imageType;

    /**
     * The Java name differs from the wire key: Gson reads and writes this flag under the JSON key
     * isCoverPic.
     */
    @SerializedName("isCoverPic")
    private boolean isIndexPage = false;

    /**
     * Has no annotation, so Gson uses the field name itself as the key, and because it is not
     * transient it is included when the object is serialized.
     */
    private boolean isNeedAddSuffix = false;

    @SerializedName("isBuyerDisplay")
    public int isBuyerDisplay;

    /**
     * Gson instantiates through this no-argument constructor, so the field initializers above also
     * apply to deserialized objects.
     */
    public ImageVo(){

    }

    public int getIsBuyerDisplay() {
        return isBuyerDisplay;
    }

    public void setIsBuyerDisplay(int isBuyerDisplay) {
        this.isBuyerDisplay = isBuyerDisplay;
    }

    public ImageVo(String filePath) {
        this.uri = filePath;
    }

    /**
     * Chains to the path constructor first, so uri is set before the caption.
     */
    public ImageVo(String filePath, String description) {
        this(filePath);
        this.descripe = description;
    }

    public boolean isNeedAddSuffix() {
        return isNeedAddSuffix;
    }

    public void setNeedAddSuffix(boolean isNeedAddSuffix) {
        this.isNeedAddSuffix = isNeedAddSuffix;
    }

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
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
     * Maps imageType through a switch to a label. There is no case for 12, so 12, negatives and
     * anything above 14 all return the default label; for example, imageType 12 gives the same
     * text as 99.
     */
    public String getImageTypeName() {
        String name;
        int type = imageType;

        switch (type) {
            case 0:
                name = "未分类";
                break;
            case 1:
                name = "户型图";
                break;
            case 2:
                name = "交通图";
                break;
            case 3:
                name = "外景图";
                break;
            case 4:
                name = "实景图";
                break;
            case 5:
                name = "效果图";
                break;
            case 6:
                name = "样板间";
                break;
            case 7:
                name = "厅";
                break;
            case 8:
                name = "客房";
                break;
            case 9:
                name = "卫生间";
                break;
            case 10:
                name = "厨房";
                break;
            case 11:
                name = "阳台";
                break;
            case 13:
                name = "全景";
                break;
            case 14:
                name = "小区";
                break;
            default:
                name = "其他";
        }
        return name;
    }

}
