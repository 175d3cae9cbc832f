// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.proto.model;

import java.io.Serializable;

public class FilterProto {
    public static class Filter {
        /** The search filter a screen last applied, kept by AppContext for the next screen. */
        public static class FilterState implements Serializable {
        }
    }
}
