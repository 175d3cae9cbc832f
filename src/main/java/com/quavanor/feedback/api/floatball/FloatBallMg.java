package com.quavanor.feedback.api.floatball;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavanor.feedback.api.LabelNewActivity;

/**
 * One-key bug report: while the screenshot watch runs, a new screenshot puts a floating ball on the
 * current screen; tapping it opens LabelNewActivity on that screenshot (selectBug 1).
 */
public class FloatBallMg {
    private static FloatBallMg sInstance;

    private final Context mContext;
    private Activity mPresent;
    private View mBall;
    private String mScreenshotPath;
    private boolean mShowing;
    private ContentObserver mObserver;
    private Application.ActivityLifecycleCallbacks mLifecycle;

    private FloatBallMg(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized FloatBallMg getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FloatBallMg(context);
        }
        return sInstance;
    }

    /** The activity on whose window the ball is shown. */
    public void initPresentContext(Activity activity) {
        if (mLifecycle == null) {
            mLifecycle = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    if (a == mPresent) {
                        removeBall();
                        mPresent = null;
                    }
                }
            };
            activity.getApplication().registerActivityLifecycleCallbacks(mLifecycle);
        }
        if (mPresent != activity) {
            removeBall();
        }
        mPresent = activity;
        if (mShowing) {
            addBall();
        }
    }

    public void attach(Activity activity) {
        initPresentContext(activity);
    }

    public void show(Activity activity) {
        initPresentContext(activity);
    }

    /** Shows or hides the ball on the present activity. */
    public void show(boolean show) {
        mShowing = show && mScreenshotPath != null;
        if (mShowing) {
            addBall();
        } else {
            removeBall();
        }
    }

    public void startScreenshotObserver() {
        if (mObserver != null) {
            return;
        }
        mObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                onImagesChanged();
            }
        };
        mContext.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mObserver);
    }

    public void stopScreenshotObserver() {
        if (mObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mObserver);
            mObserver = null;
        }
        mScreenshotPath = null;
        show(false);
    }

    private void onImagesChanged() {
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && path.toLowerCase().contains("screenshot")) {
                    mScreenshotPath = path;
                    show(true);
                }
            }
        } catch (SecurityException e) {
            // no storage permission: nothing to report
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void addBall() {
        if (mPresent == null || mPresent.isFinishing() || mBall != null) {
            return;
        }
        TextView ball = new TextView(mPresent);
        ball.setText("Bug");
        ball.setTextColor(Color.WHITE);
        ball.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0xCCFF6600);
        ball.setBackgroundDrawable(bg);
        int size = (int) (48 * mPresent.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mPresent, LabelNewActivity.class);
                intent.putExtra("imgPath", mScreenshotPath);
                intent.putExtra("selectBug", 1);
                removeBall();
                mPresent.startActivity(intent);
            }
        });
        ((ViewGroup) mPresent.getWindow().getDecorView()).addView(ball, lp);
        mBall = ball;
    }

    private void removeBall() {
        if (mBall != null && mBall.getParent() != null) {
            ((ViewGroup) mBall.getParent()).removeView(mBall);
        }
        mBall = null;
    }
}
