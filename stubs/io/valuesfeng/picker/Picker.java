// Stand-in for the io.valuesfeng.picker image picker (not served by any registry): only the members this
// project calls. It opens the system picker for images and reads back what was picked.
package io.valuesfeng.picker;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import io.valuesfeng.picker.engine.LoadEngine;

/** Builder for one pick: how many images, camera or not, then forResult starts the system picker. */
public final class Picker {
    private final Activity activity;
    private final Fragment fragment;
    private int count = 1;
    private boolean enableCamera;
    private LoadEngine engine;

    private Picker(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Picker from(Activity activity) {
        return new Picker(activity, null);
    }

    public static Picker from(Fragment fragment) {
        return new Picker(null, fragment);
    }

    public Picker count(int count) {
        this.count = count;
        return this;
    }

    public Picker enableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
        return this;
    }

    public Picker setEngine(LoadEngine engine) {
        this.engine = engine;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
