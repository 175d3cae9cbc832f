/*
 * Plain request with a single posterThemeInfo string; it does not implement Serializable.
 */
package com.quavanor.app.fddmvp.request;

public class PosterFeedbackRequest {
    public String posterThemeInfo;
}
