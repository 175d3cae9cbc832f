package com.quavanor.media.model;

import android.os.Parcel;

/**
 * Fields shared by every picked media; subclasses write their own fields to a Parcel after these.
 */
public abstract class BaseMedia {

    public String id;
    public String path;
    public String size;

    public BaseMedia() {
    }

    public BaseMedia(String id, String path) {
        this.id = id;
        this.path = path;
    }

    protected BaseMedia(Parcel in) {
        id = in.readString();
        path = in.readString();
        size = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(path);
        dest.writeString(size);
    }
}
