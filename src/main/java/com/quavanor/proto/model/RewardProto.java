// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.proto.model;

public class RewardProto {
    public static class Account {
        /** The agent's reward account (成交奖): money, withdraw card and password, verification. */
        public static class AccountInfo {
            public double total;
            public double getTotal() { return total; }
            public double available;
            public double getAvailable() { return available; }
            public double freeze;
            public double getFreeze() { return freeze; }
            public int unreadBonus;
            public int getUnreadBonus() { return unreadBonus; }
            public int withdrawCount;
            public int getWithdrawCount() { return withdrawCount; }
            public String bankName;
            public String getBankName() { return bankName; }
            public String cardNumber;
            public String getCardNumber() { return cardNumber; }
            public String cardHolder;
            public String getCardHolder() { return cardHolder; }
            public boolean isBindBank;
            public boolean isBindBank() { return isBindBank; }
            public int wrongNumber;
            public int getWrongNumber() { return wrongNumber; }
            public String cityName;
            public String getCityName() { return cityName; }
            public boolean isSetWithdrawPassword;
            public boolean isSetWithdrawPassword() { return isSetWithdrawPassword; }
            public int idVerifyStatus;
            public int getIdVerifyStatus() { return idVerifyStatus; }
            public String idVerifyRemark;
            public String getIdVerifyRemark() { return idVerifyRemark; }
        }
    }
}
