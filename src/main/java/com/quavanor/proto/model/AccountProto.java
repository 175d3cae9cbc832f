// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.proto.model;

public class AccountProto {
    /** The answer of GET /agent/bonus/account. */
    public static class AccountResponse {
        public Result result;
        public Result getResult() { return result; }
    }
    public static class Result {
        public RewardProto.Account.AccountInfo accountInfo;
        public RewardProto.Account.AccountInfo getAccountInfo() { return accountInfo; }
    }
}
