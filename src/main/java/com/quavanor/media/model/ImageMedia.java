/*
 * Parcelable image record built from a File, a path, or full MediaStore-style columns, with its
 * identity based on its file path. Equality and hashing use only the path, so lists and sets treat
 * two records of one file as the same image. insertToMediaStore registers the image in the
 * external MediaStore on a background executor.
 */
package com.quavanor.media.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.quavanor.media.util.FddMediaExecutor;

import java.io.File;

public class ImageMedia extends BaseMedia implements Parcelable {

    public String thumbnailPath;
    public String miniType;
    public int width, height;

    public boolean isSelected;

    /**
     * Uses the current millisecond time as id and the file length, as a decimal string, as size,
     * and starts selected; File.length gives 0 for a missing file.
     */
    public ImageMedia(File file) {
        id = String.valueOf(System.currentTimeMillis());
        path = file.getAbsolutePath();
        size = String.valueOf(file.length());
        isSelected = true;
    }

    /**
     * Also derives the id from the current millisecond time.
     */
    public ImageMedia(String path) {
        this(String.valueOf(System.currentTimeMillis()), path);
    }

    public ImageMedia(String id, String path) {
        super(id, path);
    }

    public ImageMedia(String id, String path, String thumbnailPath, String size, String miniType, int width, int height) {
        super(id, path);
        this.thumbnailPath = thumbnailPath;
        this.size = size;
        this.miniType = miniType;
        this.width = width;
        this.height = height;
    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }

    /**
     * Two records with an empty path are never equal, not even to each other; only the same
     * instance is. The hash stays consistent, because equal records share a path and so a hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        ImageMedia that = (ImageMedia) o;

        return !(TextUtils.isEmpty(path) || TextUtils.isEmpty(that.path)) && path.equals(that.path);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, after the base fields; changing
     * either order corrupts the unparceled values. The selection flag travels as one byte, where
     * nonzero means true.
     */
    protected ImageMedia(Parcel in) {
        super(in);
        thumbnailPath = in.readString();
        miniType = in.readString();
        width = in.readInt();
        height = in.readInt();
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(thumbnailPath);
        dest.writeString(miniType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImageMedia> CREATOR = new Parcelable.Creator<ImageMedia>() {
        @Override
        public ImageMedia createFromParcel(Parcel in) {
            return new ImageMedia(in);
        }

        @Override
        public ImageMedia[] newArray(int size) {
            return new ImageMedia[size];
        }
    };

    @Override
    public String toString() {
        return "ImageMedia{" +
                "id='" + id + '\'' +
                ", path='" + path + '\'' +
                ", thumbnailPath='" + thumbnailPath + '\'' +
                ", size='" + size + '\'' +
                ", miniType='" + miniType + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    /**
     * The insert runs later on the executor and reads id and path at that time, not at call time.
     * It is skipped if cr is null or id is empty, and it always records the MIME type as
     * image/jpeg, with the id as title.
     */
    public void insertToMediaStore(final ContentResolver cr) {
        FddMediaExecutor.getInstance().runTask(new Runnable() {
            @Override
            public void run() {
                if (cr != null && !TextUtils.isEmpty(id)) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.ImageColumns.TITLE, id);
                    values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.Images.ImageColumns.DATA, path);
                    cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            }
        });
    }
}
