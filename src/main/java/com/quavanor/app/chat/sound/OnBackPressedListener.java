/*
 * Callback with a single hook for an implementer to handle a back press.
 */
package com.quavanor.app.chat.sound;

public interface OnBackPressedListener{
    void onBackPressed();
}
