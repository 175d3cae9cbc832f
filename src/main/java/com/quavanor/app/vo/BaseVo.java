package com.quavanor.app.vo;

import java.io.Serializable;

/**
 * Base of the app's value objects: serializable (they are cached and passed in intents) and
 * identified by getId(), which is null for objects without an id of their own.
 */
public class BaseVo implements Serializable {

    public Long getId() {
        return null;
    }
}
