/*
 * Keeps boolean flags in SharedPreferences: per-user marks that a property id was clicked, in a
 * caller-named file, and first-visit flags per activity class, in a global file named after the
 * package. User-scoped keys embed getUserId_2 from the application object, cast to MyXfContext, so
 * any other application class throws ClassCastException.
 */
package com.quavanor.house.tools.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.prinonia.agent.mobile.xf.MyXfContext;

import java.util.Map;

public class SharedPreferencesUtil {
	/**
	 * 获取全局共享变量
	 */
	public static SharedPreferences getGlobalSP(Context context) {
		return getBaseSharedPreferences(context,
				context.getApplicationContext().getPackageName(),
				Context.MODE_APPEND);
	}

	public static SharedPreferences getBaseSharedPreferences(Context context, String name, int mode) {
		return context.getSharedPreferences(name, mode);
	}

	public static void addPropertyClicked(Context context, String name, long propertyId){
		addPropertyClicked(context, name, Context.MODE_APPEND, propertyId);
	}

	public static boolean getPropertyClicked(Context context, String name, long propertyId){
		return getPropertyClicked(context, name, Context.MODE_APPEND, propertyId);
	}

	public static void addPropertyClicked(Context context, String name, int mode, long propertyId){
		SharedPreferences preferences = getBaseSharedPreferences(context, name, mode);
		if (preferences != null) {
            Map map = preferences.getAll();
            // Past 10000 stored entries the whole file is cleared before the new mark is written,
            // dropping every user's earlier marks.
            if (map.size() > 10000) {
                preferences.edit().clear().apply();
            }

			MyXfContext myXfContext = (MyXfContext) context.getApplicationContext();
			long userId = myXfContext.getUserId_2();
			// Key is name_userId_propertyId, e.g. name "fav", user 7 and property 42 give
			// "fav_7_42"; getPropertyClicked must build the same key.
			preferences.edit().putBoolean(name + "_" + userId + "_" + propertyId, true).apply();
		}
	}

	public static boolean getPropertyClicked(Context context, String name, int mode, long propertyId){
		SharedPreferences preferences = getBaseSharedPreferences(context, name, mode);
		MyXfContext myXfContext = (MyXfContext) context.getApplicationContext();
		long userId = myXfContext.getUserId_2();
		return preferences.getBoolean(name + "_"  + userId +  "_" + propertyId, false);
	}


	/**
	 * Missing keys read as true, so an activity counts as first-visit until a setter stores false;
	 * the key is the simple class name plus user id, e.g. "MainActivity_7".
	 */
	public static boolean isSingleUserFirstInSomeActivity(Activity activity) {
		return getGlobalSP(activity).getBoolean(
				activity.getClass().getSimpleName() + "_" + ((MyXfContext) activity.getApplicationContext()).getUserId_2().longValue(), true);
	}

    /**
     * Key is the simple class name alone, shared by all users and by same-named classes in
     * different packages.
     */
    public static boolean isAllUserFirstInSomeActivity(Activity activity) {
        return getGlobalSP(activity).getBoolean(
                activity.getClass().getSimpleName(), true);
    }

	public static void setSingleUserFirstInSomeActivity(Activity activity,
			boolean wheather) {
		getGlobalSP(activity).edit()
				.putBoolean(activity.getClass().getSimpleName() + "_" + ((MyXfContext) activity.getApplicationContext()).getUserId_2().longValue(), wheather).apply();
	}

    public static void setAllUserFirstInSomeActivity(Activity activity,
                                                      boolean wheather) {
        getGlobalSP(activity).edit()
                .putBoolean(activity.getClass().getSimpleName(), wheather).apply();
    }
}
