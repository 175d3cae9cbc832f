package com.quavanor.mobile.model;

import java.io.Serializable;

/** Base of the models that the OrmLite helpers keep in tables; they are passed in intents too. */
public abstract class BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
