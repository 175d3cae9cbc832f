/*
 * Decides, for a customer report or a guided visit, whether the customer's phone number is handled
 * in masked form, and drives the dialogs that go with it. A Builder collects the context, fragment
 * manager, operation type, support flags and the customer request entity. Its create() points the
 * single shared instance at that builder, so every later call reads that builder's state until
 * another create() runs. hintRecord() branches on the flags: for a masked report it strips the
 * asterisks from the request's mobile, remembers the result and, when the project lacks masked
 * support, shows a confirm dialog whose buttons either write the chosen number back or restore the
 * asterisks. call() refuses to dial a number still in masked form and shows a tip instead.
 */
package com.prinonia.agent.xf.hintrecord;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.entity.option.request.RecordCustomerRequest;
import com.prinonia.agent.xf.entity.option.respone.GuideIdentifyRequest;
import com.prinonia.agent.xf.entity.pojo.ApplicationFormEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.HintRecordCustomerEntity;
import com.prinonia.agent.xf.logic.PutView;
import com.prinonia.agent.xf.ui.widget.dialog.HintBaobeiDialog;
import com.prinonia.agent.xf.ui.widget.dialog.ShowTipDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;

public class HintRecordLogicManage {

    /**
     * Set by Builder.create(); hintRecord() and both call() overloads dereference it, so create()
     * must run before them.
     */
    public Builder mBuilder;
    //报备
    public static final int OPERATION_RECORD = 0;
    //带看
    public static final int OPERATION_GUIDE = 1;
    //全号报备
    public static final int RECORD_ALL = 0;
    //隐号报备
    public static final int RECORD_HINT = 1;

    public static final String PHONE_REGULAR = "^[1][3-8]\\d{9}$"; //用来判定11位手机号
    public static final String PHONE_WITH_TWO_HINT_NUM = "^[1][3-8]\\d{7}\\*{2}$";//用来判定后两位隐号的手机号
    public static final String PHONE_WITH_SEVEN_NUM = "^[1][3-8]\\d{5}$"; //用来判定7位手机号
    public static final String PHONE_WITH_NINE_NUM = "^[1][3-8]\\d{7}$"; //用来判定9位手机号
    /**
     * Matches masked numbers like 138****5678: a 1, a digit 3 to 8, any digit, four asterisks,
     * then four digits.
     */
    public static final String PHONE_WITH_MID_FOUR_HINT_NUM = "^[1][3-8][0-9]\\*{4}\\d{4}$";

    //记录当前使用的
    protected String originalMobile = "";
    /**
     * Set to 1 by custGuideHint and reset to 0 by custRecordAndGuideAll; like isHideNumber it
     * lives on the shared instance, so the last flow that ran decides its value.
     */
    protected int guideByHint = 0;
    protected int isHideNumber;

    public static final String TAG = "HintRecordLogicManage";

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile HintRecordLogicManage mInstance ;

    /**
     * Private so the only instance comes from getInstance.
     */
    private HintRecordLogicManage(){

    }

    //获取单例对象
    public static HintRecordLogicManage getInstance(){
        // The first check skips locking once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from each making an instance.
        if(mInstance == null){
            synchronized (HintRecordLogicManage.class){
                if(mInstance == null){
                    mInstance = new HintRecordLogicManage();
                }
            }
        }

        return mInstance;
    }

    //客户是否支持隐号报备， 操作类型
    public void hintRecord(){
        // Only a masked report takes custRecordHint; a guided visit, or a customer without masked
        // support, resets both masked flags to 0.
        if(mBuilder.mIsCustomerSupportHintRecord){
            if(mBuilder.mOperationType == OPERATION_RECORD){
                custRecordHint();
            }else{
                custRecordAndGuideAll();
            }

        }else{
            custRecordAndGuideAll();
        }

    }

    /**
     * 判断隐号结尾是两个*，则去除*
     * @param mobile
     * @return
     */
    private String getMobileWithoutHintSymbol(String mobile) {
        // Null or empty input is returned unchanged.
        if(!TextUtils.isEmpty(mobile)) {
            // A number ending in two asterisks keeps its first nine characters, e.g. 138123456**
            // becomes 138123456.
            if (mobile.endsWith("**")) {
                mobile = mobile.substring(0, 9);
                return mobile;
            }
            //中间带4个*的手机号， 用来提取前三后四的部分字符串
            if (mobile.matches(PHONE_WITH_MID_FOUR_HINT_NUM)) {
                // Keeps the first three and the last four digits, e.g. 138****5678 becomes
                // 1385678; numbers matching neither form pass through unchanged.
                mobile = mobile.substring(0, 3) + mobile.substring(7, 11);
            }
        }
        return mobile;
    }

    private void custRecordHint(){
        // Overwrites the mobile on the request entity itself, so the dialog and later readers of
        // that entity see the stripped number.
        String mobileWithoutHintSymbol = getMobileWithoutHintSymbol(mBuilder.mCustInfoRequestParams.custMobile);
        mBuilder.mCustInfoRequestParams.custMobile = mobileWithoutHintSymbol;
        //记录原号码
        originalMobile = mobileWithoutHintSymbol;
        // When the project supports masked reports nothing more happens; otherwise the confirm
        // dialog is shown.
        if(!mBuilder.mIsProjectSupportHintRecord){
            showBaobeiByHintDialog();
        }
    }

