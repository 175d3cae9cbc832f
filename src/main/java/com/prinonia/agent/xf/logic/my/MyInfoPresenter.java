/*
 * Drives the personal-profile screen. It loads the agent's profile from the server, caches it, and
 * copies skill tags and the avatar into UserSpManager. It builds a submit request from the
 * editable entity in mCurrentUserProfileEntity, detaches the agent from a store, and uploads a
 * portrait URL set beforehand with setAvatarUrl. A province list for pickers is read from
 * CacheUtil or, when none is cached, parsed from the bundled city.xml asset on a background task
 * and then cached. initSp must run before submitting or leaving a store, because both use sp.
 */
package com.prinonia.agent.xf.logic.my;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.event.UserInfoQueryEvent;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.mobile.xf.utils.CacheUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.ProvinceInfoHandler;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.option.request.PortraitRequest;
import com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest;
import com.prinonia.agent.xf.entity.pojo.VillageInfoEntity;
import com.prinonia.agent.xf.entity.pojo.my.ProvinceEntity;
import com.prinonia.agent.xf.entity.pojo.my.TagList;
import com.prinonia.agent.xf.entity.pojo.my.UserProfileEntity;
import com.prinonia.agent.xf.logic.RequestModel;
import com.prinonia.net.api.CommonResponse;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.greenrobot.eventbus.EventBus;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * 我的
 */
public class MyInfoPresenter extends IMyInfoContract.Presenter {

    /**
     * Must be set through setAvatarUrl before submitPortrait. After a successful upload, the same
     * value is stored in UserSpManager.
     */
    private String avatarUrl;

    /**
     * Assigned only in initSp; supplies the store id and name, career time, and the saved gender
     * and name.
     */
    public UserSpManager sp;
    /**
     * Holds the profile being edited. initSp replaces it with a blank entity,
     * submitUserProfileInfo builds its request from it, and after a successful save it is written
     * to the cache.
     */
    private UserProfileEntity mCurrentUserProfileEntity;
    /**
     * Starts as an empty list, but parseProvinceList can replace it with null when nothing is
     * cached, and the parse task later refills it.
     */
    List<ProvinceEntity> provinceList = new ArrayList<>();
    /**
     * Tag names selected in the View; getTagListString joins them for the submit request.
     */
    private String[] tagList;
    /**
     * This field and the three village arrays below are only stored and returned through their
     * getters and setters; no logic in this class reads them.
     */
    private TagList[] allTagList;
    private VillageInfoEntity[] villages;
    private VillageInfoEntity[] xfVillageList;
    private VillageInfoEntity[] zjVillageList;

    /**
     * Calling this again discards any edits, because it resets the edited profile to a blank
     * entity.
     */
    @Override
    public void initSp() {
        sp = UserSpManager.getInstance(AppXfContext.get());
        mCurrentUserProfileEntity = new UserProfileEntity();
    }

    /**
     * 首先去本地取 如果取不到 再手动解析 保存到本地 后面就优先取本地的
     */
    public void parseProvinceList() {
        // 先去本地取
        provinceList = (List<ProvinceEntity>) CacheUtil.getRequestContent(mView.getMyContext(), "province_list_");
        // 如果list为空则去加载 city 的xml 文件
        if (provinceList == null) {
            // Parsing is asynchronous, so provinceList stays null until the task's background step
            // creates a new list and fills it.
            saxParseCityList();
        }
    }

