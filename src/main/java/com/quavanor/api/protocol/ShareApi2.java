// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.api.protocol;

public class ShareApi2 {
    public static class Result {
        public static class Broker {
            public String brokerName;
            public String getBrokerName() { return brokerName; }
            public String brokerMobile;
            public String getBrokerMobile() { return brokerMobile; }
            public String brokerUuid;
            public String getBrokerUuid() { return brokerUuid; }
            public String brokerPortrait;
            public String getBrokerPortrait() { return brokerPortrait; }
            public int brokerFlowers;
            public int getBrokerFlowers() { return brokerFlowers; }
            public int brokerEggs;
            public int getBrokerEggs() { return brokerEggs; }
            public String brokerRegion;
            public String getBrokerRegion() { return brokerRegion; }
            public String brokerSlogan;
            public String getBrokerSlogan() { return brokerSlogan; }
            public int agentEggs;
            public int getAgentEggs() { return agentEggs; }
            public int agentFlowers;
            public int getAgentFlowers() { return agentFlowers; }
            public int flowerPrice;
            public int getFlowerPrice() { return flowerPrice; }
            public int eggPrice;
            public int getEggPrice() { return eggPrice; }
        }
    }
}
