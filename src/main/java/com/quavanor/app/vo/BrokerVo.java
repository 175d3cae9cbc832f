/*
 * Holds broker display data copied from response objects: a broker profile with gift counts and
 * prices, and single evaluation entries with flower and egg counts. Each nested type is filled
 * entirely by its one constructor.
 */
package com.quavanor.app.vo;

import com.quavanor.api.protocol.GalleryPageListener;
import com.quavanor.api.protocol.ShareApi2;

import java.io.Serializable;

public class BrokerVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 经纪人
     */
    public static class BrokerInfoVo {

        private static final long serialVersionUID = 1L;

        public String brokerUuid;
        public String brokerName;
        public String brokerMobile;
        public String brokerSlogan;
        public String brokerPortrait;
        public String brokerRegion;
        public int brokerEggs;
        public int brokerFlowers;
        public int eggPrice;
        public int flowerPrice;
        public int agentEggs;
        public int agentFlowers;

        /**
         * Copies all twelve profile fields from the share response broker; eggPrice is the price
         * of sending an egg in the broker's area.
         */
        public BrokerInfoVo(ShareApi2.Result.Broker broker) {
            super();
            this.brokerName = broker.getBrokerName();
            this.brokerMobile = broker.getBrokerMobile();
            this.brokerUuid = broker.getBrokerUuid();
            this.brokerPortrait = broker.getBrokerPortrait();
            this.brokerFlowers = broker.getBrokerFlowers();
            this.brokerEggs = broker.getBrokerEggs();
            this.brokerRegion = broker.getBrokerRegion();
            this.brokerSlogan = broker.getBrokerSlogan();
            this.agentEggs = broker.getAgentEggs();
            this.agentFlowers = broker.getAgentFlowers();
            this.flowerPrice = broker.getFlowerPrice();
            this.eggPrice = broker.getEggPrice();// 该地区送蛋价格
        }
    }

    /**
     * One evaluation left for a broker: flower and egg counts, the commenter's phone, content and
     * date.
     */
    public static class BrokerEvaluateItemVo {

        private static final long serialVersionUID = 1L;
        public int flowers;
        public int eggs;
        public String cellPhone;
        public String agentPort;
        public String content;
        public String date;

        /**
         * Copies all six fields from the gallery response entry.
         */
        public BrokerEvaluateItemVo(GalleryPageListener.Result.BrokerEvaluate result) {
            super();
            this.agentPort = result.getAgentPort();
            this.cellPhone = result.getCellPhone();
            this.content = result.getContent();
            this.date = result.getDate();
            this.flowers = result.getFlowers();
            this.eggs = result.getEggs();
        }
    }
}
