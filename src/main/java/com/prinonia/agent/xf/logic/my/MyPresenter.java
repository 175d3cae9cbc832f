/*
 * Turns screen actions on the agent's own page into API calls and routes each result back to the
 * view. Every action builds a request object, hands the model's Flowable to addNewFlowable with an
 * IRequestResult callback, and reacts in onSuccess, onFail and onComplete. A progress message is
 * often shown before the call and closed in onComplete. Successful calls also write state into
 * shared preferences, close the hosting Activity, or signal a registered Handler. The cached
 * userInfo profile is the one piece of state the presenter holds, and it feeds the completeness
 * check.
 */
package com.prinonia.agent.xf.logic.my;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.HandlerManager;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.mobile.xf.utils.MethodUtil;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.PageInfo;
import com.prinonia.agent.xf.entity.option.request.ApplyCooperateRequest;
import com.prinonia.agent.xf.entity.option.request.BindAxbTelRequest;
import com.prinonia.agent.xf.entity.option.request.ChangePhoneRequest;
import com.prinonia.agent.xf.entity.option.request.ModifyPwdRequest;
import com.prinonia.agent.xf.entity.option.request.PostIdCardRequest;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.my.CreditListEntity;
import com.prinonia.agent.xf.entity.pojo.my.PrivilegeInfo;
import com.prinonia.agent.xf.entity.pojo.my.UserProfileEntity;
import com.prinonia.agent.xf.utils.ApiUtils;
import com.prinonia.net.api.CommonResponse;
import com.google.gson.Gson;

import java.util.HashMap;

