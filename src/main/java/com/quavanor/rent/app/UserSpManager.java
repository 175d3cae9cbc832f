/*
 * Per-application singleton over the "assistant_user.xml" preferences file. It stores city id,
 * latitude and longitude as strings, login token, user id, server address and a bind flag. Each
 * getter supplies its own default for a missing key, and each setter commits before returning.
 */
package com.quavanor.rent.app;

import android.content.Context;

public class UserSpManager extends BaseSpManager {
    private static UserSpManager instance;

    private UserSpManager(Context context) {
        super(context);
    }

    public static UserSpManager getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Rebuilt whenever the caller's application context is not the one held, so the instance
        // always wraps the current application context.
        if (instance == null || instance.context != applicationContext) {
            instance = new UserSpManager(applicationContext);
        }
        return instance;
    }

    @Override
    protected String getSpFileName() {
        return "assistant_user.xml";
    }

    /**
     * Only the token is emptied. City, coordinates, user id, address and bind flag keep their
     * values.
     */
    public void clear() {
        setToken("");

    }

    private static final String SPF_CITY_ID = "city_id";
    public int getSpfCityId() {
        // Returns 0 when no city has been saved.
        return getSp().getInt(SPF_CITY_ID, 0);
    }

    public void setSpfCityId(int spfCityId){
        getEdit().putInt(SPF_CITY_ID,spfCityId).commit();
    }

    private static final String SPF_LNG = "lng";
    public String getSpfLng() {
        // Coordinates are kept as text. An empty string means none saved.
        return getSp().getString(SPF_LNG, "");
    }

    public void setSpfLng(String lng){
        getEdit().putString(SPF_LNG,lng).commit();
    }

    private static final String SPF_LAT = "lat";
    public String getSpfLat() {
        return getSp().getString(SPF_LAT, "");
    }

    public void setSpfLat(String spfLat){
        getEdit().putString(SPF_LAT,spfLat).commit();
    }

    private static final String SPF_LOGIN_TOKEN = "login_token";
    public String getToken() {
        return getSp().getString(SPF_LOGIN_TOKEN, "");
    }

    public void setToken(String token) {
        // commit writes synchronously, so a later getToken sees this value.
        getEdit().putString(SPF_LOGIN_TOKEN, token).commit();
    }

    private static final String SPF_USER_ID = "user_id";
    public long getUserId() {
        // Returns -1 when no user id is stored.
        return getSp().getLong(SPF_USER_ID, -1);
    }

    public void setUserId(long userId){
        getEdit().putLong(SPF_USER_ID,userId).commit();
    }

    private static final String SPF_IP = "ip_fqd";

    public String getIP() {
        // Default used until setIP stores a value. BaseApplication.getUploadAddress compares this
        // string for an exact match.
        return getSp().getString(SPF_IP, "https://api.example:443");
    }

    public void setIP(String ip){
        getEdit().putString(SPF_IP,ip).commit();
    }

    private static final String SPF_PORT = "port_fqd";

    private static final String SPF_BIND_STORY = "bind_story";

    public boolean getSpfBindStory(){
        // Returns false until setSpfBindStory has stored a value.
        return getSp().getBoolean(SPF_BIND_STORY, false);
    }

    public void setSpfBindStory(boolean bind){
        getEdit().putBoolean(SPF_BIND_STORY,bind).commit();
    }
}
