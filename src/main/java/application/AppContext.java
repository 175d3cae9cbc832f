/*
 * Application subclass that publishes itself as a static singleton when created, installs MultiDex
 * while the base context is attached, then fetches the UserManager and configures the shared image
 * loader. attachBaseContext runs before onCreate, so MultiDex is in place before anything else
 * here executes. getInstance returns null until onCreate has called setInstance.
 */
package application;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.FddImageLoaderConfiguration;
import com.quavanor.app.manager.UserManager;
import com.quavanor.house.tools.R;
import com.prinonia.agent.mobile.xf.MyXfContext;

public class AppContext extends MyXfContext {

    private UserManager userManager;

    private static final String APP_TAG = "AppContext";
    public static AppContext mInstance;

    public static AppContext getInstance() {
        return mInstance;
    }

    private void setInstance(AppContext instance) {
        mInstance = instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setInstance(this);
        userManager = UserManager.getInstance(this);
        initImageLoader();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    private void initImageLoader() {
        FddImageLoaderConfiguration configuration = new FddImageLoaderConfiguration();
        configuration.defaultConfig(Bitmap.Config.RGB_565);
        configuration.globalPlaceHolderImageRes(R.mipmap.icon_no_image);
        // 100 * 1024 * 1024 is 104,857,600 bytes (100 MB) of disk cache; the memory cache set
        // below is 10 * 1024 * 1024, which is 10,485,760 bytes.
        configuration.diskCacheMaxSize(100 * 1024 * 1024);
        configuration.diskExternalCacheName("glide_image");
        configuration.diskCacheEnable(true);
        configuration.memoryCacheEnable(true);
        configuration.memoryCacheMaxSize(10 * 1024 * 1024);
       FddImageLoader.init(this, configuration);
    }
}