    public void saxParseCityList() {
        // The task fills provinceList in the background and, in onSuccess, caches it under the key
        // that parseProvinceList reads first, so later calls skip parsing.
        BaseAsyncTaskShowException baseAsyncTask = new BaseAsyncTaskShowException(
                AppXfContext.get()) {

            @Override
            protected boolean doInBackground() throws Exception {
                // Clearing an existing list before parsing keeps a second parse from appending
                // duplicate provinces.
                if (provinceList != null) {
                    provinceList.clear();
                } else {
                    provinceList = new ArrayList<ProvinceEntity>();
                }
                try {
                    // 获得SAXParserFactory实例
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    // 获得SAXParser实例
                    SAXParser parser = factory.newSAXParser();

                    // 获得XMLReader对象
                    XMLReader xmlReader = parser.getXMLReader();
                    // 获得需要解析的city资源
                    InputStream is = AppXfContext.get().getAssets().open("city.xml");
                    try {
                        // The handler receives provinceList itself, so parsed results end up in
                        // the field that getProvinceList returns.
                        xmlReader.setContentHandler(new ProvinceInfoHandler(provinceList));
                        xmlReader.parse(new InputSource(is));
                    } finally {
                        // Closing the stream in finally releases the asset even when parse throws.
                        is.close();
                    }
                } catch (SAXException e) {
                    // SAX, I/O and parser-configuration errors are only logged, and execution
                    // continues to the return below.
                    LogUtils.d(TAG, Log.getStackTraceString(e));
                } catch (IOException e) {
                    LogUtils.d(TAG, Log.getStackTraceString(e));
                } catch (ParserConfigurationException e) {
                    LogUtils.d(TAG, Log.getStackTraceString(e));
                }
                // provinceList was made non-null above, so this returns true even after a logged
                // parse error.
                return provinceList != null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onFailed() {
                super.onFailed();
            }

            // Stores the list under province_list_, the same key parseProvinceList reads.
            @Override
            protected void onSuccess() {
                // 将解析的结果 存到本地
                CacheUtil.saveContent(mView.getMyContext(), "province_list_", provinceList);

            }

            @Override
            protected void onFinished() {
            }
        };
        baseAsyncTask.execute();
    }

    @Override
    public void getUserProfileInfo() {
        // The progress message is closed on success, on failure and when the entity is null, but
        // not when the View has already detached.
        mView.showProgressMsg("获取新数据");
        addNewFlowable(this.mModel.getUserProfileInfo(mView.getAgentId()), new IRequestResult<UserProfileEntity>() {
            @Override
            public void onSuccess(UserProfileEntity o) {
                if (null == mView) {
                    return;
                }
                // A null entity only closes the progress message; the View, the cache and the
                // preferences stay unchanged.
                if (null == o) {
                    mView.closeProgressMsg();
                    return;
                }
                mView.updateView(o);
                // The cache key appends the agent id to a fixed prefix, so agent 1024 uses
                // user_profile_info1024 and different agents do not share an entry;
                // submitUserProfileInfo writes the same key.
                CacheUtil.saveContent(mView.getMyContext(), "user_profile_info" + mView.getAgentId(), o);
                UserSpManager cityManager = UserSpManager.getInstance(mView.getMyContext());
                // Skill lists are overwritten only when the response contains them. The portrait
                // URL is passed on without a null check.
                if (null != o.skillList) {
                    cityManager.setSkillTag(o.skillList);
                }
                if (null != o.allSkillList) {
                    cityManager.setAllSkillTag(o.allSkillList);
                }
                cityManager.setAvatarUrl(o.portrait);
                mView.closeProgressMsg();
            }

            @Override
            public void onFail(int code, String message) {
                if (null != mView) {
                    mView.closeProgressMsg();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void submitUserProfileInfo() {

        // The entity is null before initSp runs or after setmCurrentUserProfileEntity(null); in
        // both cases nothing is submitted.
        if (null == mCurrentUserProfileEntity) {
            return;
        }

        mCurrentUserProfileEntity.agentId = mView.getAgentId().intValue();
        // An empty agent name falls back to the name currently shown in the View.
        if (TextUtils.isEmpty(mCurrentUserProfileEntity.agentName)) {
            mCurrentUserProfileEntity.agentName = mView.gettvUserName();
        }

        // The store id and name always come from preferences, overriding whatever the entity held.
        mCurrentUserProfileEntity.storeId = sp.getStrore();
        mCurrentUserProfileEntity.storeName = sp.getStoreName();
        UserProfileSubmitRequest request = new UserProfileSubmitRequest();
        request.agentId = mView.getAgentId().intValue();
        // agentGender 2 maps to FEMALE; any other value, including an unset 0, maps to MALE.
        if (null == mCurrentUserProfileEntity || mCurrentUserProfileEntity.agentGender != 2) {
            request.gender = "MALE";
        } else {
            request.gender = "FEMALE";
        }

        // 真实的姓名
        request.trueName = mCurrentUserProfileEntity.agentName;
        if (null != mCurrentUserProfileEntity) {
            request.dateOfBirth = mCurrentUserProfileEntity.dateOfBirth;
            request.hometownCityName = mCurrentUserProfileEntity.hometownCityName;
            // Tags come from the tagList field, joined with commas, not from the entity.
            request.tagList = getTagListString();
            request.personality = mCurrentUserProfileEntity.personalDeclaration;
            request.villageList = mCurrentUserProfileEntity.villageList;
            // Career time is read from preferences, not from the edited entity.
            request.careerTime = sp.getUserServiceDate();
            request.xfVillageList = mCurrentUserProfileEntity.xfVillageList;
            request.majorCity = mCurrentUserProfileEntity.majorCity;
            request.majorCityName = mCurrentUserProfileEntity.majorCityName;
            request.weChatCard = mCurrentUserProfileEntity.weChatCard;
            request.businessCard = mCurrentUserProfileEntity.businessCard;
            UserSpManager cityManager = UserSpManager.getInstance(AppXfContext.get());
            // The major city is written to preferences before the request is sent, so it changes
            // even if the save later fails.
            cityManager.setMasterCityId(mCurrentUserProfileEntity.majorCity);
            cityManager.setEsfGlobalCityId();
        }
        RequestModel.clearHeadMap();
        this.addNewFlowable(this.mModel.submitUserProfileInfo(mView.getAgentId(), request), new IRequestResult<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (null != mView) {
                    // On success, the locally edited entity, not a server reply, is cached under
                    // the profile key. The getUserProfileInfo call below then replaces it with
                    // server data.
                    CacheUtil.saveContent(mView.getMyContext(), "user_profile_info" + mView.getAgentId(), mCurrentUserProfileEntity);
                    if (null != sp && null != mCurrentUserProfileEntity) {
                        // The saved gender flag is true only when agentGender equals 1.
                        sp.setGender(mCurrentUserProfileEntity.agentGender == 1 ? true : false);
                        sp.setRealName(mCurrentUserProfileEntity.agentName);
                    }
                    mView.closeProgressMsg();
                    mView.showToast("保存成功");
                    getUserProfileInfo();
                    // Posting UserInfoQueryEvent(true) on the default EventBus lets other
                    // subscribers react to the saved profile.
                    EventBus.getDefault().post(new UserInfoQueryEvent(true));
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (null != mView) {
                    mView.closeProgressMsg();
                    mView.showToast("保存失败");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void leaveStore() {
        // The progress message opened here is closed in onComplete.
        mView.showProgressMsg("正在解绑门店");
        this.addNewFlowableT(mModel.leaveStore(), new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse o) {
                if (null != mView) {
                    // A positive stored store status produces a toast that names the store being
                    // left; otherwise a toast says the binding was abandoned.
                    if (sp.getStoreStatus() > 0) {
                        Toast toast = Toast.makeText(mView.getMyContext(), "您已离开门店" + UserSpManager.getInstance(mView.getMyContext()).getStoreName(), Toast.LENGTH_SHORT);
                        VdsAgent.showToast(toast);
                    } else {
                        Toast toast = Toast.makeText(mView.getMyContext(), "您已放弃绑定门店", Toast.LENGTH_SHORT);
                        VdsAgent.showToast(toast);
                    }
                    // When the stored city sign is 2 or more, the separate EsfHouse API session is
                    // also logged out.
                    if (sp.getStoreCitySign() >= 2) {
                        EsfHouseImpi.getInstance().getIEsfHouseAPI().esfLogout();
                    }
                    // Clears the store binding in preferences: it sets the status and city id to
                    // fixed values, empties the names and zeroes the store id, and only then lets
                    // the View refresh.
                    UserSpManager.getInstance(mView.getMyContext()).setStoreStatus(3);
                    UserSpManager.getInstance(mView.getMyContext()).setStoreName("");
                    UserSpManager.getInstance(mView.getMyContext()).setStrore(0);

                    UserSpManager.getInstance(mView.getMyContext()).setUserStoreCityId(121);
                    UserSpManager.getInstance(mView.getMyContext()).setUserStoreCityName("");
                    mView.updateStore();
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (null != mView) {
                    mView.showToast(message);
                }
            }

            @Override
            public void onComplete() {
                if (null != mView) {
                    mView.closeProgressMsg();
                }
            }
        });
    }

    /**
     * 头像上传
     */
    @Override
    public void submitPortrait() {
        // The URL is sent as stored; if setAvatarUrl was never called, it is null.
        PortraitRequest request = new PortraitRequest();
        request.setPortrait(avatarUrl);
        this.addNewFlowable(this.mModel.submitPortrait(mView.getAgentId(), request), new IRequestResult<String>() {
            @Override
            public void onSuccess(String s) {
                if (null != mView) {
                    // The refresh flag and the new avatar URL are stored before the View redraws,
                    // and the profile is then reloaded from the server.
                    UserSpManager.getInstance(mView.getMyContext()).setMyFragmentAdpterFresh(true);
                    UserSpManager.getInstance(mView.getMyContext()).setAvatarUrl(avatarUrl);
                    mView.updateAvatar();

                    mView.showToast("头像上传成功");
                    getUserProfileInfo();
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (null != mView) {
                    mView.showToast(message);
                }
            }

            @Override
            public void onComplete() {
                if (null != mView) {
                    mView.closeProgressMsg();
                }
            }
        });
    }

    /**
     * Joins tags with commas and drops the trailing comma, so {"a","b"} gives "a,b". A null or
     * empty array gives an empty string, and a null element appears as the text null.
     */
    private String getTagListString() {
        String tString = "";
        if (null == tagList || tagList.length == 0) {
            return tString;
        }
        StringBuffer buffer = new StringBuffer();
        for (String temp : tagList) {
            buffer.append(temp + ",");
        }
        tString = buffer.substring(0, buffer.length() - 1);
        return tString;
    }

    public UserProfileEntity getmCurrentUserProfileEntity() {
        return mCurrentUserProfileEntity;
    }

    /**
     * Replaces the entity that submitUserProfileInfo sends; passing null makes submit return
     * without doing anything.
     */
    public void setmCurrentUserProfileEntity(UserProfileEntity mCurrentUserProfileEntity) {
        this.mCurrentUserProfileEntity = mCurrentUserProfileEntity;
    }

    /**
     * May return null after parseProvinceList finds no cached list, until the parse task creates a
     * new one.
     */
    public List<ProvinceEntity> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<ProvinceEntity> provinceList) {
        this.provinceList = provinceList;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String[] getTagList() {
        return tagList;
    }

    public void setTagList(String[] tagList) {
        this.tagList = tagList;
    }

    public TagList[] getAllTagList() {
        return allTagList;
    }

    public void setAllTagList(TagList[] allTagList) {
        this.allTagList = allTagList;
    }

    public VillageInfoEntity[] getVillages() {
        return villages;
    }

    public void setVillages(VillageInfoEntity[] villages) {
        this.villages = villages;
    }

    public VillageInfoEntity[] getXfVillageList() {
        return xfVillageList;
    }

    public void setXfVillageList(VillageInfoEntity[] xfVillageList) {
        this.xfVillageList = xfVillageList;
    }

    public VillageInfoEntity[] getZjVillageList() {
        return zjVillageList;
    }

    public void setZjVillageList(VillageInfoEntity[] zjVillageList) {
        this.zjVillageList = zjVillageList;
    }
}
