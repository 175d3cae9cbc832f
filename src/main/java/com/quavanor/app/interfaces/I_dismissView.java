package com.quavanor.app.interfaces;

/** Told when a dialog-like view has been closed. */
public interface I_dismissView {
    void onDismiss();
}
