/*
 * Shows the self-audit rules screen for a house, and on confirm opens a call dialog for a contact
 * of that house. The ARouter fields are injected at the start of initViews. call() then chooses
 * who to dial from the injected EsfFinalHouseDetailVo: the house linkmen when they are open to the
 * current user, otherwise the first related user with relation type 2, provided a store manager is
 * present. showCallPhoneDialog shows the list. A direct call or an AXB number fetched from the
 * server then dials out, posts a RequestHouseVerifyEvent and closes the screen.
 */
package com.prinonia.mobile.esfagent.activity;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.UserBaseInfoVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfFinalHouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseLinkManVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.dialog.EsfCallPhoneDialog;
import com.prinonia.mobile.esfagent.entity.AxbNumberVo;
import com.prinonia.mobile.esfagent.entity.AxbRequestVo;
import com.prinonia.mobile.esfagent.event.RequestHouseVerifyEvent;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfDialogCallPhoneVm;
import com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/esf/page/esf_house_add_self_audit")
public class EsfSelfAuditRulesActivity extends BaseActivityWithTitle {

    /**
     * Filled from the long extra "houseId" by the generated injector; stays 0 when the extra is
     * absent.
     */
    @Autowired(name = "houseId")
    long houseId;

    /**
     * Parsed from the string extra final_house_detail; stays null when no SerializationService
     * exists, and call() then does nothing.
     */
    @Autowired(name = "final_house_detail")
    EsfFinalHouseDetailVo finalHouseDetailVo;

