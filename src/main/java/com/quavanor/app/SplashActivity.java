/*
 * Shows the launch image, swaps in a downloaded splash image when one is scheduled for the current
 * time, and after a delay starts the main screen through StartMainRunnable. The schedule is a
 * serialized list of SplashInfoVo kept in AppPreferences, and each entry's image is read from the
 * app's files directory. Only the first entry whose file exists and whose date range covers now is
 * used. Its duration replaces the default delay only if its bitmap decodes. The back key is
 * ignored while this screen shows.
 */
package com.quavanor.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.quavanor.app.analytics.Analytics;
import com.quavanor.app.data.AppPreferences;
import com.quavanor.app.map.MapInitializer;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.vo.SplashInfoVo;
import com.quavanor.mobile.agent.R;
import com.umeng.a.f;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class SplashActivity extends BaseActivity {
	public static boolean splashShown = false;

    public static final String SPLASH_IMAGE_PREFIX = "splash_image_";

	private Handler handler = new Handler();
	/**
	 * Delay in milliseconds before the main screen opens; it stays 1000 unless a splash entry
	 * supplies its own.
	 */
	private long duration = 1000;

    @Override
	protected void onCreate(Bundle savedInstanceState) {

		// Must precede setContentView, because window features cannot be requested after content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

        ImageView startImage = (ImageView) View.inflate(this, R.layout.welcome_activity, null);
		setContentView(startImage);

        AppPreferences appPrefs = AppPreferences.getInstance(getApplicationContext());
        String splashImages = appPrefs.getSplashImages();
        Object splashTo = null;
        try {
        	// A bad or empty stored value is logged and leaves splashTo null, so the default image
        	// stays.
        	splashTo = AppUtils.deserialize(splashImages);
        } catch (Exception e) {
        	e.printStackTrace(System.err);
        }
        // set from file list
        if (!TextUtils.isEmpty(splashImages)
                && splashTo instanceof List) {
            Calendar now = Calendar.getInstance();
            outterloop:
            for (Object object : (List) splashTo) {
                SplashInfoVo s = (SplashInfoVo) object;
                // Each image file is named by the prefix followed by the entry's realUrl.
                File splashImageFile = new File(this.getFilesDir(), SplashActivity.SPLASH_IMAGE_PREFIX + s.realUrl);
                if (splashImageFile.exists()) {
                    // The window includes its start and excludes its end: an entry ending at noon
                    // no longer shows at noon.
                    if (now.compareTo(DateUtils.toCalendar(s.startDate)) >= 0
                            && now.compareTo(DateUtils.toCalendar(s.endDate)) < 0) {
                        try {
                            Bitmap bm = BitmapFactory.decodeFile(splashImageFile.getAbsolutePath());
                            if (bm == null) {
                                // If decoding gives no bitmap, the default image and the default
                                // delay are used.
                                startImage.setImageResource(R.drawable.welcome);
                            } else {
                                startImage.setImageBitmap(bm);
                                duration = s.duration;
                            }
                        } catch (Exception ex) {
	                        ex.printStackTrace(System.err);
                            startImage.setImageResource(R.drawable.welcome);
                        }
                        // Stops at the first matching entry, even when its image failed to decode.
                        break outterloop;
                    }
                }
            }
		}
		startImage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.alpha));
		// umeng
		f.d(this.getApplicationContext());
		f.e(false);
		f.d(false);
		startMainDelayed();
		Analytics.onEvent(this, "App启动");
	}

	private synchronized void startMainDelayed() {
        new MapInitializer(getActivityContext()).init();
		if (handler != null) {
			handler.postDelayed(new StartMainRunnable(this),
					duration == 0 ? 1000 : duration);
		}
	}

    private boolean isFirstLaunch() {
        return AppUtils.isFirstLaunch(this);
    }

	/**
	 * The empty body ignores the back key, so the user cannot leave with it before the main screen
	 * starts.
	 */
	@Override
	public void onBackPressed() {

	}

}
