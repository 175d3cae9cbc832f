/*
 * Front end for the page cache, delegating to PageDataCacheManager. Saves run on a fresh thread,
 * and reads run in an AsyncTask whose result goes to a callback. A pending read is tracked by
 * table name plus key, so a repeated request for the same entry is dropped until the first one
 * finishes.
 */
package com.quavanor.mobile.fddhouseownersell.cache;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.quavanor.mobile.fddhouseownersell.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class CacheManager {

	private static CacheManager sInstance;

	private Context mContext;

	/**
	 * Pending reads keyed by tableName + key; an entry is put before execute and removed in
	 * onPostExecute.
	 */
	private Map<String, AsyncTask<Object, Void, String>> mWaitingTaskMap = new HashMap<String, AsyncTask<Object, Void, String>>();

	public void setContext(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}

	private CacheManager() {
		super();
	}

	/**
	 * Double-checked lazy creation; the lock taken is the PageDataCacheManager class object.
	 */
	public static CacheManager getInstance() {
		if (sInstance == null) {
			synchronized (PageDataCacheManager.class) {
				if (sInstance == null) {
					sInstance = new CacheManager();
				}
			}
		}
		return sInstance;
	}

	/**
	 * 添加缓存
	 * 
	 * @param tableName
	 *            表名(唯一标识缓存内容的key)
	 * @param key
	 *            缓存的key
	 * @param value
	 *            缓存的value
	 */
	public void addCache(final String tableName, final String key, final String value) {
		// An empty table name or key is ignored silently; a null value is allowed and is stored as
		// SQL NULL.
		if (TextUtils.isEmpty(tableName) || TextUtils.isEmpty(key)) {
			return;
		}

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					PageDataCacheManager.addCacheData(tableName, key, value);
				} catch (Exception e) {
					// Failures on the save thread are only logged, so the caller never learns that
					// a write failed.
					Logger.e(e, false);
				}
			}
		}).start();

	}

	/**
	 * 获取缓存数据
	 * 
	 * @param tableName
	 *            对应的表名
	 * @param key
	 *            对应的缓存key
	 */
	public void getCache(String tableName, String key, CacheDataCallBack callBack) {

		if (TextUtils.isEmpty(tableName) || TextUtils.isEmpty(key)) {
			return;
		}

		final String taskKey = tableName + key;
		final String cacheKey = key;
		final String cacheTableName = tableName;
		final CacheDataCallBack callBack1 = callBack;

		AsyncTask<Object, Void, String> task = mWaitingTaskMap.get(taskKey);

		// While a read for this same entry is in flight, this call returns without ever invoking
		// its callback; only the first caller's callback fires.
		if (task != null) {
			return;
		}
		task = new AsyncTask<Object, Void, String>() {

			@Override
			protected String doInBackground(Object... params) {
				try {
					String table = cacheTableName;
					return PageDataCacheManager.getCacheData(table, cacheKey);
				} catch (Exception e) {
					// Errors become null, so the callback cannot tell a failure from a missing
					// entry.
					return null;
				}
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// onPostExecute runs on the UI thread, so the callback may touch views.
				if (callBack1 != null) {
					callBack1.onCacheDataLoaded(result);
				}

				if (mWaitingTaskMap.containsKey(taskKey)) {
					mWaitingTaskMap.remove(taskKey);
				}

			}
		};

		mWaitingTaskMap.put(taskKey, task);

		// The argument is not read by doInBackground.
		task.execute("");
	}

	public interface CacheDataCallBack {
		void onCacheDataLoaded(String content);
	}
}
