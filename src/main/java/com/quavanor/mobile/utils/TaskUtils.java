package com.quavanor.mobile.utils;

/**
 * The older name of {@link com.quavanor.mobile.util.TaskUtils}; its static helpers are used through
 * this name too.
 */
public class TaskUtils extends com.quavanor.mobile.util.TaskUtils {
}
