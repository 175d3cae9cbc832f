/*
 * Resets a password. findPsword reads the new password and the verification code from the view's
 * text fields, checks them, and sends them through the model with the phone number the caller
 * supplies, showing a progress message meanwhile. Each getter returns null for an empty field;
 * getAuthcode and getNewPass otherwise return trimmed text.
 */
package com.prinonia.agent.xf.logic.user;

import android.text.TextUtils;

import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.entity.option.request.FindPsRequest;

public class FindPsPresenter extends  IFindPsContract.Presenter{
  public String  getPhoneNm(){
      String phoneNm = mView.getCellphone().getText().toString();
      // Returns null instead of an empty string so callers test a single value; unlike the other
      // two getters, the phone text is not trimmed.
      if (phoneNm == null || phoneNm.length() == 0)
      {
          return null;
      }
      return phoneNm;
  }

    public String getAuthcode() {
        String name = mView.getIdentify().getText().toString();
        if (name == null || name.length() == 0)
        {
            return null;
        }
        name = name.trim();
        return name;
    }

    public String getNewPass() {
        String psword = mView.getNewPass().getText().toString();

        if (psword == null || psword.length() == 0)
        {
            return null;
        }
            psword = psword.trim();


        return psword;
    }

    @Override
    public void findPsword(String phone) {
     // Checks run password first, then code, so with both fields empty the user sees only the
     // password message; a password made only of spaces trims to empty and stops here.
     String newPs=getNewPass();
        if(TextUtils.isEmpty(newPs)){
            mView.showToast("请输入6到20位密码");
            return;
        }
        // Length is counted after trimming: 5 characters fail, 6 and 20 pass, and 21 fail.
        if (newPs.length()<6||newPs.length()>20){
            mView.showToast("请输入6到20位密码");
            return;
        }
        String indentfyCode=getAuthcode();
        if(TextUtils.isEmpty(indentfyCode)){
            mView.showToast("请输入验证码");
            return;
        }
        FindPsRequest request=new FindPsRequest();

        request.setAuthCode(indentfyCode);
        request.setNewPassword(newPs);
        mView.showProgressMsg("正在提交...");
        // The phone number is used exactly as the caller passed it; this method does not call
        // getPhoneNm.
        addNewFlowable(mModel.findPsword(phone,  request),
                new IRequestResult<String >() {
                    @Override
                    public void onSuccess(String  carResponse) {
                        if (mView != null) {
                            mView.onRegisterSuccess();
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null) {
                            mView.showToast(msg);
                        }

                    }

                    @Override
                    public void onComplete() {
                        mView.closeProgressMsg();
                    }
                });
    }
}
