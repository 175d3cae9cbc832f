// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.api.protocol;

public class AreaResponse {
    public static class Result {
        public static class Area {
            public String name;
            public String getName() { return name; }
            public long id;
            public long getId() { return id; }
            public int houseCount;
            public int getHouseCount() { return houseCount; }
        }
    }
}
