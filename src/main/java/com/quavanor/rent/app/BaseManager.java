/*
 * Base for data managers. It keeps a Context and forwards delete, insert, query and update
 * straight to that context's ContentResolver, returning the resolver's results unchanged. It also
 * offers two logging helpers under one tag. Subclasses use the stored context directly.
 */
package com.quavanor.rent.app;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class BaseManager {
    protected Context context;
    private static final String TAG= "BaseManager";
    public BaseManager(Context context) {
        this.context=context;
    }

    protected void debug(String message){
        Log.d(TAG,"debug: "+message);
    }

    protected void error(String message){
        // Despite the name, this logs at debug level, with the prefix "error: " to tell it apart
        // from debug().
        Log.d(TAG,"error: "+message);
    }

    protected int delete(Uri uri, String selection, String[] selectionArgs) {
        return getContentResolver().delete(uri, selection,selectionArgs);
    }

    /**
     * Fetched from the stored context on every call, not cached.
     */
    protected ContentResolver getContentResolver() {
        return context.getContentResolver();
    }

    public Context getContext() {
        return context;
    }

    protected Uri insert(Uri uri, ContentValues contentValues) {
        return getContentResolver().insert(uri,contentValues);
    }

    protected Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder){
        return getContentResolver().query(uri,projection,selection,selectionArgs,sortOrder);
    }

    protected int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs){
        return getContentResolver().update(uri,contentValues,selection,selectionArgs);
    }
}
