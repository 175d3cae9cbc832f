// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.proto.model;

public class ShareApi {
    public static class BannerProto {
        /** The banner the agent shared the app from (sent with POST /agent/share/submit). */
        public static class ShareBanner {
            public long id;
            public String url;
        }
    }
}
