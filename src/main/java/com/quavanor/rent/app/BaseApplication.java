/*
 * Application entry point. onCreate first publishes the instance, then configures the image
 * loader, media picker and crop engine, and enables Stetho only in debuggable builds. A static
 * registry tracks activities for bulk finishing. getInterval reports whether more than five
 * minutes have passed since becameBackgroundTime. getUploadAddress picks an upload endpoint from
 * the stored server address.
 */
package com.quavanor.rent.app;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.support.multidex.MultiDexApplication;

import com.facebook.stetho.Stetho;
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.FddImageLoaderConfiguration;
import com.quavanor.media.crop.impl.FddCrop;
import com.quavanor.media.loader.impl.FddMediaLoader;
import com.quavanor.rent.R;
import com.quavanor.rent.loader.FddUCrop;
import com.quavanor.rent.loader.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends MultiDexApplication {
    /**
     * Millisecond timestamp read by getInterval. At its initial 0, any current time is far past
     * five minutes, so getInterval returns true until this is assigned.
     */
    protected static long becameBackgroundTime = 0;
    public static boolean isMainNotLive = true;
    /**
     * Only the two finish methods remove entries from this list.
     */
    private static List<Activity> activities = new ArrayList<>();
    private static BaseApplication sInstance;

    public static BaseApplication getApplication() {
        return sInstance;
    }

    public static void addActivity(Activity act) {
        activities.add(act);
    }
    /**
     * Finishes act even when it was never registered. A null act is ignored.
     */
    public static void finishActivity(Activity act) {
        if (act != null) {
            if (activities.contains(act)) {
                activities.remove(act);
            }
            act.finish();
        }
    }

    public static void finishAllActivity(){
        if(activities != null){
            // iterate over a copy so removal does not break the loop
            for(Activity act : new ArrayList<>(activities)){
                activities.remove(act);
                act.finish();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls so that getApplication already works while they run.
        sInstance = this;
        initImageLoader();
        initImageLoaderConfiguration();
        initMediaPicker();
        initFeedback();

        // Bitwise test of the debuggable flag.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Stetho.initializeWithDefaults(this);
        }
    }

    private void initMediaPicker() {
        FddMediaLoader.get().init(new GlideLoader());
        FddCrop.get().init(new FddUCrop());
    }

    private void initFeedback() {

    }

    private void initImageLoaderConfiguration() {

    }

    private void initImageLoader() {
        FddImageLoaderConfiguration configuration = new FddImageLoaderConfiguration();
        // RGB_565 uses 2 bytes per pixel, where ARGB_8888 uses 4.
        configuration.defaultConfig(Bitmap.Config.RGB_565);//这个配置波及到图片的显示效果，ARGB_8888非常清晰，但是保存减半
        configuration.globalPlaceHolderImageRes(R.drawable.default_img);
        // 100 * 1024 * 1024 = 104,857,600 bytes. The memory cache below is 10,485,760 bytes.
        configuration.diskCacheMaxSize(100* 1024 * 1024);
        configuration.diskExternalCacheName("glide_image");

        configuration.diskCacheEnable(true);
        configuration.memoryCacheEnable(true);
        configuration.memoryCacheMaxSize(10* 1024 * 1024);
        FddImageLoader.init(this, configuration);
    }

    public String getUploadAddress(){
        // Exact string match against the stored address. The default from getIP ends in ":443", so
        // it does not match, and the test upload URL is returned unless the matching value was
        // saved through setIP.
        return UserSpManager.getInstance(this).getIP().equals("https://shopapi.example")?"https://upload-prod.example/put_file.php":"https://upload-test.example/put_file.php";
    }
    public static boolean getInterval(){
        long now=System.currentTimeMillis();
        // 5 * 60 * 1000 = 300,000 ms. Because the comparison is strict, a gap of exactly 300,000
        // returns false.
        if (now-becameBackgroundTime>5*60*1000){
            return true;
        }else{
            return false;
        }
    }
}
