package com.quavanor.mobile.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

import com.quavanor.mobile.router.annotations.RouterPath;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The links manager.
 */
public class RouterManager {

  /**
   * Query parameter that packTask appends to the uri, carrying the id the task pool returned.
   */
  public static final String TASK_ID = "router_task_id";

  private static RouterManager sManager;

  private static Map<String, Class> sRouterMap;
  private static RouterDefaultLauncher sDefaultLauncher;
  /**
   * When true, the uri host is folded into the lookup path; see getCompatibleUriPath.
   */
  private static boolean sAdaptationHost;

  private final RouterTaskPool mTaskPool = RouterTaskPool.create();
  /**
   * Keyed by path, so adding an intercept with an existing path replaces the earlier one.
   */
  private final Map<String, RouterIntercept> mIntercepts = Collections
      .synchronizedMap(new HashMap<String, RouterIntercept>());

  private RouterManager() {
    // No instance.
  }

  /**
   * Add a route interception.
   *
   * @param intercept {@link RouterIntercept}
   */
  public void addIntercept(RouterIntercept intercept) {
    if (intercept != null) {
      mIntercepts.put(intercept.getPath(), intercept);
    }
  }

  /**
   * Remove the route interception
   *
   * @param path The path of router.
   */
  public void removeIntercept(String path) {
    if (mIntercepts.containsKey(path)) {
      mIntercepts.remove(path);
    }
  }

  /**
   * Cleaning up all routing interceptions
   */
  public void cleanIntercepts() {
    mIntercepts.clear();
  }

  /**
   * Construct and execute an intent of jump to uri.
   *
   * @param context The context of launch.
   * @param uri the uri of jump.
   * @param args the bundle of arguments.
   * @param options The options, @see {@link Activity#startActivity(Intent, Bundle)}.
   */
  @MainThread
  public void launch(Context context, Uri uri, @Nullable Bundle args, @Nullable Bundle options) {
    if (uri == null || Uri.EMPTY.equals(uri)) {
      throw new IllegalArgumentException("The parameter uri cannot be null.");
    }

    // Construct intent and execute of jump.
    Intent intent;
    String path = uri.getFragment();

    if (!TextUtils.isEmpty(path)) {
      // The '#' prefix keeps fragment keys apart from path keys that start with '/'.
      path = "#" + path;
      if (mIntercepts.containsKey(path) && mIntercepts.get(path)
          .launch(context, uri, args, options)) {
        return;
      }
    }

    if (sAdaptationHost) {
      path = getCompatibleUriPath(uri);
    } else {
      path = uri.getPath();
    }

    // Intercepts run before the route map, so an intercept can override a mapped Activity.
    if (!TextUtils.isEmpty(path) && mIntercepts.containsKey(path) && mIntercepts.get(path)
        .launch(context, uri, args, options)) {
      return;
    }

    // Checked only after both intercept lookups, so intercept-only routes work without init().
    if (sRouterMap == null) {
      throw new IllegalArgumentException("init() method not invoke.");
    }

    Class clazz = sRouterMap.get(path);

    // Classes that are not Activities are skipped and fall through to the default launcher.
    if (clazz != null && Activity.class.isAssignableFrom(clazz)) {
      intent = new Intent(context, clazz);
      // Needed because the context may be a non-Activity context, which cannot start an Activity
      // without NEW_TASK.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // The full uri, including any task id parameter, reaches the target through getData.
      intent.setData(uri);
      if (args != null) {
        intent.putExtras(args);
      }

      ActivityCompat.startActivity(context, intent, options);
    } else if (sDefaultLauncher != null) {
      // With no mapping and no default launcher, the call does nothing.
      sDefaultLauncher.launch(context, uri, args, options);
    }
  }

  /**
   * Construct and execute an intent of jump to uri.
   *
   * @see #launch(Context, Uri, Bundle, Bundle)
   */
  @MainThread
  public void launch(Context context, Uri uri) {
    launch(context, uri, (Bundle) null, (Bundle) null);
  }

  /**
   * Construct and execute an intent of jump to uri.
   *
   * @see #launch(Context, Uri, Bundle, Bundle)
   */
  @MainThread
  public void launch(Context context, Uri uri, @Nullable Bundle args) {
    launch(context, uri, args, (Bundle) null);
  }

  /**
   * Construct and execute an intent of jump to uri.
   *
   * @see #launch(Context, Uri, RouterTask, Bundle, Bundle)
   */
  @MainThread
  public void launch(Context context, Uri uri, RouterTask task) {
    if (task != null) {
      uri = packTask(uri, task);
    }
    launch(context, uri, (Bundle) null, (Bundle) null);
  }

  /**
   * Construct and execute an intent of jump to uri.
   *
   * @see #launch(Context, Uri, RouterTask, Bundle, Bundle)
   */
  @MainThread
  public void launch(Context context, Uri uri, RouterTask task, @Nullable Bundle args) {
    if (task != null) {
      uri = packTask(uri, task);
    }
    launch(context, uri, args, (Bundle) null);
  }

