package com.quavanor.app.interfaces;

/** The load state shown over a screen: loading, failed (tap to retry) or the content itself. */
public interface I_baseUi {
    void showLoading();

    void showLoading(String text);

    void showContent();

    void showSuccess();

    void showError();

    void showFail();
}
