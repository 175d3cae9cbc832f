package com.zenbevio.utils;

/** The newer screens' name for com.zenbevio.util.ResourceUtil. */
public class ResourceUtil extends com.zenbevio.util.ResourceUtil {
}
