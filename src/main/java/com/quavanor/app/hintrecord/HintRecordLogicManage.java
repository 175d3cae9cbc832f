/*
 * Runs the flow that records a customer for an agent, optionally letting the user confirm a
 * hidden-number mobile first. A caller fills the nested Builder and calls build(), which binds it
 * to the one process-wide instance; dispatchRecord then reads that Builder to choose between
 * showing the confirm dialog and submitting at once. Submitting either sends a JSON
 * RecordCustomerRequest with NetJson.put and forwards its callbacks to the Builder's listener, or
 * hands the Builder's guide request to MethodUtil. The dialog rewrites the customer's mobile in
 * place, so one CustomerInfoEntity is shared by the caller, the dialog callbacks and the request.
 * recordByMobile separately stops calls to masked numbers.
 */
package com.quavanor.app.hintrecord;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.bean.RecordCustomerRequest;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.bean.ApplicationFormEntity;
import com.quavanor.app.fddmvp.request.GuideIdentifyRequest;
import com.quavanor.app.fddmvp.view.PutView;
import com.quavanor.app.fragment.dialog.ShowTipDialogFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.widget.HintBaobeiDialog;
import com.quavanor.app.ui.widget.HintRecordCustomerEntity;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.MethodUtil;
import com.quavanor.app.utils.ToolUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒报备逻辑管理
 */
public class HintRecordLogicManage {

    public static final String TAG = HintRecordLogicManage.class.getSimpleName();

    /**
     * Held volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile HintRecordLogicManage sInstance;

    /**
     * Set by Builder.build(); dispatchRecord and recordByMobile read it without a null check, so
     * build() must run before them.
     */
    public Builder builder;
    protected String lastMobile = "";

    protected int reportMode;

    /**
     * 是否执行隐号报备
     */
    protected int hideNumberFlag = 0;

    public static final String MOBILE_FULL_PATTERN = "^[1][3-8]\\d{9}$"; // 11位完整手机号

    /**
     * Matches 9 characters in all: "1", a digit 3-8, then seven digits, e.g. "138123456", which is
     * what formatMobile leaves from a star-masked number.
     */
    public static final String MOBILE_8_DIGIT_PATTERN = "^[1][3-8]\\d{7}$";    // 去掉末两位的号码

    /**
     * Matches 7 characters, the first three and last four digits, e.g. "1385678", which is what
     * formatMobile leaves from a middle-masked number.
     */
    public static final String MOBILE_6_DIGIT_PATTERN = "^[1][3-8]\\d{5}$";    // 前三位加后四位

    /**
     * Matches the 11-character form whose last two digits are stars, e.g. "138123456**".
     */
    public static final String MOBILE_STAR2_PATTERN =
            "^[1][3-8]\\d{7}\\*{2}$";    // 末两位为*

    public static final String MOBILE_MASKED_PATTERN = "^[1][3-8][0-9]\\*{4}\\d{4}$";  // 中间四位为*

    public static final int MODE_NORMAL = 0;

    public static final int MODE_HIDDEN = 1;

    public static final int HIDE_NUMBER_OFF = 0;              // 不隐藏号码

    public static final int HIDE_NUMBER_ON = 1;               // 隐藏号码


    private HintRecordLogicManage() {
    }

    public static HintRecordLogicManage getInstance() {
        // The outer check skips the lock once the instance exists; the inner check makes sure two
        // threads racing on the first call still create only one instance.
        if (sInstance == null) {

            synchronized (HintRecordLogicManage.class) {

                if (sInstance == null) {
                    sInstance = new HintRecordLogicManage();

                }
            }
        }

        return sInstance;
    }

    /**
     * 分发报备
     */
    public void dispatchRecord() {

        // Only hideFlag true together with MODE_NORMAL goes through prepareRecord and possibly the
        // dialog; every other combination submits straight away.
        if (builder.hideFlag) {
            if (builder.hideNumberMode == MODE_NORMAL) {
                prepareRecord();
            } else {
                showDirectRecord();
            }
        } else {
            showDirectRecord();
        }
    }

