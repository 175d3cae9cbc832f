package com.prinonia.mobile.esfagent.database;

import java.io.Serializable;

/**
 * The base of the module's data objects, so that they travel in intents and bundles.
 */
public class BaseVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
