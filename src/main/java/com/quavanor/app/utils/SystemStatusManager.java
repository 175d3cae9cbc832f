/*
 * Static helpers for the status bar and navigation bar: they measure the status bar, size spacer
 * views to it, set bar colors, and switch status bar icons between light and dark. The plain
 * Window color setters act only on API 23 and later. enableTranslucentStatus and
 * setActivityStatusBarColor also cover API 19 to 22, using the translucent flag and a
 * SystemBarTintManager. The light-icon methods try vendor hooks by reflection, MIUI then Flyme,
 * and fall back to the standard flag on API 23, returning which route worked. The methods after
 * the MIUI helper are aliases that delegate unchanged.
 */
package com.quavanor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quavanor.app.manager.SystemBarTintManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SystemStatusManager {
	public static final String TAG = SystemStatusManager.class.getSimpleName();

	/**
	 * Looks up the platform dimension status_bar_height by name. getIdentifier returns 0 when it
	 * is missing, so the result is 0 rather than an exception.
	 */
	public static int getStatusBarHeight(Context context) {
		int result = 0;
		int resourceId = context.getResources().getIdentifier(
		        "status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * On API 23 and later the spacer is shown at status bar height; below that it is hidden.
	 * Failures, such as a view with no layout params, are logged at debug level and swallowed.
	 */
	public static void fitStatusBarView(Context context, View view) {
		if (view == null)
			return;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				view.setVisibility(View.VISIBLE);
				ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
				layoutParams.height = getStatusBarHeight(context);
				view.setLayoutParams(layoutParams);
			} else {
				view.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		}
	}

	/**
	 * Same sizing as fitStatusBarView but with no API check, so the spacer is shown on every
	 * version.
	 */
	public static void showStatusBarView(Context context, View view) {
		if (view == null)
			return;
		try {
			view.setVisibility(View.VISIBLE);
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			layoutParams.height = getStatusBarHeight(context);
			view.setLayoutParams(layoutParams);
		} catch (Exception e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		}
	}

	public static void setTransparentStatusBar(Window window) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// 6.0以上 状态栏透明，导航栏黑色
			window.setStatusBarColor(Color.TRANSPARENT);
			window.setNavigationBarColor(Color.BLACK);
		}
	}

	public static void setTranslucentStatusBar(Window window) {
		// 0x33000000 is black with alpha 0x33, which is 51 of 255 or about 20 percent opacity.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// 6.0以上 状态栏半透明黑色，导航栏黑色
			window.setStatusBarColor(0x33000000);
			window.setNavigationBarColor(Color.BLACK);
		}
	}

	/**
	 * color is an ARGB value written straight to the window, not a resource id.
	 */
	public static void setStatusBarColor2(Window window, int color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// 6.0以上 设置状态栏颜色，导航栏黑色
			window.setStatusBarColor(color);
			window.setNavigationBarColor(Color.BLACK);
		}
	}

	public static void enableTranslucentStatus(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Window window = activity.getWindow();
			// The translucent flag has to be cleared, because with it set the window ignores
			// setStatusBarColor.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			//app全屏功能
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			// setStatusBarColor only takes effect with this flag. Together with LAYOUT_FULLSCREEN
			// above, content extends under the fully transparent bar.
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// 4.4到5.x 使用半透明状态栏
			activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	/**
	 * 设置状态栏颜色
	 */
	public static void setActivityStatusBarColor(Activity activity, int color) {
		// color is a color resource id. It is resolved with ContextCompat on API 23 and later and
		// handed as a resource to the tint manager on API 19 to 22, which includes 21 and 22. On
		// that older path the translucent flag is set first.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity,color));
		}else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			//4.4到5.x 通过TintManager着色
			enableTranslucentStatus(activity);
			SystemBarTintManager systemBarTintManager = new SystemBarTintManager(activity);
			systemBarTintManager.setStatusBarTintEnabled(true);
			systemBarTintManager.setStatusBarTintResource(color);
		}
	}

	/**
	 * 设置状态栏黑色字体图标，
	 * 适配4.4以上版本MIUIV、Flyme和6.0以上版本其他Android
	 * @return 1:MIUUI 2:Flyme 3:android6.0
	 */
	public static int setLightStatusBarMode(Activity activity) {
		// Returns 0 when nothing was applied: below API 19, or on a device without the vendor
		// hooks below API 23. Flyme is tried only when MIUI fails, so at most one route is
		// applied.
		int result=0;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			boolean isMIUI=setMiuiLightStatusBar(activity.getWindow(), true);
			if(isMIUI){
				result=1;
			}else{
				boolean isFlyme=setFlymeLightStatusBar(activity.getWindow(), true);
				if(isFlyme){
					result=2;
				}else {
					// setSystemUiVisibility replaces the whole flag set. Any LAYOUT_STABLE set by
					// enableTranslucentStatus is dropped here, while LAYOUT_FULLSCREEN is kept.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
//						这是androidM的方案
						activity.getWindow().getDecorView().setSystemUiVisibility(
								View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
						result=3;
					}
				}
			}
		}
		return result;
	}
	/**
	 * Mirror of setLightStatusBarMode with dark set to false, returning the same codes. On the
	 * standard route only LAYOUT_FULLSCREEN remains, which removes the light status bar flag.
	 */
	public static int clearLightStatusBarMode(Activity activity) {
		int result=0;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			boolean isMIUI=setMiuiLightStatusBar(activity.getWindow(), false);
			if(isMIUI){
				result=1;
			}else{
				boolean isFlyme=setFlymeLightStatusBar(activity.getWindow(), false);
				if(isFlyme){
					result=2;
				}else {
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
//						这是androidM的方案
						activity.getWindow().getDecorView().setSystemUiVisibility(
								View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
						result=3;
					}
				}
			}
		}
		return result;
	}

	/**
	 * 设置魅族状态栏图标为深色
	 * 可以用来判断是否为Flyme用户
	 *
	 * @param window 需要设置的窗口
	 * @param dark   是否把状态栏字体及图标颜色设置为深色
	 * @return boolean 成功执行返回true
	 */
	private static boolean setFlymeLightStatusBar(Window window, boolean dark) {
		boolean result = false;
		if (window != null) {
			try {
				WindowManager.LayoutParams lp = window.getAttributes();
				// Both fields exist only on Flyme builds. Elsewhere getDeclaredField throws, the
				// catch logs it, and false is returned.
				Field darkFlag = WindowManager.LayoutParams.class
						.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
				Field meizuFlags = WindowManager.LayoutParams.class
						.getDeclaredField("meizuFlags");
				darkFlag.setAccessible(true);
				meizuFlags.setAccessible(true);
				// The flag bit is a static field, so it is read with a null instance; the
				// per-window value comes from the current attributes.
				int bit = darkFlag.getInt(null);
				int value = meizuFlags.getInt(lp);
				if (dark) {
					value |= bit;
				} else {
					value &= ~bit;
				}
				// The change reaches the window only when setAttributes writes the modified params
				// back.
				meizuFlags.setInt(lp, value);
				window.setAttributes(lp);
				result = true;
			} catch (Exception e) {
				Log.e(TAG, "setLightStatusBarForFlyme: " + e.getMessage());
			}
		}
		return result;
	}

	/**
	 * 设置状态栏字体图标为深色
	 * 可用来判断是否为MIUI
	 *
	 * @param dark   是否把状态栏文字及图标颜色设置为深色
	 * @return boolean 成功执行返回true
	 */
	private static boolean setMiuiLightStatusBar(Window window, boolean dark) {
		boolean result = false;
		if (window != null) {
			Class clazz = window.getClass();
			try {
				int darkModeFlag = 0;
				// This class exists only on MIUI; elsewhere forName throws and the method returns
				// false.
				Class layoutParams = Class
						.forName("android.view.MiuiWindowManager$LayoutParams");
				Field field = layoutParams
						.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
				// The field is static, so the object passed to getInt is ignored.
				darkModeFlag = field.getInt(layoutParams);
				// setExtraFlags takes a value and a mask. Passing the flag as both sets it, and
				// passing 0 with the flag as mask clears only that bit.
				Method extraFlagField = clazz.getMethod("setExtraFlags",
						int.class, int.class);
				if (dark) {
					extraFlagField.invoke(window, darkModeFlag, darkModeFlag);// 黑色字体
				} else {
					extraFlagField.invoke(window, 0, darkModeFlag);// 清除黑色字体
				}
				result = true;
			} catch (Exception e) {
				Log.e(TAG,
						"setLightStatusBarForMiUI: " + e.getMessage());
			}
		}
		return result;
	}

	/** The status bar spacer (rooftop) view at status bar height; other names of fitStatusBarView. */
	public static void fitRooftopView(Context context, View view) {
		fitStatusBarView(context, view);
	}

	/**
	 * Same behavior as fitStatusBarView, including hiding the view below API 23.
	 */
	public static void fitRoofView(Context context, View view) {
		fitStatusBarView(context, view);
	}

	public static void fitTopView(Context context, View view) {
		fitStatusBarView(context, view);
	}

	/** Content under a transparent status bar; other names of setTransparentStatusBar. */
	public static void initStatusBar(Window window) {
		setTransparentStatusBar(window);
	}

	/**
	 * Like the other Window aliases here, it does nothing below API 23 because
	 * setTransparentStatusBar checks the version.
	 */
	public static void setupWindow(Window window) {
		setTransparentStatusBar(window);
	}

	public static void setupStatusBar(Window window) {
		setTransparentStatusBar(window);
	}

	public static void applyStatusBar(Window window) {
		setTransparentStatusBar(window);
	}

	public static void setStatusBarTransparent(Window window) {
		setTransparentStatusBar(window);
	}

	public static void setDefaultStatusBar(Window window) {
		setTransparentStatusBar(window);
	}

	public static void setStatusBarStyle(Window window) {
		setTransparentStatusBar(window);
	}

	public static void resetStatusBarStyle(Window window) {
		setTransparentStatusBar(window);
	}

	public static void setWindowStatus(Window window) {
		setTransparentStatusBar(window);
	}

	/** A half-dark status bar; another name of setTranslucentStatusBar. */
	public static void applyTranslucentStatus(Window window) {
		setTranslucentStatusBar(window);
	}

	/**
	 * Takes an ARGB color like setStatusBarColor2, unlike setActivityStatusBarColor, which takes a
	 * resource id.
	 */
	public static void setStatusBarColor(Window window, int color) {
		setStatusBarColor2(window, color);
	}
}
