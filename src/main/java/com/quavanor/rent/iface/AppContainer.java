package com.quavanor.rent.iface;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Gives an activity the container its content is shown in (the container snackbars attach to).
 */
public interface AppContainer {
    ViewGroup bind(Activity activity);

    /** The window's content frame. */
    AppContainer DEFAULT = new AppContainer() {
        @Override
        public ViewGroup bind(Activity activity) {
            return (ViewGroup) activity.findViewById(android.R.id.content);
        }
    };
}
