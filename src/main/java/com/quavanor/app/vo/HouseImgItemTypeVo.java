/*
 * Maps one PhotoType to a sort rank and a display label; HouseImageVo uses both when it converts
 * image items.
 */
package com.quavanor.app.vo;

import com.quavanor.agent.protocol.HouseResponseProto.HouseResponse.PhotoType;

public class HouseImgItemTypeVo extends BaseVo {

    private static final long serialVersionUID = 1L;

    private PhotoType imgItemType;

    public static HouseImgItemTypeVo getInstance(PhotoType imgItemType) {
        HouseImgItemTypeVo vo = new HouseImgItemTypeVo();
        vo.imgItemType = imgItemType;
        return vo;
    }

    // Sort order of the photo type; unknown types sort after all known ones
    public int getImgItemType() {
        int imgItemTypeVo;
        // Ranks are XIAO_GUO 1, SHI_JING 2, PEI_TAO 3, GUI_HUA 4, YANG_BAN 5 and HU_XING 6, so
        // YANG_BAN sorts after GUI_HUA even though it is listed first. A null imgItemType makes
        // the switch throw NullPointerException.
        switch (imgItemType) {
            case YANG_BAN:
                imgItemTypeVo = 5;
                break;
            case XIAO_GUO:
                imgItemTypeVo = 1;
                break;
            case SHI_JING:
                imgItemTypeVo = 2;
                break;
            case PEI_TAO:
                imgItemTypeVo = 3;
                break;
            case GUI_HUA:
                imgItemTypeVo = 4;
                break;
            case HU_XING:
                imgItemTypeVo = 6;
                break;
            default:
                // The enum has at least the six constants above, so values().length + 1 is at
                // least 7 and lies past every fixed rank. With exactly seven constants it would be
                // 8.
                imgItemTypeVo = PhotoType.values().length + 1;
                break;
        }
        return imgItemTypeVo;
    }
    
    public String getImgItemTypeName(){
    	String typeName;
    	// Covers the same cases as getImgItemType. Any other type gets the catch-all label, and a
    	// null type throws here too.
    	switch (imgItemType) {
        case YANG_BAN:
        	typeName="样板间图";
            break;
        case XIAO_GUO:
        	typeName="效果图";
            break;
        case SHI_JING:
        	typeName="实景图";
            break;
        case PEI_TAO:
        	typeName="配套图";
            break;
        case GUI_HUA:
        	typeName="规划图";
            break;
        case HU_XING:
        	typeName="户型图";
            break;
        default:
        	typeName="其它图";
            break;
    	}
    	return typeName;
    }
}
