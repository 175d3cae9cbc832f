/*
 * Entry point for the renting module. A host configures it once through Builder.create(), which
 * saves token, user id, location, city id and the bind-story flag through UserSpManager and
 * records the application context. The host later calls a jump method to open a rent screen. Each
 * jump method fills the static context if it is still empty, reads back the saved token, and shows
 * a login prompt instead of navigating when the token check fails. So create() must run before any
 * jump call, and callers share this state through the singleton.
 */
package com.quavanor.fdd_renting;

import android.app.Activity;
import android.content.Context;

import com.quavanor.fdd_renting.ui.BookDetailActivity;
import com.quavanor.fdd_renting.ui.HouseTypeListActivity;
import com.quavanor.fdd_renting.ui.RentHouseDetailActivity;
import com.quavanor.fdd_renting.ui.RentMainActivity;
import com.quavanor.rent.app.UserSpManager;
import com.quavanor.rent.utils.AndroidUtils;
import com.quavanor.rent.utils.StringUtils;

public class FddRent {

    /**
     * Created on the first getInstance() call and reused after that, so every caller works with
     * the same builder field.
     */
    private static FddRent mInstance = null;

    /**
     * Inner, non-static Builder bound to this instance; its setters only fill fields, and nothing
     * is saved until create() runs.
     */
    public Builder builder = new Builder();
    /**
     * Application-level context, set by create() or by the first jump call. The setContext helpers
     * never replace a stored value, while create() always overwrites it.
     */
    private static Context mContext;

    /**
     * Returns null until create() or a jump method has stored a context.
     */
    public static Context getmContext() {
        return mContext;
    }

    public static FddRent getInstance() {
        if (mInstance == null) {
            mInstance = new FddRent();
        }
        return mInstance;
    }

    /**
     * Each setter returns this so calls can be chained and ended with create().
     */
    public class Builder {
        private String token;
        private Long userId;
        private Activity activity;
        private String title;
        private String lng;
        private String lat;
        private boolean isBindStory;
        private int cityId;

        public Builder setCityId(int cityId) {
            this.cityId = cityId;
            return this;
        }

        public Builder setBindStory(boolean bindStory) {
            this.isBindStory = bindStory;
            return this;
        }

        public Builder setLng(String lng) {
            this.lng = lng;
            return this;
        }

        public Builder setLat(String lat) {
            this.lat = lat;
            return this;
        }


        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setContext(String title) {
            this.title = title;
            return this;
        }

        public void create() {
            // With an empty token or a null activity, nothing is stored and the login prompt is
            // shown, so the builder's values stay unsaved.
            if (StringUtils.isEmpty(token) || activity == null) {
                AndroidUtils.showMsg(activity, "token 不存在，请提供登录信息");
                return;
            }
            // Overwrites any context a jump method stored earlier with the activity's Application.
            mContext = activity.getApplication();
            // Each value goes through UserSpManager, and the jump methods later read the token
            // back from there rather than from this builder.
            UserSpManager.getInstance(activity).setToken(token);
            UserSpManager.getInstance(activity).setSpfLat(lat);
            UserSpManager.getInstance(activity).setSpfLng(lng);
            UserSpManager.getInstance(activity).setSpfCityId(cityId);
            UserSpManager.getInstance(activity).setUserId(userId);
            UserSpManager.getInstance(activity).setSpfBindStory(isBindStory);
        }
    }


    public void jumpRentModule(Activity activity) {
        setContext(activity);
        if (mContext == null) {
            return;
        }
        // Reads the token that create() saved; if create() never succeeded, the check below shows
        // the prompt and skips navigation.
        String token = UserSpManager.getInstance(activity).getToken();
        if (StringUtils.isNull(token)) {
            AndroidUtils.showMsg(activity, "token 不存在，请提供登录信息");
            return;
        }
        // Opens the same screen as jumpSearchRentCellProperty, here with an empty string and no
        // city or area.
        RentMainActivity.Companion.toHere(activity, "");
    }

    public void jumpRentDetailModule(Activity activity, Long houseId) {
        setContext(activity);
        if (mContext == null) {
            return;
        }
        String token = UserSpManager.getInstance(activity).getToken();
        if (StringUtils.isNull(token)) {
            AndroidUtils.showMsg(activity, "token 不存在，请提供登录信息");
            return;
        }
        RentHouseDetailActivity.Companion.toHere(activity, houseId);
    }

    public void jumpRentBookModule(Activity activity, long houseId) {
        setContext(activity);
        if (mContext == null) {
            return;
        }
        String token = UserSpManager.getInstance(activity).getToken();
        if (StringUtils.isNull(token)) {
            AndroidUtils.showMsg(activity, "token 不存在，请提供登录信息");
            return;
        }
        BookDetailActivity.Companion.toHere(activity, houseId);
    }

    /**
     * Overload for callers that hold only a Context. It stores getApplicationContext() instead of
     * getApplication() and passes the context straight to BookDetailActivity.
     */
    public void jumpRentBookModule(Context context, long houseId) {
        setContext(context);
        if (mContext == null) {
            return;
        }
        String token = UserSpManager.getInstance(context).getToken();
        if (StringUtils.isNull(token)) {
            AndroidUtils.showMsg(context, "token 不存在，请提供登录信息");
            return;
        }
        BookDetailActivity.Companion.toHere(context, houseId);
    }

    public void jumpRentCellProperty(Activity activity, String cellName, Long cellId) {
        setContext(activity);
        if (mContext == null) {
            return;
        }
        String token = UserSpManager.getInstance(activity).getToken();
        if (StringUtils.isNull(token)) {
            AndroidUtils.showMsg(activity, "token 不存在，请提供登录信息");
            return;
        }
        HouseTypeListActivity.Companion.toHere(activity, cellName, cellId);
    }

    /**
     *  搜索公寓
     * @param activity
     * @param houseName  搜索公寓的名称
     * @param cityId
     * @param areaName
     */
    public void jumpSearchRentCellProperty(Activity activity, String houseName, int cityId, String areaName) {
        setContext(activity);
        if (mContext == null) {
            return;
        }
        String token = UserSpManager.getInstance(activity).getToken();
        if (StringUtils.isNull(token)) {
            AndroidUtils.showMsg(activity, "token 不存在，请提供登录信息");
            return;
        }
        // Uses the cityId argument, not the city id that create() saved, together with the search
        // name and area name.
        RentMainActivity.Companion.toHere(activity, houseName, cityId, areaName);
    }

    /**
     * Sets the shared context only while it is still null, so the first caller's application stays
     * until create() overwrites it.
     */
    private void setContext(Activity activity) {
        if (mContext == null) {
            mContext = activity.getApplication();
        }
    }

    private void setContext(Context context) {
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
    }

}
