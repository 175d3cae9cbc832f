/*
 * Tracks the logged-in user. Its local row id lives in UserSpManager, and the User object is
 * cached in a static field. findCurrentUser fills that cache lazily from the DAO.
 * saveAndSetCurrentUser writes the row, the id and the cache together, while clearCurrentUser
 * resets the id to -1 and drops the cache. The other methods are DAO lookups that log errors and
 * return null.
 */
package com.quavanor.app.manager;

import android.content.Context;
import android.util.Log;

import com.quavanor.app.model.User;
import com.prinonia.agent.mobile.xf.utils.LogUtils;

public class UserManager extends BaseNetworkAndDbManager {

	/**
	 * LOG_TAG
	 */
	private static final String TAG = "UserManager";

	private static UserManager instance_;

	/**
	 * Static, so the cached current user is kept across the instances getInstance creates.
	 */
	private static User user;

	protected UserManager(Context context) {
		super(context);
	}

	public static UserManager getInstance(Context context) {
		context = context.getApplicationContext();
		if (null == instance_ || instance_.context != context) {
			instance_ = new UserManager(context);
		}
		return instance_;
	}

	/**
	 * Logs in a placeholder user with local id 1; createOrUpdate overwrites whatever row already
	 * has that id.
	 */
	public void anonymityLogin() {
		User user = new User();
		user.id = 1;
		user.username = "fdd_anonymity";
		saveAndSetCurrentUser(user);
	}

	public void clearCurrentUser() {
		user = null;
		UserSpManager.getInstance(context).setUserId(-1L);
	}

	/** The logged-in agent's name, as kept in the session. */
	public String getUserName() {
		return UserSpManager.getInstance(context).getUserName();
	}

	/** The logged-in agent's bound phone, as kept in the session. */
	public String getPhone() {
		return UserSpManager.getInstance(context).getPhone();
	}

	/**
	 * 获取当前用户
	 */
	public User findCurrentUser() {
		synchronized (this) {
			// The stored long id is cast to int. After clearCurrentUser it is -1, which normally
			// finds no row, so null comes back.
			if (null == user) {
				long curUserId = UserSpManager.getInstance(context).getUserId();
				user = getUserDao().queryForId((int) curUserId);
			}

			if (null != user) {
				return user;
			} else {
				int id = (int) UserSpManager.getInstance(context).getUserId();
				return getUserDao().queryForId(id);
			}
		}
	}

	/**
	 * 获取当前用户token
	 */
	public String findCurrentUserToken() {
		User user = findCurrentUser();
		if (null == user) {
			return null;
		} else {
			return user.token;
		}
	}

	public User findUserById(int id) {
		return getUserDao().queryForId(id);
	}

	/**
	 * 根据手机号查询用户
	 * 
	 * @param phoneNum
	 */
	public User findUserByPhone(String phoneNum) {
		try {
			// No match makes get(0) throw, which is caught, logged and turned into null.
			return getUserDao().queryForEq(User.C_PHONE, phoneNum).get(0);
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		return null;
	}

	public User findUserByUsername(String username) {
		try {
			return getUserDao().queryForEq(User.C_USERNAME, username).get(0);
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		return null;
	}

	/**
	 * 根据username或者手机号查询用户
	 * 
	 * @param username
	 * @param phoneNum
	 */
	public User findUserByUsernameOrPhone(String username, String phoneNum) {
		User ret = null;
		try {
			ret = getUserDao().queryBuilder().where().eq(User.C_USERNAME, username).or().eq(User.C_PHONE, phoneNum)
					.queryForFirst();
		} catch (Exception e) {
			LogUtils.e(TAG, Log.getStackTraceString(e));
		}
		return ret;
	}

	/**
	 * 保存并设置当前用户
	 */
	public void saveAndSetCurrentUser(User user) {
		saveUser(user);
		// saveUser must run first: it fills user.id from a matching username row or from the id
		// generated on insert, so intValue has a value to store.
		UserSpManager.getInstance(context).setUserId(user.id.intValue());
		synchronized (this) {
			UserManager.user = user;
		}
	}

	public void saveUser(User user) {
		if (null == user) {
			return;
		}
		if (null != user.id) {
			getUserDao().createOrUpdate(user);
		} else {
			User oldUser = findUserByUsername(user.username);
			if (null != oldUser) {
				user.id = oldUser.id;
			}
			getUserDao().createOrUpdate(user);
		}
	}

}
