// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.api.proto;

import java.util.List;

public class BonusProtos {
    /** The withdraw screen's data (GET /agent/bonus/withdraw-account). */
    public static class BonusData {
        public WithdrawAccount account;
        public WithdrawAccount getAccount() { return account; }

        /** Where the money goes and what can be withdrawn now. */
        public static class WithdrawAccount {
            public double rebackMoney;
            public double getRebackMoney() { return rebackMoney; }
            public String bankAccount;
            public String getBankAccount() { return bankAccount; }
            public String accountName;
            public String getAccountName() { return accountName; }
            public String bankName;
            public String getBankName() { return bankName; }
            public List<WithdrawItem> items;
            public List<WithdrawItem> getItemsList() { return items; }
        }

        /** A deal's reward that can be withdrawn. */
        public static class WithdrawItem {
            public long id;
            public long getId() { return id; }
            public double money;
            public double getMoney() { return money; }
            public String customerName;
            public String getCustomerName() { return customerName; }
            public String projectName;
            public String getProjectName() { return projectName; }
        }
    }
}
