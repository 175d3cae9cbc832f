/*
 * Turns a server HouseImages message into ImageWithTypeVo entries ordered by photo type. Each item
 * is converted with convertTo, which takes the sort rank and label from HouseImgItemTypeVo, and
 * the results are then sorted by rank.
 */
package com.quavanor.app.vo;

import com.quavanor.agent.protocol.HouseResponseProto.HouseResponse.HouseImages;
import com.quavanor.agent.protocol.HouseResponseProto.HouseResponse.ImageItem;
import com.quavanor.mobile.image.ImageWithTypeVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HouseImageVo extends BaseVo{

    private static final long serialVersionUID = 1L;

    protected HouseImages house;

    public static HouseImageVo getInstance(HouseImages house) {
        HouseImageVo vo = new HouseImageVo();
        vo.house = house;
        return vo;
    }

    public List<ImageItem> getImgItemsList() {
        List<ImageItem> imgItemsList;
        // Any exception while reading the items, a null house included, yields an empty list
        // instead.
        try {
            imgItemsList = house.getItems();
        } catch (Exception e) {
            e.printStackTrace();
            imgItemsList = new ArrayList<ImageItem>();
        }
       
        return imgItemsList;
    }

    public ArrayList<ImageWithTypeVo> getListImageWithTypeVo() {
        ArrayList<ImageWithTypeVo> listImageWithTypeVo = new ArrayList<ImageWithTypeVo>();
        for (ImageItem imageItem : getImgItemsList()) {
            // An item whose conversion throws is printed and skipped, so the result can be shorter
            // than the item list.
            try {
                ImageWithTypeVo vo = convertTo(imageItem);
                listImageWithTypeVo.add(vo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Collections.sort is stable, so images of the same type keep the server's order. For
        // example, ranks 2,1,2 become 1,2,2, with the two rank-2 images in their original order.
        Collections.sort(listImageWithTypeVo, new ComparatorImageWithTypeVo());
        return listImageWithTypeVo;
    }

    protected ImageWithTypeVo convertTo(ImageItem item) {
        ImageWithTypeVo vo = new ImageWithTypeVo(item.getImageUrl());
        HouseImgItemTypeVo imgItemTypeVo = HouseImgItemTypeVo.getInstance(item.getItemType());
        vo.type = imgItemTypeVo.getImgItemType();
        vo.typeName = imgItemTypeVo.getImgItemTypeName();
        return vo;
    }

    private class ComparatorImageWithTypeVo implements Comparator<ImageWithTypeVo> {

        @Override
        public int compare(ImageWithTypeVo vo1, ImageWithTypeVo vo2) {
            // Ranks are small positive ints, so the subtraction cannot overflow and yields
            // ascending order.
            return vo1.type - vo2.type;
        }
    }

}
