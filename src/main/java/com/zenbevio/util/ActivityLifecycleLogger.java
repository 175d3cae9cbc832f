package com.zenbevio.util;

import android.app.Activity;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/** The pay screens open for each calling process, so a session's screens can be told apart. */
public class ActivityLifecycleLogger {
    private static final SparseArray<List<Activity>> open = new SparseArray<>();

    public static synchronized void onActivityCreated(int callingPid, Activity activity) {
        List<Activity> list = open.get(callingPid);
        if (list == null) open.put(callingPid, list = new ArrayList<>());
        list.add(activity);
    }

    public static synchronized void onActivityDestroyed(int callingPid, Activity activity) {
        List<Activity> list = open.get(callingPid);
        if (list != null) list.remove(activity);
    }

    public static synchronized List<Activity> getActivities(int callingPid) {
        List<Activity> list = open.get(callingPid);
        return list == null ? new ArrayList<Activity>() : new ArrayList<>(list);
    }

    public static synchronized void reset() { open.clear(); }
}