    /**
     * Cuts a masked mobile down to its known digits: "138123456**" keeps characters 0-8 to give
     * "138123456", and "138****5678" keeps characters 0-2 and 7-10 to give "1385678". Null, empty
     * and any other form come back unchanged.
     */
    private String formatMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.endsWith("**")) {
                mobile = mobile.substring(0, 9);
            } else if (mobile.matches(MOBILE_MASKED_PATTERN)) {
                mobile = mobile.substring(0, 3) + mobile.substring(7, 11);
            }
        }

        return mobile;
    }

    private void prepareRecord() {

        // The shortened number replaces the customer's mobile in place, so the dialog and any
        // request built later see it; the cancel listener can restore the masked form.
        String mobile = formatMobile(builder.customerInfo.custMobile);
        builder.customerInfo.custMobile = mobile;
        lastMobile = mobile;

        // reportFlag true skips the dialog and submits the shortened number at once.
        if (!builder.reportFlag) {
            showHintDialog();
        } else {
            submitRecord();
        }
    }

    private void showHiddenDialog() {

        hideNumberFlag = HIDE_NUMBER_ON;

        reportMode = MODE_HIDDEN;


        showHintDialog();


    }


    /**
     * Submits without the dialog; submitRecord still picks the endpoint from hideNumberMode.
     */
    private void showDirectRecord() {

        hideNumberFlag = HIDE_NUMBER_OFF;

        reportMode = MODE_NORMAL;

        submitRecord();

    }

    /**
     * 提醒报备
     */
    private void showHintDialog() {

        // The dialog starts with a single entry: the customer's current mobile, labelled with the
        // project name.
        final ArrayList<HintRecordCustomerEntity> list = new ArrayList<>();
        HintRecordCustomerEntity customerEntity = new HintRecordCustomerEntity();
        customerEntity.phone = builder.customerInfo.custMobile;
        customerEntity.name = builder.customerInfo.projectName;
        list.add(customerEntity);

        final HintBaobeiDialog.Builder baobeiDialogBuilder = new HintBaobeiDialog.Builder(builder.context);
        baobeiDialogBuilder.setEntities(list);
        baobeiDialogBuilder.setMode(builder.hideNumberMode);

        Log.e("before", String.valueOf(builder.customerInfo.custMobile));


        baobeiDialogBuilder.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the entries back from the dialog builder rather than the local list, so
                // the submission uses whatever the dialog holds at confirm time.
                ArrayList<HintRecordCustomerEntity> entities = baobeiDialogBuilder.getEntities();

                if (builder.customerInfo.mobiles == null) {
                    builder.customerInfo.mobiles = new ArrayList<>();
                }
                // Cleared so a second confirm does not keep numbers from an earlier one.
                builder.customerInfo.mobiles.clear();


                // custMobile ends as the last entry's phone while mobiles collects every entry;
                // with the single entry added above, both hold the same number.
                for (int i = 0; i < entities.size(); i++) {

                    builder.customerInfo.custMobile = entities.get(i).phone;

                    Log.e("after", builder.customerInfo.custMobile);

                    builder.customerInfo.mobiles.add(entities.get(i).phone);

                }


                // Setting isHideNumber to 0 in normal mode keeps postRecord from marking the sent
                // customer as hidden.
                if (builder.hideNumberMode == MODE_NORMAL) {

                    builder.customerInfo.isHideNumber = HIDE_NUMBER_OFF;
                }

                EventLog.trackEvent(builder.context, "报备带看_隐号报备");

                submitRecord();

            }
        });

        baobeiDialogBuilder.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is submitted on cancel; for a hidden-number customer the shortened
                // mobile is put back into masked form, undoing formatMobile: "138123456" becomes
                // "138123456**", and "1385678" becomes "138" + "****" + "5678".
                if (builder.customerInfo.isHideNumber == HIDE_NUMBER_ON) {

                    if (builder.customerInfo.custMobile.matches(MOBILE_8_DIGIT_PATTERN)) {
                        builder.customerInfo.custMobile = builder.customerInfo.custMobile + "**";
                    } else if (builder.customerInfo.custMobile.matches(MOBILE_6_DIGIT_PATTERN)) {
                        builder.customerInfo.custMobile = builder.customerInfo.custMobile.substring(0, 3) + "****"
                                + builder.customerInfo.custMobile.substring(3, 7);
                    }

                    Log.e("cancel", builder.customerInfo.custMobile);

                }


            }
        });

        baobeiDialogBuilder.create().showDialog(builder.fragmentManager, "dialog");

    }

    private void submitRecord() {
        // MODE_NORMAL sends the record request built from customerInfo; any other mode hands the
        // Builder's guideRequest and putView to MethodUtil instead.
        if (builder.hideNumberMode == MODE_NORMAL) {
            postRecord(builder.view, builder.customerInfo);
        } else {
            callMethodUtil(builder.view, builder.customerInfo);
        }
    }

    private void postRecord(final View view, CustomerInfoEntity entity) {

        // Example: agentId 12 and mobile "1385678" give "/agents/12/custs/1385678/record"; the
        // mobile may be the shortened form left by formatMobile.
        String url = "/agents/" + builder.agentId + "/custs/"
                + entity.custMobile + "/record";

        RecordCustomerRequest request = new RecordCustomerRequest();
        request.storeId = UserSpManager.getInstance(builder.context).getStoreId();

        List<Integer> selectProejctIds = new ArrayList<>();
        selectProejctIds.add(entity.projectId);

        // One project is recorded, paired with the customer's expectGuideTime by ToolUtil.
        request.recordProjectList = ToolUtil.buildSelectProjectsWithTime(selectProejctIds, entity.expectGuideTime);
        // Only agent id, name, mobile and gender go into a fresh customer object for the request
        // body; agentId must be non-null, as intValue unboxes it.
        CustomerInfoEntity custs = new CustomerInfoEntity();
        custs.agentId = builder.agentId.intValue();
        custs.custName = entity.custName;
        custs.custMobile = entity.custMobile;
        custs.custGender = entity.custGender;
        boolean isHide = (entity.isHideNumber == 1);
        boolean isDecryption = (entity.fullNumberReport == 1);

        // 判断是否是隐号脱敏再显示
        if (isHide && isDecryption) {

            custs.isHideNumber = 1;

        }
        request.agentCustInfoDto = custs;
        // Stored on the Builder so getAgentCustInfo can return the sent customer after this call.
        builder.setRequest(request);
        FddEvent.onEvent("报备?houseId=" + entity.projectId);
        // The Builder's request is serialized with fastjson; each NetJson callback reaches the
        // listener only if one was set.
        NetJson.getInstance(builder.context).put(url, JSON.toJSONString(builder.request), new I_OnAttachJson() {

            @Override
            public void onStart() {
                // The start of the request is reported through listener.onComplete, which the
                // listener contract describes as the start callback.
                if (builder.listener != null) {
                    builder.listener.onComplete();
                }
            }

            @Override
            public void onBody(String body) {

                if (builder.listener != null) {
                    builder.listener.onSuccess(body);
                }
            }

            @Override
            public boolean handleError(int code, String msg) {
                // Without a listener handleError returns false; otherwise the listener's answer
                // goes back to NetJson.
                if (builder.listener != null) {

                    return builder.listener.onError(code, msg);
                }
                return false;
            }

            @Override
            public void showLoading(boolean b) {

                if (builder.listener != null) {
                    builder.listener.onResult(b);
                }

            }

        }, true);
    }

    private void callMethodUtil(View view, CustomerInfoEntity entity) {
        // Uses only the Builder's guideRequest and putView, stored by setGuideRequest and
        // setPutView.
        MethodUtil.putGuideIdentify(builder.putView, builder.guideRequest);
    }

    private boolean isMaskedMobile(String mobile) {
        // True for the two fully masked forms, e.g. "138123456**" or "138****5678"; shortened
        // forms such as "1385678" do not match.
        return mobile.matches(MOBILE_STAR2_PATTERN)
                || mobile.matches(HintRecordLogicManage.MOBILE_MASKED_PATTERN);
    }

    public void recordByMobile(String mobile, String call) {
        // A masked number can't be dialled, so the user sees the tip dialog instead of a call.
        if (isMaskedMobile(mobile)) {
            showCallTipDialog(builder.context, builder.fragmentManager);
        } else {
            AppUtils.callPhoneWithManager(builder.context, builder.fragmentManager, call, mobile);
        }
    }

    /**
     * Same as the other overload, but the dialog and the call use the given context instead of the
     * Builder's application context; the fragment manager still comes from the Builder.
     */
    public void recordByMobile(Context context, String mobile, String call) {
        if (isMaskedMobile(mobile)) {
            showCallTipDialog(context, builder.fragmentManager);
        } else {
            AppUtils.callPhoneWithManager(context, builder.fragmentManager, call, mobile);
        }
    }

    /**
     * 提示手机号未补全
     */
    private void showCallTipDialog(final Context context, FragmentManager fm) {

        // Not cancelable and with an empty button listener: the dialog only informs the user, and
        // nothing follows from pressing the button.
        ShowTipDialogFragment dialogRecordFailed = new ShowTipDialogFragment.Builder(context)
                .setMessage("客户号码未补全，暂不能操作")
                .setPositiveButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setCancelable(false).create();

        dialogRecordFailed.showDialog(fm, "dialog_hint_call_tip");

    }

    /**
     * Holds the configuration the manager reads on every call; the manager keeps this object by
     * reference, so setter calls after build() change later behaviour.
     */
    public static class Builder {

        private Context context;

        private FragmentManager fragmentManager;

        private View view;

        private Long agentId;

        private boolean reportFlag;

        private boolean hideFlag;

        private CustomerInfoEntity customerInfo;

        private int hideNumberMode;

        private RecordCustomerRequest request;

        private RecordOrGuideResponseListener listener;


        private GuideIdentifyRequest guideRequest;


        private PutView<ApplicationFormEntity> putView;

        private RecordOrGuideResponseListener secondListener;

        /**
         * Caches the singleton so repeated build() calls skip getInstance.
         */
        private HintRecordLogicManage manager;

        public Builder(Context context) {

            // Keeps the application context rather than the one passed in; showHintDialog,
            // postRecord and the first recordByMobile overload use it.
            this.context = context.getApplicationContext();
        }

        public Builder setFragmentManager(FragmentManager manager) {
            this.fragmentManager = manager;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setAgentId(Long agentId) {
            this.agentId = agentId;
            return this;
        }

        public Builder setReportFlag(boolean flag) {
            this.reportFlag = flag;
            return this;
        }

        public Builder setHideFlag(boolean flag) {
            this.hideFlag = flag;
            return this;
        }

        public Builder setCustomerInfo(CustomerInfoEntity entity) {
            this.customerInfo = entity;
            return this;
        }

        public Builder setHideNumberMode(int mode) {
            this.hideNumberMode = mode;
            return this;
        }

        public Builder setRequest(RecordCustomerRequest request) {
            this.request = request;
            return this;
        }

        public Builder setGuideRequest(GuideIdentifyRequest guideRequest) {
            this.guideRequest = guideRequest;
            return this;
        }

        public Builder setPutView(PutView<ApplicationFormEntity> view) {
            this.putView = view;
            return this;
        }

        /**
         * Returns the customer sent by postRecord; request stays unset until postRecord or
         * setRequest stores one.
         */
        public CustomerInfoEntity getAgentCustInfo() {
            return request.agentCustInfoDto;
        }


        public Builder setListener(RecordOrGuideResponseListener listener) {
            this.listener = listener;

            return this;
        }

        public Builder setSecondListener(RecordOrGuideResponseListener listener) {
            this.secondListener = listener;

            return this;
        }

        /**
         * Every build() binds the singleton to this Builder again, so a Builder that builds after
         * another Builder has taken the singleton over gets its own configuration back.
         */
        public HintRecordLogicManage build() {

            if (manager == null) {

                manager = HintRecordLogicManage.getInstance();
            }
            manager.builder = this;

            return manager;
        }

    }


}
