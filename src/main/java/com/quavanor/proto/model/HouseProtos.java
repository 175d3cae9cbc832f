// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.proto.model;

public class HouseProtos {
    public static class House {
        public static class Commission {
            public String name;
            public String getName() { return name; }
            public String beforeCommission;
            public String getBeforeCommission() { return beforeCommission; }
            public String afterCommission;
            public String getAfterCommission() { return afterCommission; }
            public String settleNode;
            public String getSettleNode() { return settleNode; }
            public double dealReward;
            public double getDealReward() { return dealReward; }
            public long startTime;
            public long getStartTime() { return startTime; }
            public long endTime;
            public long getEndTime() { return endTime; }
        }
    }
}
