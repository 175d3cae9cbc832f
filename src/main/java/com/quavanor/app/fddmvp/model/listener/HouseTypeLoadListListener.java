/*
 * Callback contract with a start hook, a failure hook taking a code and message, and a success
 * hook receiving a list of entities.
 */
package com.quavanor.app.fddmvp.model.listener;

import java.util.List;

public interface HouseTypeLoadListListener<T> {
    void onStart();
    void onFailure(int error, String message);
    void onSuccess(List<T> entities);
}