public class MyPresenter extends IMyContract.Presenter {
    /**
     * Profile read by isEmptyUserInfo and its helpers. Nothing in this class loads it, so
     * setUserInfo must be called before that check runs.
     */
    private UserProfileEntity userInfo;
    public UserProfileEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserProfileEntity userInfo) {
        this.userInfo = userInfo;
    }

    public void postIdCard(String realName, String idCardNo, String idCardUrl,String idCardReverseUrl) {
        PostIdCardRequest request = new PostIdCardRequest();
        request.cardUrl = idCardUrl;
        request.idCard = idCardNo;
        request.realName = realName;
        request.reason = idCardReverseUrl;
        if (mView!=null){
            mView.showProgressMsg("正在处理中");
        }
        // Uses addNewFlowableT with a raw CommonResponse, so onSuccess gets the whole response and
        // passes its toString() to the view.
        addNewFlowableT(mModel.postIdCard(mView.getAgentId().intValue(), request), new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse entity) {
                if (mView != null) {
                    mView.loadSuccess(true,entity.toString());
                }
            }

            @Override
            public void onComplete() {
                if (mView != null)
                    mView.closeProgressMsg();
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }
        });
    }

    @Override
    public void getMyInfo() {
        addNewFlowable(mModel.getMyInfo(this.mView.getAgentId()), new IRequestResult<AgentInfoEntity>() {
            @Override
            public void onSuccess(AgentInfoEntity entity) {
                if (mView != null) {
                    // The profile is saved locally before the view sees it, so code the view
                    // triggers can already read the stored copy.
                    MethodUtil.saveMyInfo(mView.getMyContext(), entity, mView.getAgentId());
                    mView.queryMyInfoResult(entity);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast( msg);
                    // On failure the view still gets a result, null, so it can leave its loading
                    // state.
                    mView.queryMyInfoResult(null);
                }
            }
        });
    }

    /**
     * True when any one check finds something missing: a basic text field, tags, villages where
     * the city requires them, or a stored count of zero or less. For example, a full profile with
     * an empty tagList still returns true.
     */
    public boolean isEmptyUserInfo() {
        return hasFilledBasicInfo() || hasNoTags() || hasNoVillages() || UserSpManager.getInstance(
                AppXfContext.get()).getStrore() <= 0;
    }

    /**
     * Despite the name, returns true when any of the five fields is null or empty, meaning basic
     * info is incomplete.
     */
    private boolean hasFilledBasicInfo() {
        return TextUtils.isEmpty(userInfo.agentName)
                || TextUtils.isEmpty(userInfo.dateOfBirth)
                || TextUtils.isEmpty(userInfo.hometownCityName)
                || TextUtils.isEmpty(userInfo.personalDeclaration)
                || TextUtils.isEmpty(userInfo.careerTime);
    }

    private boolean hasNoTags() {
        return userInfo.tagList == null || userInfo.tagList.length == 0;
    }

    private boolean hasNoVillages() {
        int cityPermission = UserSpManager.getInstance(AppXfContext.get()).getStoreCitySign();
        // Villages are checked only at a city sign of 2 or more. With sign 1 this returns false
        // whatever villageList holds; with sign 2 and an empty list it returns true.
        if (cityPermission >= 2) {
            return userInfo.villageList == null || userInfo.villageList.length == 0 ;
        }
        return false;

    }

    @Override
    public void logOutApp() {
        mView.showProgressMsg("正在退出");
        addNewFlowable(mModel.logOutApp(mView.getAgentId()), new IRequestResult<String>() {
            @Override
            public void onSuccess(String entity) {
                if (mView != null) {
                    // Local logout runs only after the server call succeeds; on failure the user
                    // stays signed in and sees the message.
                    ApiUtils.logOutApp();
                    UserSpManager.getInstance(mView.getMyContext()).setShowOneKeyBugs(false);
                }
            }

            @Override
            public void onComplete() {
                mView.closeProgressMsg();
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast( msg);
                }
            }
        });
    }

    @Override
    public void bindAxbTel(final String callNumber ) {
        BindAxbTelRequest attrs = new BindAxbTelRequest();
        attrs.setCallNumber(callNumber);
        mView.showProgressMsg("正在保存");
        addNewFlowable(mModel.bindAxbTel(mView.getAgentId(), attrs), new IRequestResult<Boolean>() {
            @Override
            public void onSuccess(Boolean entity) {
                if (mView != null) {
                    mView.showToast("保存成功");
                    // The number is stored per agent id, so another agent on the same device keeps
                    // its own value.
                    UserSpManager.getInstance(mView.getMyContext()).setEsfAxbTel(mView.getAgentId(),callNumber);
                    // The no-argument Handler binds to the calling thread's Looper. The Activity
                    // is closed 300 ms after the toast rather than at once, and getMyContext()
                    // must be an Activity for the cast to work.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((Activity) mView.getMyContext()).finish();
                        }
                    }, 300);
                }

            }

            @Override
            public void onComplete() {
                mView.closeProgressMsg();
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast( msg);
                }
            }
        });
    }

    @Override
    public void changePhone(String mobile, final String mobileNew, String msgCode) {
        ChangePhoneRequest attrs = new ChangePhoneRequest();
        attrs.setAuthCode(msgCode);
        attrs.setNewMobile(mobileNew);
        mView.showProgressMsg("正在保存");
        addNewFlowable(mModel.changePhone(mView.getAgentId(), mobile, attrs), new IRequestResult<String>() {
            @Override
            public void onSuccess(String entity) {
                if (mView != null) {
                    mView.showToast("修改改绑成功");
                    // The new number is written in three places: the app-level change flag, the
                    // user store, and the "user_mobile" preferences under "_mobile". commit()
                    // writes that last one synchronously before the screen closes.
                    AppSpManager.getInstance(mView.getMyContext()).setPhoneChange(true);
                    UserSpManager.getInstance(mView.getMyContext()).setPhone(mobileNew);
                    SharedPreferences userPreferences = mView.getMyContext().getSharedPreferences("user_mobile", mView.getMyContext().MODE_PRIVATE);
                    SharedPreferences.Editor userEditor = userPreferences.edit();
                    userEditor.putString("_mobile", mobileNew);
                    userEditor.commit();
                    ((Activity) mView.getMyContext()).setResult(Activity.RESULT_OK);
                    ((Activity) mView.getMyContext()).finish();
                    
                }
            }

            @Override
            public void onComplete() {
                mView.closeProgressMsg();
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast( msg);
                }
            }
        });

    }

    @Override
    public void modifyLoginPwd(String mobile, String newPwd, String oldPwd) {
        ModifyPwdRequest attrs = new ModifyPwdRequest();
        attrs.setNewPassword(newPwd);
        attrs.setOldPassword(oldPwd);
        mView.showProgressMsg("正在修改");
        addNewFlowable(mModel.modifyLoginPwd(mobile, attrs), new IRequestResult<String>() {
            @Override
            public void onSuccess(String entity) {
                if (mView != null) {
                    mView.showToast("修改成功");
                    ((Activity) mView.getMyContext()).setResult(Activity.RESULT_OK);
                    ((Activity) mView.getMyContext()).finish();
                    // The "mainhandle" Handler is looked up by name and may not be registered,
                    // hence the null check. Clearing pending message 4 before sending it leaves
                    // exactly one in the queue even after repeated changes.
                    Handler adkHandler = HandlerManager.getInstance().getHandler("mainhandle");
                    if (null != adkHandler) {
                        adkHandler.removeMessages(4);
                        adkHandler.sendEmptyMessage(4);
                    }
                }
            }

            @Override
            public void onComplete() {
                mView.closeProgressMsg();
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }
        });

    }

    @Override
    public void getCreditInfo(PageInfo page) {
        // fastjson turns the whole PageInfo into one JSON string, sent as the single "body"
        // parameter rather than as separate query fields.
        String json = JSONObject.toJSONString(page);
        HashMap<String, String> params = new HashMap<>();
        params.put("body", json);
        addNewFlowable(mModel.getCreditInfo(
                params), new IRequestResult<CreditListEntity>() {
            @Override
            public void onSuccess(CreditListEntity entity) {
                if (mView != null) {
                    // Passes true with the entity, while onFail passes false, so the view can tell
                    // the two paths apart by the flag.
                    mView.loadSuccess(true, entity);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.loadFailed(false, msg);
                }
            }
        });
    }

    @Override
    public void applyCooperate(String name, String city, String realName, String phone) {
        ApplyCooperateRequest attrs = new ApplyCooperateRequest();
        // Argument order differs from field order: name becomes storeName and realName becomes
        // storeKeeperName.
        attrs.storeCity= city;
        attrs.storeName = name;
        attrs.storeKeeperName = realName;
        attrs.storeKeeperPhone = phone;
        addNewFlowable(mModel.applyCooperate(attrs), new IRequestResult<String>(){
            @Override
            public void onSuccess(String entity) {
                if (mView != null) {
                    mView.loadSuccess(true,entity);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    // Unlike getCreditInfo, failure is reported with the flag true.
                    mView.loadFailed(true,msg);
                }
            }
        });

    }

    /**
     * Caches the privilege data as Gson JSON in the user store for later reads. A null result
     * leaves the stored value as it was, and failures are ignored with no message to the user.
     */
    public void queryPrivilege(){
        addNewFlowable(mModel.queryPrivilege(this.mView.getAgentId()), new IRequestResult<PrivilegeInfo>() {
            @Override
            public void onSuccess(PrivilegeInfo data) {
                if (mView!=null){
                    if (data!=null){
                        UserSpManager.getInstance(mView.getMyContext()).setMyPrivilege(new Gson().toJson(data));
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
