/*
 * Routes a Uri to the listener registered for its host. When no host matches it falls back to one
 * default listener, and it logs when neither exists. Listeners live in a map keyed by host,
 * guarded by synchronizing on that map, and dispatch runs under the same lock. Constructing any
 * instance, subclasses included, makes it the shared instance and copies over host listeners from
 * the previous one, but not its default listener.
 */
package com.quavanor.mobile.fddhouseownersell.service;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 调度uri事件处理器
 * 
 * 此类可以被继承扩展
 * 
 * Function: 消息事件处理
 */
public class DispatchUriHandler {

	private static final String TAG = "DispatchUriHandler";

	private static DispatchUriHandler instance;

	private HandleUriListener mDefaultHandleUriListener = null;

	/**
	 * The first call creates an instance, which the constructor stores in instance; later calls
	 * get that stored one.
	 */
	public static DispatchUriHandler getInstance() {
		if (instance == null) {
			return new DispatchUriHandler();
		}

		return instance;
	}

	/**
	 * Clears all host listeners, then sets the default; a null default throws
	 * IllegalArgumentException after the listeners are already gone.
	 */
	public static void init(HandleUriListener defaultHandleUriListener) {
		getInstance().cleanHandleHandleUriListener();
		getInstance().setDefaultHandleUriListener(defaultHandleUriListener);
	}

	protected DispatchUriHandler() {
		List<HandleUriListener> handleUriListeners = null;

		// Captures the old instance's host listeners before instance is replaced.
		if (instance != null) {
			handleUriListeners = instance.getHandleUriListeners();
		}

		instance = this;

		if ((instance != null) && (handleUriListeners != null)
				&& !handleUriListeners.isEmpty()) {
			// The new map is still empty here, so every captured listener is copied in under its
			// host.
			instance.mergeHandleUriListeners(handleUriListeners);
		}

	}

	protected void setDefaultHandleUriListener(
			HandleUriListener defaultHandleUriListener) {
		if (defaultHandleUriListener == null) {
			throw new IllegalArgumentException(
					"defaultHandleUriListener cannot empty");
		}
		this.mDefaultHandleUriListener = defaultHandleUriListener;
	}

	// 需要处理主机Listener的
	private HashMap<String, HandleUriListener> mHandleUriListeners = new HashMap<String, HandleUriListener>();

	/**
	 * Returns a copy, so the caller can iterate it without the map changing underneath.
	 */
	private List<HandleUriListener> getHandleUriListeners() {
		ArrayList<HandleUriListener> list = new ArrayList<HandleUriListener>();
		list.addAll(mHandleUriListeners.values());
		return list;
	}

	public void handleUri(Uri url, FragmentActivity context, Object... args) {
		synchronized (mHandleUriListeners) {
			try {
				// String.valueOf turns a null host into "null", so such a Uri goes to a listener
				// registered under "null" or else to the default.
				String host = String.valueOf(url.getHost());
				if (mHandleUriListeners.containsKey(host)) {
					HandleUriListener handleUriListener = mHandleUriListeners
							.get(host);
					// The listener runs while the map lock is held, so a registration from another
					// thread waits until it returns.
					handleUriListener.handleUri(url, context, args);
				} else {
					if (mDefaultHandleUriListener != null) {
						mDefaultHandleUriListener.handleUri(url, context, args);
					} else {
						Log.e("handleUri",
								"not has listener catch the host:" + host);
					}
				}

			} catch (Exception e) {
				// Errors from a listener, or from a null url, are logged and not rethrown.
				Log.e(TAG, "handleUri", e);
			}
		}
	}

	/**
	 * 分发结果回调
	 */
	public interface OnDispatchResultListerner {

		void success(Object valueObj);

		void fail(Object valueObj);

	}

	// 按主机处理uri的监听
	public static abstract class HandleUriListener {

		/**
		 * The routing key; it must be non-empty for the listener to be registered.
		 */
		private final String mHost;

		public HandleUriListener(String host) {
			mHost = host;
		}

		public final String getHost() {
			return mHost;
		}

		public abstract void handleUri(Uri url, FragmentActivity context,
				Object... args);

	}

	/**
	 * 新增加HandleUriListener
	 * 
	 * @param handleUriListener
	 *            handleUriListener 不能为空，不能主机重复
	 */
	public void addHandleUriListener(HandleUriListener handleUriListener) {
		synchronized (mHandleUriListeners) {
			if (handleUriListener == null) {
				throw new NullPointerException("the listener is null");
			}
			if (TextUtils.isEmpty(handleUriListener.getHost())) {
				throw new IllegalArgumentException("the listener host is empty");
			}
			String host = String.valueOf(handleUriListener.getHost());
			// A second listener for the same host is rejected rather than replacing the first;
			// remove the old one first.
			if (mHandleUriListeners.containsKey(host)) {
				throw new RuntimeException("the listener host lready exist");
			}
			mHandleUriListeners.put(host, handleUriListener);
		}
	}

	/**
	 * 移除HandleHandleUriListener
	 * 
	 * @param host
	 * @return 是否移除成功
	 */
	public boolean removeHandleHandleUriListener(String host) {
		// 使用同步
		synchronized (mHandleUriListeners) {
			try {
				HandleUriListener listener = null;
				if (mHandleUriListeners.containsKey(host)) {
					listener = mHandleUriListeners.remove(host);
				}
				// True only when a listener was registered under host.
				return (listener != null);
			} catch (Exception e) {
				Log.e(TAG, "remove", e);
				return false;
			}
		}

	}

	/**
	 * 移除所有的HandleHandleUriListener
	 */
	public void cleanHandleHandleUriListener() {
		// 使用同步
		synchronized (mHandleUriListeners) {
			try {
				if ((mHandleUriListeners != null)
						&& !mHandleUriListeners.isEmpty()) {
					mHandleUriListeners.clear();
				}
			} catch (Exception e) {
				Log.e(TAG, "clean", e);
			}
		}
	}

	private void mergeHandleUriListeners(List<HandleUriListener> otherList) {
		synchronized (mHandleUriListeners) {
			try {
				List<HandleUriListener> list = getHandleUriListeners();
				if (list != null && otherList != null && !otherList.isEmpty()) {
					for (HandleUriListener other : otherList) {
						// Listeners already present (by equals) are skipped; any other one is put
						// under its host, replacing a listener already there for that host.
						if (list.contains(other)) {
							continue;
						} else {
							if (other != null) {
								mHandleUriListeners.put(String.valueOf(other.getHost()), other);
							}
						}
					}
				}
			} catch (Exception e) {
				Log.e(TAG, "merge", e);
			}
		}
	}
}