    private EsfWidgetRedPaddingButton next;


    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_self_audit_rules;
    }

    @Override
    public void initViews() {
        // Must run before the button can be tapped, because call() reads the injected
        // finalHouseDetailVo.
        ARouter.getInstance().inject(this);
        super.initViews();

        next = (EsfWidgetRedPaddingButton) findViewById(R.id.next);

        next.setText("确定并致电业主");
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                call();
            }
        });
    }

    @Override
    public void afterViews() {
        super.afterViews();
        setTitleText("自主认证规则");
        AnalysisUtil.onEvent("ESF_V8_4_ESF_Event_Myhouse_Prove_Rule");
    }


    void call() {
        if (finalHouseDetailVo == null) {
            return;
        }
        boolean linkManOpenToMe = finalHouseDetailVo.isLinkManOpenToMe();
        HouseDetailVo houseDetailVo = finalHouseDetailVo.getHouseDetail();
        UserBaseInfoVo shopManagerInfo = finalHouseDetailVo.getStoreManagerInfo();
        if (!linkManOpenToMe) {
            // Stops at the first related user with relation type 2, so at most one dialog opens;
            // if shopManagerInfo is null, no entry passes the check and nothing is shown.
            if (!CollectionUtils.isEmpty(houseDetailVo.getRelatedUser())) {
                Iterator<HouseDetailVo.UserBaseInfoWithHouseRelationDTO> iterator = houseDetailVo.getRelatedUser().iterator();
                while (iterator.hasNext()) {
                    HouseDetailVo.UserBaseInfoWithHouseRelationDTO userBaseInfoWithHouseRelationDTO = iterator.next();
                    if (2 == userBaseInfoWithHouseRelationDTO.getRelationType().intValue() && shopManagerInfo != null) {
                        callKaipan(userBaseInfoWithHouseRelationDTO);
                        break;
                    }
                }
            }
        } else {
            // May pass null; callLinkMans returns early in that case.
            callLinkMans(houseDetailVo.getHouseLinkmans());
        }
    }

    // region 调起询盘拨号框
    private void callLinkMans(List<HouseLinkManVo> linkManVoList) {
        if (linkManVoList == null) {
            return;
        }
        // Builds one callee per linkman, all with type and normalType 2 and marked only-AXB; an
        // empty linkman list still opens the dialog, with no entries.
        ArrayList<EsfDialogCallPhoneVm.CalleeVo> calleeList = new ArrayList<>();
        for (HouseLinkManVo houseLinkManDVo : linkManVoList) {
            EsfDialogCallPhoneVm.CalleeVo calleeVo;
            calleeVo = new EsfDialogCallPhoneVm.CalleeVo();
            calleeVo.setName(houseLinkManDVo.getName());
            calleeVo.setHouseId(houseLinkManDVo.getEstateId());
            calleeVo.setLinkmanId(houseLinkManDVo.getId());
            calleeVo.setNumber(houseLinkManDVo.getPhone());
            calleeVo.setType(2);
            calleeVo.setNormalType(2);
            calleeVo.setOnlyAxb(true);
            calleeList.add(calleeVo);
        }
        // Both callers pass false for isAxh.
        boolean isAxh = false;
        showCallPhoneDialog(calleeList, isAxh);
    }

    private void callKaipan(HouseDetailVo.UserBaseInfoWithHouseRelationDTO userBaseInfoWithHouseRelationDTO) {
        if (userBaseInfoWithHouseRelationDTO == null) {
            return;
        }
        ArrayList<EsfDialogCallPhoneVm.CalleeVo> calleeList = new ArrayList<>();
        EsfDialogCallPhoneVm.CalleeVo calleeVo;
        calleeVo = new EsfDialogCallPhoneVm.CalleeVo();
        calleeVo.setName(userBaseInfoWithHouseRelationDTO.getName());
        calleeVo.setUserId(userBaseInfoWithHouseRelationDTO.getUserId());
        calleeVo.setHouseId(userBaseInfoWithHouseRelationDTO.getHouseId());
        calleeVo.setNumber(userBaseInfoWithHouseRelationDTO.getCellphone());
        // Only-AXB is set when the cellphone is not all digits: "13800" gives false, while "12a4"
        // or an empty value gives true.
        calleeVo.setOnlyAxb(!isNumeric(userBaseInfoWithHouseRelationDTO.getCellphone()));
        calleeVo.setType(1);
        calleeVo.setNormalType(1);
        calleeList.add(calleeVo);
        boolean isAxh = false;
        showCallPhoneDialog(calleeList, isAxh);
    }

    /**
     * Returns false for null or empty input; otherwise matches() requires the whole string to be
     * digits, so "12345" is true and "12-45" is false.
     */
    private boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    private void showCallPhoneDialog(ArrayList<EsfDialogCallPhoneVm.CalleeVo> calleeList,
                                     boolean isAxh) {
        // The listener below refers to this dialog so that each outcome can dismiss it.
        EsfCallPhoneDialog callPhoneDialog = EsfCallPhoneDialog.createFragment(calleeList, isAxh);
        callPhoneDialog.setOnCallPhoneListener(new EsfDialogCallPhoneVm.OnCallPhoneListener() {

            @Override
            public void onCallAxb(View v, EsfDialogCallPhoneVm.CalleeVo calleeVo, int position) {
                // The progress message stays up until the request's onFinished callback closes it.
                toShowProgressMsg("处理中");
                AxbRequestVo axbRequestVo = AxbRequestVo.createByCalleeVo(calleeVo);
                RetrofitApiManager.getAxbNumber(axbRequestVo, new EsfNetworkResponseListener<AxbNumberVo>() {
                    @Override
                    protected void onFinished() {
                        toCloseProgressMsg();
                    }

                    @Override
                    protected void onSucceeded(AxbNumberVo result, int code, String msg) {
                        callPhoneDialog.dismiss();
                        // Dials the returned x number only while the activity is still present,
                        // then reports the call and closes this screen.
                        if (getActivity() != null) {
                            AndroidUtils.call(getActivity(), result.getxNumber());
                            //上报拨打回调
                            EventBus.getDefault().post(new RequestHouseVerifyEvent(true));
                            finish();
                        }
                    }

                    @Override
                    protected void onFailed(int code, String msg) {
                        // On failure the server message is shown and only the dialog closes; this
                        // screen stays open.
                        showToast(msg);
                        callPhoneDialog.dismiss();
                    }
                });
            }

            @Override
            public void onCallPhone(View v, EsfDialogCallPhoneVm.CalleeVo calleeVo, int position) {
                callPhoneDialog.dismiss();
                // Dials the callee's own number directly, without any server request.
                AndroidUtils.call(getActivity(), calleeVo.getNumber());
                //上报拨打回调
                EventBus.getDefault().post(new RequestHouseVerifyEvent(true));
                finish();
            }

            @Override
            public void cancel(View v) {
                callPhoneDialog.dismiss();
            }

            @Override
            public void callShopManager(View v) {
                // Dials the store manager's cellphone but neither dismisses the dialog nor
                // finishes the screen.
                if (finalHouseDetailVo != null && finalHouseDetailVo.getStoreManagerInfo() != null) {
                    AndroidUtils.call(getActivity(), finalHouseDetailVo.getStoreManagerInfo().getCellphone());
                }
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!(callPhoneDialog instanceof DialogFragment)) {
            callPhoneDialog.show(fragmentManager, "EsfCallPhoneDialog");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) callPhoneDialog, fragmentManager, "EsfCallPhoneDialog");
        }
        // Logged each time the dialog is shown, whichever path opened it.
        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Call_Source");
    }

}
