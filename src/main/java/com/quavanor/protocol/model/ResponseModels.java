// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.protocol.model;

public class ResponseModels {
    /** The answer of the fund calls (GET /agent/bonus/reback). */
    public static class Response {
        public FundModels.FundData data;
        public FundModels.FundData getData() { return data; }
    }
}
