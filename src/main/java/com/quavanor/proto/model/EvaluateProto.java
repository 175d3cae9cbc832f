// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.proto.model;

public class EvaluateProto {
    /** An evaluation of the broker who served an order: a flower (praise) or an egg (complaint), with the reason. */
    public static class Evaluate {
        public enum EvaluateType { FLOWER, EGG }

        public long brokerId;
        public String orderId;
        public EvaluateType type;
        public String reason;
    }
}
