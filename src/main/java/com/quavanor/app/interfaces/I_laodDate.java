package com.quavanor.app.interfaces;

/** Loads (again) the data of a screen, e.g. when the user taps "retry". */
public interface I_laodDate {
    void loadData();
}
