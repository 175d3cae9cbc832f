/*
 * Static helpers over the User table, reached through UserManager's DAO. They save users with an
 * upsert keyed by local id and look up a single user by username, by username or phone, or by
 * server id. Lookup errors are logged and turned into null.
 */
package com.quavanor.app.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.quavanor.app.model.User;
import com.prinonia.agent.mobile.xf.utils.LogUtils;

import java.util.List;

public class UserInfoUtils {

    public static final String TAG = "UserInfoUtils";

    /**
     * A user without a local id takes the id of an existing row with the same username, so
     * createOrUpdate updates that row instead of inserting a second one against the unique
     * username column. With no match the id stays null and a new row is inserted.
     */
    public static void saveUser(User user, Context context) {
        if (null == user) {
            return;
        }
        if (null != user.id) {
            UserManager.getInstance(context).getUserDao().createOrUpdate(user);
        } else {
            User oldUser = findUserByUsername(user.username, context);
            if (null != oldUser) {
                user.id = oldUser.id;
            }
            UserManager.getInstance(context).getUserDao().createOrUpdate(user);
        }
    }

    /**
     * Returns the first row whose username equals the argument. An empty or null name, no match,
     * or a query error all give null.
     */
    public static User findUserByUsername(String username, Context context) {
        try {
            if (!TextUtils.isEmpty(username)) {
                List<User> users = UserManager.getInstance(context).getUserDao().queryForEq(User.C_USERNAME, username);
                if (null != users) {
                    if (!users.isEmpty()) {
                        return users.get(0);
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            }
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
    public static User findUserByUsernameOrPhone(String username,
                                                 String phoneNum, Context context) {
        User ret = null;
        try {
            ret = UserManager.getInstance(context).getUserDao().queryBuilder().where()
                    .eq(User.C_USERNAME, username).or()
                    .eq(User.C_PHONE, phoneNum).queryForFirst();
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        return ret;
    }

    /**
     * The uid string is compared against the numeric server_id column; the first match or null is
     * returned.
     */
    public static User findUserByUserId(String uid, Context context) {
        User ret = null;
        try {
            ret = UserManager.getInstance(context).getUserDao().queryBuilder().where()
                    .eq(User.C_SERVER_ID, uid)
                    .queryForFirst();
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        return ret;
    }

}
