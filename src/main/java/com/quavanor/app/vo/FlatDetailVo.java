package com.quavanor.app.vo;

import java.util.List;

public class FlatDetailVo extends BaseVo {

    public int flatId;//房间ID，通过此ID调用价格接口
    public String flatName;//房间号
    public String flatType;//户型大小
    public double flatArea;//面积
    public String flatFace;//朝向
    public String flatCoupon;//优惠
    public String flatDecoration;//装修
    public int recentSales; //近期成交
    public List<String> tagList;//标签列表
    /**
     * Prices and areas are double, while counts are int.
     */
    public double flatPrice;// 房间基价
    public int saleCount; //在售房间数
    public List<String> imgList;//图片列表
    public ShareContentVo share;//分享
    public String recommendedReason; //推荐理由
    /**
     * Starts false. The lists and share start null, not empty.
     */
    public boolean isAddToWestore = false;

    public List<FlatVo> flatList;//同户型推荐
    public List<MarketControlDetailVo> marketControlList;//团购均价列表
    /**
     * 更多的同类户型
     */
    public static class FlatVo extends BaseVo {
        /**
         * The nested classes also declare no serialVersionUID.
         */
        public int flatId;//房间ID
        public String flatName;//房间号
        public String flatType;//户型大小
        public double flatArea;//面积
        public List<String> tagList;//标签列表
        public double flatPrice;// 房间基价
        public String cover;
    }

    /**
     * 团购均价列表
     */
    public static class MarketControlDetailVo extends BaseVo {
        public String unitName; //单元名称
        public String roomName; //房间名称
        public double houseArea; //面积
        public double groupPrice;//团购均价
        public double discountPrice; //优惠价格
        public double diPrice;//底价
    }
}
