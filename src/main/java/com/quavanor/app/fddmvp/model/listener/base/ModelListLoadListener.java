/*
 * Callback contract used by CreditModel and PosterCountModel, with start, list-success and failure
 * hooks.
 */
package com.quavanor.app.fddmvp.model.listener.base;

import java.util.List;

public interface ModelListLoadListener<T> {
    void onStart();
    void onSuccess(List<T> entities);
    void onFailure(int error, String message);
}
