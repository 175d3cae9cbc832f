/*
 * Gives network managers local database access through the shared OrmLiteHelper and its User DAO.
 */
package com.quavanor.app.manager;

import android.content.Context;

import com.quavanor.app.model.OrmLiteHelper;
import com.quavanor.app.model.User;
import com.j256.ormlite.dao.RuntimeExceptionDao;

public class BaseNetworkAndDbManager extends BaseNetworkPBManager {

	public BaseNetworkAndDbManager(Context context) {
		super(context);
	}

	/**
	 * 本地数据库
	 * 
	 * @return
	 */
	protected OrmLiteHelper getHelper() {
		return OrmLiteHelper.getInstance(getContext());
	}
	/**
	 * 用户缓存
	 * 
	 * @return
	 */
	public RuntimeExceptionDao<User, Integer> getUserDao() {
		// ORMLite's RuntimeExceptionDao turns SQL errors into unchecked exceptions.
		return getHelper().getRuntimeExceptionDao(User.class);
	}
}
