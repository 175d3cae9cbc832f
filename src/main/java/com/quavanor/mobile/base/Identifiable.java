package com.quavanor.mobile.base;

/** An item that list screens tell apart by its id (equal ids: the same item). */
public interface Identifiable {
    Long getId();
}
