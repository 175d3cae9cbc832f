/*
 * Runs substring searches over the device's contact phone entries and its call log through the
 * content resolver. Each returns the raw Cursor for the caller to read and close. Both searches
 * build the same two-column LIKE filter from one keyword, or no filter when the keyword is empty.
 * query and queryCallLogs are plain aliases of the two searches.
 */
package com.quavanor.app.manager;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.util.Log;

import com.quavanor.mobile.manager.BaseManager;
import com.prinonia.agent.mobile.xf.utils.LogUtils;

public class PhoneManager extends BaseManager {

	/**
	 * LOG_TAG
	 */
	private static final String TAG = "PhoneManager";

	private static PhoneManager instance_;

	private PhoneManager(Context context) {
		super(context);
	}

	/**
	 * Same per-application-context singleton rule: a new instance replaces the old one when the
	 * application context differs.
	 */
	public static PhoneManager getInstance(Context context) {
		context = context.getApplicationContext();
		if (null == instance_ || instance_.context != context) {
			instance_ = new PhoneManager(context);
		}
		return instance_;
	}

	/**
	 * 根据姓名或者电话号码模糊查询是否有此联系人
	 * 
	 * @param nameOrNum
	 */
	public Cursor findAllContactsByNameOrPhone(String nameOrNum) {
		String selection = null;
		String[] selectionArgs = null;
		// An empty or null keyword leaves selection and arguments null, so the provider returns
		// every row. The keyword is a bound argument wrapped in %, so "138" matches any name or
		// number containing 138; a % or _ inside the keyword still acts as a LIKE wildcard.
		if (!TextUtils.isEmpty(nameOrNum)) {
			selection = Phone.DISPLAY_NAME + " like ? or "
					+ Phone.NUMBER + " like ?";
			selectionArgs = new String[] { "%" + nameOrNum + "%",
					"%" + nameOrNum + "%" };
		}
		// Rows come sorted by display name with localized collation. No exception is caught here,
		// so a failed query, such as one without contacts permission, reaches the caller.
		return context.getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER },
				selection, selectionArgs, Phone.DISPLAY_NAME
						+ "  COLLATE LOCALIZED ASC ");
	}
	
	
	public Cursor findCallLogByNameOrNumber(String nameOrNum){
		String selection = null;
		String[] selectionArgs = null;
		if (!TextUtils.isEmpty(nameOrNum)) {
			selection = CallLog.Calls.CACHED_NAME + " like ? or "
					+ CallLog.Calls.NUMBER + " like ?";
			selectionArgs = new String[] { "%" + nameOrNum + "%",
					"%" + nameOrNum + "%" };
		}
		Cursor ret  = null;
		try {
			// Any failure, such as a missing call-log permission, is logged and yields null, so
			// callers must handle a null Cursor as well as an empty one.
			ret = context.getContentResolver().query(
		                    CallLog.Calls.CONTENT_URI,
		                    new String[] { CallLog.Calls._ID, 
		                    		CallLog.Calls.DATE,
		                    		CallLog.Calls.DURATION,
		                    		CallLog.Calls.NEW,
		                    		CallLog.Calls.NUMBER,
		                    		CallLog.Calls.CACHED_NAME,
		                    		CallLog.Calls.TYPE,
		                    		CallLog.Calls.CACHED_NUMBER_LABEL,
		                    		CallLog.Calls.CACHED_NUMBER_TYPE
		                    },
		                    selection,
		                    selectionArgs,
		                    CallLog.Calls.DEFAULT_SORT_ORDER);
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		return ret;
	}
	
	/** The call log rows whose name or number contains prefix, see {@link #findCallLogByNameOrNumber(String)}. */
	public Cursor queryCallLogs(String prefix) {
		return findCallLogByNameOrNumber(prefix);
	}

	/** The contacts whose name or number contains keywords, see {@link #findAllContactsByNameOrPhone(String)}. */
	public Cursor query(String keywords) {
		return findAllContactsByNameOrPhone(keywords);
	}
}
