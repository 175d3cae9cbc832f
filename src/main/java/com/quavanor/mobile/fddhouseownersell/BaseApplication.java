/*
 * Application subclass that provides a static instance accessor, a lazily loaded current city, and
 * a deduplicated list of URI handler listeners guarded by the list's own lock. MultiDex is
 * installed while the base context is attached.
 */
package com.quavanor.mobile.fddhouseownersell;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.support.multidex.MultiDex;

import com.quavanor.mobile.fddhouseownersell.utils.BaseSPManager;
import com.quavanor.mobile.fddhouseownersell.vo.CityVo;

import java.util.ArrayList;

public class BaseApplication extends Application {

    public static BaseApplication mInstance;
    public static BaseApplication getInstance() {
        return mInstance;
    }

    /**
     * Volatile so that readers see a city stored by getCityVo on another thread.
     */
    protected volatile CityVo cityVo;

    private ArrayList<HandlerUriListener> aHandlerUirListeners = new ArrayList<HandlerUriListener>();

    public boolean isDebug() {

        try {
            ApplicationInfo info = getApplicationInfo();
            // Checks the debuggable build flag; any failure while reading it counts as not debug.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Loads the city from BaseSPManager on the first call and caches it; if that returns null, the
     * next call tries again.
     */
    public synchronized CityVo getCityVo(){
        if(cityVo == null) {
            cityVo = BaseSPManager.getCity();
        }
        return cityVo;
    }

    public void addHandlerUriListener(HandlerUriListener uriListener) {

        synchronized (aHandlerUirListeners) {
            // contains uses equals, so a listener equal to one already present is kept only once.
            if(!aHandlerUirListeners.contains(uriListener)) {
                aHandlerUirListeners.add(uriListener);
            }
        }
    }

    public void clearHandlerUriListener() {
        synchronized (aHandlerUirListeners) {
            aHandlerUirListeners.clear();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    public static interface HandlerUriListener {
        void handleUri(Uri uri, Activity controller);
    }

}