    private void custGuideHint(){
        //隐号带看
        guideByHint = 1;
        isHideNumber = 1;
        showBaobeiByHintDialog();
    }

    private void custRecordAndGuideAll(){
        guideByHint = 0;
        isHideNumber = 0;
    }

    private void showBaobeiByHintDialog() {
        // The dialog is given a one-entry list holding the current mobile and project name.
        ArrayList<HintRecordCustomerEntity>  list = new ArrayList<>();
        HintRecordCustomerEntity entity = new HintRecordCustomerEntity();
        entity.customerMobile = mBuilder.mCustInfoRequestParams.custMobile;
        entity.projectName = mBuilder.mCustInfoRequestParams.projectName;

        list.add(entity);
       final HintBaobeiDialog.Builder dialogBuidler = new HintBaobeiDialog.Builder(mBuilder. mContext);
                dialogBuidler.setData(list);
                dialogBuidler.setType(mBuilder.mOperationType);
                Log.e("before",String.valueOf(mBuilder. mCustInfoRequestParams.custMobile));
                dialogBuidler.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the entries back from the dialog builder at click time.
                        ArrayList<HintRecordCustomerEntity> data =  dialogBuidler.getData();
                        // Creates the list on first use and clears it, so it holds only the
                        // numbers from this confirm.
                        if (mBuilder.mCustInfoRequestParams.mobiles ==null) {
                            mBuilder.mCustInfoRequestParams.mobiles = new ArrayList<>();
                        }
                        mBuilder.mCustInfoRequestParams.mobiles.clear();
                        for (int i =0; i < data.size(); i++) {
                            // With more than one entry, custMobile ends up as the last entry's
                            // number.
                            mBuilder.mCustInfoRequestParams.custMobile = data.get(i).customerMobile;
                            Log.e("after", mBuilder.mCustInfoRequestParams.custMobile);

                            mBuilder.mCustInfoRequestParams.mobiles.add(data.get(i).customerMobile);

                        }

                        // Only reports record the choice: confirming sets isHideNumber to
                        // RECORD_ALL (0); guided visits leave it as it was.
                        if(mBuilder.mOperationType == OPERATION_RECORD){
                            //记录客户报备时选择的报备方式
                            mBuilder.mCustInfoRequestParams.isHideNumber = RECORD_ALL;
                        }

                        EventLog.onEvent(mBuilder.mContext, "报备带看_隐号报备");

                    }
                });
                dialogBuidler.setCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //隐号报备时恢复号码中的*
                        if(mBuilder.mCustInfoRequestParams.isHideNumber == 1){
                            // Nine digits get two asterisks back, e.g. 138123456 becomes
                            // 138123456**.
                            if(mBuilder.mCustInfoRequestParams.custMobile.matches(PHONE_WITH_NINE_NUM)){
                                mBuilder.mCustInfoRequestParams. custMobile = mBuilder. mCustInfoRequestParams.custMobile + "**";
                            }else if(mBuilder.mCustInfoRequestParams.custMobile.matches(PHONE_WITH_SEVEN_NUM)){
                                // Seven digits get four asterisks after the first three, e.g.
                                // 1385678 becomes 138****5678; other forms are left as they are.
                                mBuilder.mCustInfoRequestParams. custMobile = mBuilder.mCustInfoRequestParams.custMobile.substring(0,3) + "****" + mBuilder.mCustInfoRequestParams.custMobile.substring(3,7);
                            }
                            Log.e("cancel",mBuilder. mCustInfoRequestParams.custMobile);
                        }

                    }
                });
        // Uses the builder's fragment manager, so setFragmentManager must have been called.
        HintBaobeiDialog dialog = dialogBuidler.create();FragmentManager manager = mBuilder. mFragmentManager;
               if (dialog instanceof DialogFragment) {
                   // DialogFragment instances are handed to VdsAgent.showDialogFragment with the
                   // same manager and tag that the else branch passes to show().
                   com.growingio.android.sdk.agent.VdsAgent.  showDialogFragment((DialogFragment) dialog, manager, "dialog");
               } else {
                   dialog.show(manager, "dialog");
               }

    }


    //手机号是否隐号判断
    private boolean isMobileWithHintSymbol(String mobile){
        // True only for the two 11-character masked forms; stripped or complete numbers give
        // false.
        return mobile.matches(PHONE_WITH_TWO_HINT_NUM) || mobile.matches(PHONE_WITH_MID_FOUR_HINT_NUM) ;
    }

    /**
     * 拨打电话
     * @param mobile 电话
     * @param name 姓名
     */
    public void call(String mobile, String name) {
        //隐号报备时，手机号是否补全
        if (isMobileWithHintSymbol(mobile)){
            // A still-masked number is not dialed; only the tip is shown.
            showHintCallTipDialog(mBuilder.mContext, mBuilder. mFragmentManager);
        }else {
            AppUtils.callWithName(mBuilder.mContext, mBuilder. mFragmentManager, name, mobile);
        }
    }

    /**
     * 拨打电话
     * @param mobile 电话
     * @param name 姓名
     */
    public void call(Context context, String mobile, String name) {
        //隐号报备时，手机号是否补全
        if (isMobileWithHintSymbol(mobile)){
            // Same check as the two-argument overload, but the tip and the call use the given
            // context; the fragment manager still comes from the builder.
            showHintCallTipDialog(context, mBuilder. mFragmentManager);
        }else {
            AppUtils.callWithName(context,mBuilder. mFragmentManager, name, mobile);
        }
    }

    /**
     * 隐号报备，手机号未补全提示语
     * @param context
     * @param manager
     */
    private void showHintCallTipDialog(Context context, FragmentManager manager) {
        // Non-cancelable tip whose button listener does nothing.
        BaseDialogFragment fragment = new ShowTipDialogFragment.Builder(context)
                .setContent("客户号码未补全，暂不能操作")
                .setBtnOnClickListener("我知道了", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                })
                .setCancelable(false)
                .create();
        // The tag dialog_hint_call_tip differs from the confirm dialog's tag, dialog.
        if (fragment instanceof DialogFragment) {
            VdsAgent.  showDialogFragment((DialogFragment) fragment, manager, "dialog_hint_call_tip");
        } else {
            fragment.show(manager, "dialog_hint_call_tip");
        }
    }

    /**
     * Collects the inputs for one report or guided visit; create() binds the shared manager to it.
     */
    public static class Builder{

        private Long mUserId ;
        private boolean mIsProjectSupportHintRecord;
        private boolean mIsCustomerSupportHintRecord;
        /**
         * The manager reads and writes this same entity: its custMobile, mobiles and isHideNumber
         * change during the dialog flow.
         */
        private CustomerInfoEntity mCustInfoRequestParams;
        private FragmentManager mFragmentManager;
        private  Context mContext;
        private  View mView;
        /**
         * OPERATION_RECORD (0) or OPERATION_GUIDE (1); hintRecord treats any value other than 0
         * like a guided visit.
         */
        private int mOperationType;

        private PutView<ApplicationFormEntity> putView;
        private GuideIdentifyRequest request;

        //请求参数
        private RecordCustomerRequest mRecordRequest;

        //报备接口回调函数
        private RecordOrGuideResponseListener mRecordResponseListener;

        //带看接口回调函数
        private RecordOrGuideResponseListener mGuideResponseListener;

        private HintRecordLogicManage mHintRecord;

        public Builder(Context context){
            // Only the application context is kept; the confirm dialog, the event log and the
            // one-argument call() all use it.
            mContext = context.getApplicationContext();
        }

        public Builder setFragmentManager(FragmentManager fragmentManager){
            mFragmentManager = fragmentManager;
            return this;
        }

        public Builder setView(View view){
            mView = view;
            return this;
        }

        public Builder setUserId(Long userId){
            mUserId = userId;
            return this;
        }

        //项目是否支持隐号报备
        public Builder setProjectSupportHintRecord(boolean isProjectSupportHintRecord){
            mIsProjectSupportHintRecord = isProjectSupportHintRecord;
            return this;
        }

        //客户是否支持隐号报备
        public Builder setCustomerSupportHintRecord(boolean isCustomerSupportHintRecord){
            mIsCustomerSupportHintRecord = isCustomerSupportHintRecord;
            return this;
        }

        //带看或者报备时客户的参数
        public Builder setCustInfoRequestRarams(CustomerInfoEntity custInfoRequestParams){
            mCustInfoRequestParams = custInfoRequestParams;
            return this;
        }

        //操作类型 报备或带看
        public Builder setOperationType(int operationType){
            mOperationType = operationType;
            return this;
        }

        //设置报备参数
        public Builder setRecordRequest(RecordCustomerRequest recordRequest) {
            mRecordRequest = recordRequest;
            return this;
        }

        public Builder setGuideRequest(GuideIdentifyRequest request) {
            this.request = request;
            return this;
        }

        public Builder setPutView(PutView<ApplicationFormEntity> putView) {
            this.putView = putView;
            return this;
        }

        public CustomerInfoEntity getAgentCustInfoDto() {
            // Requires setRecordRequest to have been called first; reads the request's current
            // agentCustInfoDto.
            return mRecordRequest.agentCustInfoDto;
        }


        //设置报备网络请求回调
        public Builder setRecordResponseListener(RecordOrGuideResponseListener recordResponseListener){
            mRecordResponseListener = recordResponseListener;
            return this;
        }


        //设置带看网络请求回调
        public Builder setGuideResponseListener(RecordOrGuideResponseListener guideResponseListener){
            mGuideResponseListener = guideResponseListener;
            return this;
        }

        public HintRecordLogicManage create(){
            // Binds the singleton to this builder on every call, so after a later Builder's
            // create() a call here binds it back to this builder.
            if(mHintRecord == null){
                // Fetched once per builder and reused by its later create() calls.
                mHintRecord = HintRecordLogicManage.getInstance();
            }
            mHintRecord.mBuilder = this;
            return mHintRecord;
        }
    }


}
