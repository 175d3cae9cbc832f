// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.api.proto;

public class ResponseProtos {
    /** The answer of the bonus calls: the data asked for, or the error. */
    public static class Response {
        public BonusProtos.BonusData bonusData;
        public BonusProtos.BonusData getBonusData() { return bonusData; }
        public ErrorInfo error;
        public ErrorInfo getError() { return error; }

        public static class ErrorInfo {
            public String code;
            public String getCode() { return code; }
            public String message;
            public String getMessage() { return message; }
        }
    }
}
