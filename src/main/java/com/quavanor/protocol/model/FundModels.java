// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.protocol.model;

import java.io.Serializable;
import java.util.List;

public class FundModels {
    public static class FundData {
        public List<RebackItem> rebackList;
        public List<RebackItem> getRebackList() { return rebackList; }

        /** A refund the agent owes because a deal's order changed: the reward paid, the reward now due, the difference. */
        public static class RebackItem implements Serializable {
            private static final long serialVersionUID = 1L;
            public String customerName;
            public String getCustomerName() { return customerName; }
            public String customerPhone;
            public String getCustomerPhone() { return customerPhone; }
            public long orderId;
            public long getOrderId() { return orderId; }
            public String houseName;
            public String getHouseName() { return houseName; }
            public String orderChange;
            public String getOrderChange() { return orderChange; }
            public double rawBalance;
            public double getRawBalance() { return rawBalance; }
            public double currentBalance;
            public double getCurrentBalance() { return currentBalance; }
            public double rebackMoney;
            public double getRebackMoney() { return rebackMoney; }
        }
    }
}
