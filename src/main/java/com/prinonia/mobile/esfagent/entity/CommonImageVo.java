/*
 * Gives house images from two source types one shape: an id, a URL, a description, a title and an
 * owner flag. Two parseEntity overloads convert single items, and parseImageVos and
 * parseZfImageVos convert whole lists, dropping null elements. Unlike its sibling classes it
 * carries no Gson annotations.
 */
package com.prinonia.mobile.esfagent.entity;

import com.prinonia.agent.xf.entity.pojo.ZfHouseImageVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源图片-通用
 */
public class CommonImageVo extends BaseVo {

    /**
     * Starts as false, but setOwner accepts a null Boolean, which replaces that default.
     */
    private Boolean isOwner = false;

    public Boolean getOwner() {
        return isOwner;
    }

    public void setOwner(Boolean owner) {
        isOwner = owner;
    }

    /**
     * 图片id
     */
    Long imageId;
    /**
     * 图片URL
     */
    String url;
    /**
     * 图片描述
     */
    String description;
    /**
     * 图片描述标题,室内图/外观图等等
     */
    String descriptionTitle;

    public Long getImageId() {
        return imageId;
    }

    public void setImageId(Long imageId) {
        this.imageId = imageId;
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

    public String getDescriptionTitle() {
        return descriptionTitle;
    }

    public void setDescriptionTitle(String descriptionTitle) {
        this.descriptionTitle = descriptionTitle;
    }

    /**
     * Throws NullPointerException for a null estateImage. parseImageVos filters nulls out before
     * calling it.
     */
    public static CommonImageVo parseEntity(HouseDetailVo.EstateImageDto estateImage) {
        CommonImageVo commonImageVo = new CommonImageVo();
        commonImageVo.setDescription(estateImage.getImageDesc()); // 描述
        // The title comes from passing the image's own type back into getImageTypeName on the same
        // object.
        commonImageVo.setDescriptionTitle(estateImage.getImageTypeName(estateImage.getImageType())); // 标题
        commonImageVo.setImageId(estateImage.getImageId());
        commonImageVo.setUrl(estateImage.getImageUrl());
        commonImageVo.setOwner(estateImage.getOwner());
        return commonImageVo;
    }

    /**
     * The rental-image overload sets neither imageId nor the owner flag, so imageId stays null and
     * the owner flag stays false.
     */
    public static CommonImageVo parseEntity(ZfHouseImageVo zfHouseImageVo) {
        CommonImageVo commonImageVo = new CommonImageVo();
        commonImageVo.setDescription(zfHouseImageVo.getDescription());
        commonImageVo.setDescriptionTitle(zfHouseImageVo.getImageTypeString());
        commonImageVo.setUrl(zfHouseImageVo.getUrl());
        return commonImageVo;
    }

    /**
     * A null list gives an empty ArrayList rather than null, so callers can iterate without a
     * check. For example, the list [a, null, b] yields two converted items.
     */
    public static ArrayList<CommonImageVo> parseImageVos(List<HouseDetailVo.EstateImageDto> estateImageDtos) {
        ArrayList<CommonImageVo> target = new ArrayList<>();
        if (estateImageDtos != null) {
            for (HouseDetailVo.EstateImageDto estateImage : estateImageDtos) {
                if (estateImage != null) {
                    target.add(CommonImageVo.parseEntity(estateImage));
                }
            }
        }
        return target;
    }

    /**
     * Works like parseImageVos for rental images: a null list gives an empty result and null
     * elements are dropped.
     */
    public static ArrayList<CommonImageVo> parseZfImageVos(List<ZfHouseImageVo> imageVos) {
        ArrayList<CommonImageVo> target = new ArrayList<>();
        if (imageVos != null) {
            for (ZfHouseImageVo imageVo : imageVos) {
                if (imageVo != null) {
                    target.add(CommonImageVo.parseEntity(imageVo));
                }
            }
        }
        return target;
    }
}
