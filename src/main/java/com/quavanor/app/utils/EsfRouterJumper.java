package com.quavanor.app.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.prinonia.mobile.esfagent.sdk.EsfRouterManager;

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
        public Builder putParam(String key, Object value){
            params.put(key,value);
            return this;
        }

        public Builder setActivity(String activityName){
            this.activityName = activityName;
            return this;
        }

        /**
         * An empty or null activity name shows a toast and clears the uri, so a later start does
         * nothing.
         */
        public Builder build(){
            if(TextUtils.isEmpty(activityName)){
                Toast.makeText(context,"跳转Activity为空",Toast.LENGTH_SHORT).show();
                uri=null;
                return this;
            }
            uri = EsfRouterManager.a(activityName, params);
            return this;
        }

        /**
         * Does nothing unless build has run with a non-empty activity name.
         */
        public void start(){
            if(uri!=null){
                EsfRouterManager.a(context,uri);
            }

        }
    }


}
