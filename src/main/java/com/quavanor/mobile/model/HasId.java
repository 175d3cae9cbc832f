package com.quavanor.mobile.model;

/** A model that carries its server id. */
public interface HasId {
    Long getId();
}
