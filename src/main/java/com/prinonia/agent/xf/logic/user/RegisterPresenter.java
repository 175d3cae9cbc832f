/*
 * Drives the registration screen. register reads the form fields from the view and stops at the
 * first field that fails, with a toast. When all fields pass, it builds a RegisterRequest, submits
 * it through the model and saves the returned agent, session and store data into preferences
 * before telling the view to move on. verifyByStoreName and newBindStore send a store code the
 * same way, and each shows a progress message that its onComplete closes. locatedCityName is set
 * from outside and copied into the register request.
 */
package com.prinonia.agent.xf.logic.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quavanor.app.manager.PushSpManager;
import com.quavanor.app.manager.UserInfoUtils;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.mobile.basecore.util.ResUtil;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.permission.MiuiOs;
import com.quavanor.mobile.util.RegexUtils;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.event.EventHelper;
import com.prinonia.agent.mobile.xf.event.UserInfoQueryEvent;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.mobile.xf.utils.OSUtils;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.option.request.RegisterRequest;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.logic.RequestModel;

public class RegisterPresenter extends IRegisterContract.Presenter {
    /**
     * City name sent with the register request; it is null until setLocatedCityName is called.
     */
    private String locatedCityName;

    public String getLocatedCityName() {
        return locatedCityName;
    }

    public void setLocatedCityName(String locatedCityName) {
        this.locatedCityName = locatedCityName;
    }

    @Override
    public void register() {
        // Each field is trimmed before it is checked, so a name made only of spaces counts as
        // empty.
        String realName = mView.getEtName().getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showMsg(ResUtil.getString(R.string.tip_real_name));
            return;
        }
        // Checks run in the order name, phone, code, recommender, password; only the first failure
        // is toasted and nothing is sent.
        if (!RegexUtils.isChinese(realName)) {
            ToastUtil.showMsg(ResUtil.getString(R.string.tip_wrong_format_real_name));
            return;
        }

        // Accepts 2 to 6 characters inclusive, so both a 1-character name and a 7-character name
        // are rejected.
        if (realName.length() > 6 || realName.length() < 2) {
            ToastUtil.showMsg(ResUtil.getString(R.string.tip_wrong_format_real_name_1));
            return;
        }

        String cellPhone = mView.getEtCellphone().getText().toString().trim();
        if (TextUtils.isEmpty(cellPhone)) {
            ToastUtil.showMsg(ResUtil.getString(R.string.tip_empty_phone));
            return;
        }
        // A number that is present but malformed shows the same message as an empty one.
        if (!RegexUtils.isCellPhoneNormal(cellPhone)) {
            ToastUtil.showMsg(ResUtil.getString(R.string.tip_empty_phone));
            return;
        }

        // Only emptiness is checked for the verification code here.
        String validate = mView.getIdentify().getText().toString().trim();
        if (TextUtils.isEmpty(validate)) {
            ToastUtil.showMsg(ResUtil.getString(R.string.tip_empty_verify_code));
            return;
        }

        String recommond = mView.getEtAgentNum().getText().toString().trim();
        // The recommender field is optional: empty text passes, but any text must pass the same
        // phone check as the main number.
        if (recommond.length() > 0) {
            if (!RegexUtils.isCellPhoneNormal(recommond)) {
                ToastUtil.showMsg(ResUtil.getString(R.string.tip_wrong_format_recommend));
                return;
            }
        }


