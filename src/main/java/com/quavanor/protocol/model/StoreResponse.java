// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.protocol.model;

public class StoreResponse {
    public static class StoreData {
        public static class StoreStatusInfo {
            public boolean status;
            public boolean isStatus() { return status; }
            public String url;
            public String getUrl() { return url; }
            public int newStoreId;
            public int getNewStoreId() { return newStoreId; }
            public String newStoreName;
            public String getNewStoreName() { return newStoreName; }
        }
    }
}
