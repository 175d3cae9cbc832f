/*
 * Builds and launches screen navigations through two routers. Builder collects params in a map,
 * turns an activity name into a Uri with EsfRouterManager.buildUri in build(), and start()
 * launches that Uri only if build() produced one, so build() must be called before start().
 * NewBuilder puts params into a Bundle and navigates with ARouter to a path; its buildUri() only
 * shows a warning, and jump() checks the path itself.
 */
package com.quavanor.app.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.sdk.EsfRouterManager;

import java.io.Serializable;

import java.util.HashMap;

public class EsfRouterJumper {

    public static class Builder{
        private Uri uri;
        private Context context;
        private HashMap<String, Object> params;
        private String activityName;

        public Builder(Context context){
            this.context = context;
            params = new HashMap<String, Object>();
        }
        /**
         * Keys are stored in a HashMap, so putting the same key twice keeps the last value.
         */
        public Builder putParam(String key, Object value){
            params.put(key,value);
            return this;
        }

        public Builder setActivity(String activityName){
            this.activityName = activityName;
            return this;
        }

        /**
         * An empty name shows a short toast and clears uri, so a Uri from an earlier successful
         * build() is not launched afterwards.
         */
        public Builder build(){
            if(TextUtils.isEmpty(activityName)){
                Toast.makeText(context,"跳转Activity为空",Toast.LENGTH_SHORT).show();
                uri=null;
                return this;
            }
            uri = EsfRouterManager.buildUri(activityName, params);
            return this;
        }

        /**
         * Does nothing if build() was never called or failed.
         */
        public void start(){
            if(uri!=null){
                EsfRouterManager.launch(context,uri);
            }

        }
    }


    /**
     * Opens a screen of the ARouter route table (paths such as "/esf/page/esf_search_cell") with the
     * added params as extras; jump() does nothing while the path is empty.
     */
    public static class NewBuilder {
        private final Context context;
        private final Bundle params = new Bundle();
        private String path;

        public NewBuilder(Context context) {
            this.context = context;
        }

        public NewBuilder setJumpActivity(String path) {
            this.path = path;
            return this;
        }

        /**
         * Integer, Long, Boolean and String are checked before Serializable because each is also
         * Serializable and would otherwise go through putSerializable; e.g. 7L goes through
         * putLong, null is skipped, and other objects are stored as their String.valueOf text.
         */
        public NewBuilder addParam(String key, Object value) {
            if (value instanceof Integer) {
                params.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                params.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                params.putBoolean(key, (Boolean) value);
            } else if (value instanceof String) {
                params.putString(key, (String) value);
            } else if (value instanceof Serializable) {
                params.putSerializable(key, (Serializable) value);
            } else if (value != null) {
                params.putString(key, String.valueOf(value));
            }
            return this;
        }

        /**
         * Only warns about an empty path and builds nothing, so jump() behaves the same whether or
         * not this is called.
         */
        public NewBuilder buildUri() {
            if (TextUtils.isEmpty(path)) {
                Toast.makeText(context, "跳转Activity为空", Toast.LENGTH_SHORT).show();
            }
            return this;
        }

        public void jump() {
            // An empty path is ignored silently here; the warning comes only from buildUri().
            if (!TextUtils.isEmpty(path)) {
                ARouter.getInstance().build(path).with(params).navigation(context);
            }
        }
    }
}