  /**
   * Construct and execute an intent of jump to uri.
   *
   * @param context The context of launch.
   * @param uri the uri of jump.
   * @param task the jump task, the task will be executed on the return callback.
   * @param args the bundle of arguments, @see extras of (@link Intent#putExtras(Bundle)}.
   * @param options The options, @see {@link Activity#startActivity(Intent, Bundle)}.
   */
  @MainThread
  public void launch(Context context, Uri uri, RouterTask task, @Nullable Bundle args,
      @Nullable Bundle options) {
    if (task != null) {
      uri = packTask(uri, task);
    }
    launch(context, uri, args, options);
  }

  /**
   * Execute the task.
   *
   * @param taskId The id of task.
   * @param intent The intent of callback.
   */
  @MainThread
  public void execute(int taskId, Intent intent) {
    // pop removes the task, so it runs at most once per id; unknown or collected ids are ignored.
    RouterTask task = mTaskPool.pop(taskId);

    if (task != null) {
      task.exec(intent);
    }
  }

  /**
   * Packaging jump uri and jump task.
   *
   * @param uri The uri of startActivity.
   * @param task The task to pack into the uri.
   * @return The bags of the uri and task.
   */
  private Uri packTask(Uri uri, RouterTask task) {
    int taskId = 0;

    if (task != null) {
      taskId = mTaskPool.push(task);
    }

    StringBuilder uriCache = new StringBuilder(uri.toString());
    String params = TASK_ID + "=" + taskId;

    // Uses '?' if the uri has no query yet, otherwise '&'.
    int index = uriCache.indexOf("?");

    if (index == -1) {
      params = "?" + params;
    } else {
      params = "&" + params;
    }
    index = uriCache.indexOf("#");

    if (index == -1) {
      uriCache.append(params);
    } else {
      uriCache.insert(index, params);
    }

    return Uri.parse(uriCache.toString());
  }

  /**
   * 适配处理，增加对{@code host}字段得支持，方便待{@link #launch(Context, Uri, Bundle, Bundle)} 处理。
   */
  private String getCompatibleUriPath(@NonNull Uri uri) {
    String host = uri.getHost();
    String path = uri.getPath();

    if (!TextUtils.isEmpty(host)) {
      StringBuilder builder = new StringBuilder("/");
      builder.append(host);

      if (!TextUtils.isEmpty(path)) {
        if (!path.startsWith("/")) {
          builder.append("/");
        }
        builder.append(path);
      }

      return builder.toString();
    }

    return path;
  }

  /**
   * @param routerMap The route map; when null or empty, the map of RouterContainer is loaded.
   */
  public static void init(Map<String, Class> routerMap) {
    // Null or empty falls back to RouterContainer.ROUTER_MAP loaded by name; any failure there
    // surfaces as IllegalArgumentException. A non-empty map is stored as given.
    if (routerMap == null || routerMap.isEmpty()) {
      try {
        final String routerContainerClassName = "com.quavanor.mobile.router.RouterContainer";
        Class<?> containerClass = RouterManager.class.getClassLoader()
            .loadClass(routerContainerClassName);
        Field mapField = containerClass.getDeclaredField("ROUTER_MAP");
        mapField.setAccessible(true);
        sRouterMap = (Map<String, Class>) mapField.get(containerClass);
      } catch (Exception e) {
        throw new IllegalArgumentException("Routing table not setting .", e);
      }
    } else {
      sRouterMap = routerMap;
    }
  }

  /**
   * Adds only classes carrying RouterPath with a non-empty value; lookup failures are logged,
   * never thrown.
   */
  private static void dumpActivities(String className, Map<String, Class> routerMap) {
    try {
      Class<?> clazz = Class.forName(className);

      if (clazz.isAnnotationPresent(RouterPath.class)) {
        RouterPath route = clazz.getAnnotation(RouterPath.class);
        if (!TextUtils.isEmpty(route.value())) {
          routerMap.put(route.value(), clazz);
        }
      }
    } catch (Exception e) {
      Log.e("CACHE", e.getLocalizedMessage());
    }
  }

  /**
   * obtain router manager.
   */
  public static RouterManager obtain() {
    if (sManager == null) {
      sManager = new RouterManager();
    }
    return sManager;
  }

  /**
   * Get the interception class of default.
   *
   * @see RouterDefaultLauncher
   */
  public static RouterDefaultLauncher getDefaultLauncher() {
    return sDefaultLauncher;
  }

  /**
   * Set the interception class of default.
   *
   * @see RouterDefaultLauncher
   */
  public static void setDefaultLauncher(RouterDefaultLauncher launcher) {
    sDefaultLauncher = launcher;
  }

  public static void setAdaptationHost(boolean adaptationHost) {
    sAdaptationHost = adaptationHost;
  }

  /**
   * 目标Activity统一处理跳转数据封装操作。
   *
   * @see {@link RouterHelper#processUri(Uri, Object)}.
   * @see {@link RouterHelper#processBundle(Bundle, Object)}.
   */
  public static void process(Intent intent, Object target) {
    // Uri.EMPTY counts as no data, so processUri is skipped.
    if (intent.getData() != null && !Uri.EMPTY.equals(intent.getData())) {
      RouterHelper.processUri(intent.getData(), target);
    }
    if (intent.getExtras() != null) {
      RouterHelper.processBundle(intent.getExtras(), target);
    }
  }

}
