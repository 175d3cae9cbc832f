/*
 * Keeps one app-wide map from string keys to Handlers so separate screens can reach each other's
 * Handler. registerHandler replaces any Handler already under the key, getHandler returns null for
 * unknown keys, and unRegisterHandler drops the reference.
 */
package com.quavanor.app.manager;

import android.os.Handler;

import java.util.HashMap;

public class HandlerManager {
    public static final String DETAILHANDLE = "detailhandle";
    public static final String DETAILMAINHANDLE = "mainhandle";
    public static final String POST_HANDLE = "post_hanle";
    public static final String POST_DYNAMIC = "post_dynamic";

    private HandlerManager() {
    }

    private HashMap<String,Handler> handlers = new HashMap<String,Handler>();

    private static HandlerManager instance;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static HandlerManager getInstance(){
        if(instance == null){
            instance = new HandlerManager();
        }

        return instance;
    }

    public void registerHandler(String key,Handler handler){
        handlers.put(key,handler);
    }

    public void unRegisterHandler(String key){
        handlers.remove(key);
    }

    public Handler getHandler(String key){
        return handlers.get(key);
    }
}
