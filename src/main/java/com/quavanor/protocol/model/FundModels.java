// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.protocol.model;

import java.io.Serializable;
import java.util.List;

public class FundModels {
    public static class FundData {
        public List<RebackItem> rebackList;
        public List<RebackItem> getRebackList() { return rebackList; }
        public FundDetail fundDetail;
        public FundDetail getFundDetail() { return fundDetail; }

        /** One payout order of the agent (资金详情): the amounts, the deal it is for, and its log. */
        public static class FundDetail implements Serializable {
            private static final long serialVersionUID = 1L;
            public double money;
            public double getMoney() { return money; }
            public double moneyBefore;
            public double getMoneyBefore() { return moneyBefore; }
            public String status;
            public String getStatus() { return status; }
            public String customerName;
            public String getCustomerName() { return customerName; }
            public String phone;
            public String getPhone() { return phone; }
            public String houseName;
            public String getHouseName() { return houseName; }
            public long orderId;
            public long getOrderId() { return orderId; }
            public String subscribeTime;
            public String getSubscribeTime() { return subscribeTime; }
            public String signTime;
            public String getSignTime() { return signTime; }
            public List<FundRecord> recordList;
            public List<FundRecord> getRecordList() { return recordList; }
        }

        /** One step of a payout's log, newest first. */
        public static class FundRecord implements Serializable {
            private static final long serialVersionUID = 1L;
            public String state;
            public String getState() { return state; }
            public String time;
            public String getTime() { return time; }
        }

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