        String password = mView.getEtPassword().getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showMsg(ResUtil.getString(R.string.tip_empty_password));
            return;
        }
        // The minimum length of 6 applies after trimming, so " 12345 " fails with 5 characters.
        if (password.length() < 6) {
            ToastUtil.showMsg(ResUtil.getString(R.string.tip_empty_password));
            return;
        }

        // Copies the validated values into the request; the recommender may be an empty string.
        RegisterRequest option = new RegisterRequest();
        option.setMobile(cellPhone);
        option.setTruename(realName);
        option.setPassword(password);
        option.setAuthCode(validate);
        option.setRecommendMobile(recommond);
        option.setCityName(locatedCityName);

        option.setPassword(password);
        // The type field is set to 3 on MIUI, or to 4 on EMUI when a Huawei push id is stored; on
        // other systems, and on EMUI without that id, it is left unset.
        if (MiuiOs.isMIUI()) {
            option.setType("3");
        } else if (OSUtils.isEMUI()) {

            if (!StringUtil.isNull(PushSpManager.getInstance(mView.getMyContext()).getHuaWeiPushId())) {
                option.setType("4");
            }
        }

        // The progress message opened here is closed in onComplete.
        mView.showProgressMsg("正在注册...");
        FddEvent.onEvent("登录?cellphone=" + cellPhone);
        addNewFlowable(mModel.register(option), new IRequestResult<AgentOpeResponse>() {
            @Override
            public void onSuccess(AgentOpeResponse response) {
                // Skips all handling if the view is gone by the time the response arrives.
                if (mView != null) {

                    // A null response skips all saving, but the success toast, toShowNext and the
                    // refresh flags below still run.
                    if (response != null) {
                        User user = new User();
                        user.username = response.getTrueName();
                        user.phone = response.getMobile();
                        // Stores the phone in a separate user_mobile preference file; commit
                        // writes it synchronously before the code goes on.
                        SharedPreferences.Editor edit = mView.getMyContext().getSharedPreferences("user_mobile", Context.MODE_PRIVATE).edit();
                        edit.putString("_mobile", user.phone);
                        edit.commit();

                        UserSpManager userSpManager = UserSpManager.getInstance(mView.getMyContext());
                        String token = response.getSessionKey();
                        long id = response.getAgentId();
                        int cityId = response.getCityId();
                        user.serverId = id;
                        user.token = token;
                        user.storeCode = response.getStoreId();
                        user.cityId = cityId;

                        // Saves the assembled User first; the id, gender, store and city values
                        // are then written through UserSpManager.
                        UserInfoUtils.saveUser(user, mView.getMyContext().getApplicationContext());
                        userSpManager.setUserId(user.id.intValue());

                        UserSpManager manager = UserSpManager.getInstance(mView.getMyContext());
                        manager.setRealName(response.getTrueName());
                        // Gender is stored as a boolean: only code 1 maps to true, and any other
                        // value maps to false.
                        if (response.getAgentGender() == 1) {
                            manager.setGender(true);
                        } else {
                            manager.setGender(false);
                        }
                        manager.setStrore(response.getStoreId());
                        manager.setStoreName(response.getStoreName());
                        // Uses the mobile from the response when it is non-empty.
                        if (!TextUtils.isEmpty(response.getMobile())) {
                            manager.setPhone(response.getMobile());
                        } else {
                            manager.setPhone(user.phone);
                        }
                        manager.setUserStoreCityId(response.getCityId());
                        manager.setUserStoreCityName(response.getCityName());
                    }
                    mView.showToast("注册成功");
                    mView.toShowNext();
                    // Both refresh flags are raised after the view has been told to move on.
                    UserSpManager.getInstance(mView.getMyContext()).setIsFresh2(true);
                    UserSpManager.getInstance(mView.getMyContext()).setIsFresh(true);
                }
            }

            @Override
            public void onFail(int errCode, String error) {
                if (mView != null) {
                    mView.showToast(error);
                }

            }

            @Override
            public void onComplete() {
                // Closes the progress dialog and clears the header map held by RequestModel once
                // the request ends.
                mView.closeProgressMsg();
                RequestModel.clearHeadMap();
            }
        });

    }

    @Override
    public void verifyByStoreName(int storeIdl) {
        // Turns the int id into text by concatenation, so 42 becomes "42", because the model takes
        // both values as strings.
        String storeId = "" + storeIdl;
        String storeCode = mView.getEtStoreCode().getText().toString().trim();
        // An empty store code stops here with a toast, before any progress dialog is shown or any
        // request is sent.
        if (TextUtils.isEmpty(storeCode)) {
            mView.showToast("请输入门店码");
            return;
        }
        mView.showProgressMsg("正在提交...");
        addNewFlowable(mModel.verifyByStoreName(storeId, storeCode), new IRequestResult<String>() {
            @Override
            public void onSuccess(String response) {
                if (mView != null) {
                    // Passes the server's string result to the view unchanged.
                    mView.verifyByStoreNameSuc(response);
                }
            }

            @Override
            public void onFail(int errCode, String error) {
                if (mView != null) {
                    mView.showToast(error);
                }

            }

            @Override
            public void onComplete() {
                mView.closeProgressMsg();
            }
        });
    }

    @Override
    public void newBindStore() {

        // The trimmed code is sent as it is; no emptiness check is made here.
        String storeCode = mView.getEtStoreCode().getText().toString().trim();
        mView.showProgressMsg("正在绑定门店码...");
        addNewFlowable(mModel.newBindStore(storeCode), new IRequestResult<AgentInfoEntity.StoreAuditRecord>() {
            @Override
            public void onSuccess(AgentInfoEntity.StoreAuditRecord response) {
                if (mView != null) {

                    if (response != null) {
                        // Store name, id, city id and city name are saved only for result 1.
                        if (response.verifiedResult == 1) { // 通过
                            UserSpManager.getInstance(mView.getMyContext()).setStoreName(response.storeName);
                            UserSpManager.getInstance(mView.getMyContext()).setStrore(response.storeId);
                            UserSpManager.getInstance(mView.getMyContext()).setUserStoreCityId(response.cityId);
                            UserSpManager.getInstance(mView.getMyContext()).setUserStoreCityName(response.cityName);
                        }

                        UserSpManager manager = UserSpManager.getInstance(AppXfContext.get());
                        // Result 0 records the store id as under review, and every result value is
                        // stored as the store status.
                        if (response.verifiedResult == 0) { // 审核中
                            manager.setStoreUnderReview(response.storeId);
                        }
                        manager.setStoreStatus(response.verifiedResult);
                    }
                    // Posts a UserInfoQueryEvent through EventHelper, then shows the success toast
                    // and calls onRegisterSuccess, whatever the verified result was.
                    EventHelper.postEvent(new UserInfoQueryEvent());
                    mView.showToast("申请成功");
                    mView.onRegisterSuccess();
                }
            }

            @Override
            public void onFail(int errCode, String error) {
                // Failures show the error text from the server and change no stored data.
                if (mView != null) {
                    mView.showToast(error);
                }

            }

            @Override
            public void onComplete() {
                mView.closeProgressMsg();
            }
        });
    }

}
