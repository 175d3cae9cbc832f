/*
 * Shows a recommended customer's card in a dialog and lets the agent either give the customer up
 * or grab them. The profile passed to createFragment goes into the fragment arguments. initParams
 * turns it into the view model, and initView binds that model to the layout and wires both
 * buttons. Grabbing branches on the view model's type: type 1 sends the grab at once, and any
 * other type first fetches a price and then asks for confirmation through showRobDialog. A
 * successful grab closes this dialog and opens the chat screen, error code 13024 opens
 * showNotEnough, and other errors show their message.
 */
package com.prinonia.mobile.esfagent.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.EsfDialogRobCustomerMainBinding;
import com.prinonia.mobile.esfagent.entity.EsfCustomerProfileVo;
import com.prinonia.mobile.esfagent.entity.EsfTradePriceVo;
import com.prinonia.mobile.esfagent.entity.RobCustomerResponseVo;
import com.prinonia.mobile.esfagent.im.EsfCommonChatActivity;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfCardItemRobCustomerVm;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.LoadingDataDialog;
import com.prinonia.mobile.esfagent.widget.cardview.RobCustomerCardItem;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 描述:抢客主页面
 *
 */
public class EsfRobCustomerMainDialog extends DialogFragment {



    /**
     * Arguments key under which createFragment stores the serializable profile and initParams
     * reads it back.
     */
    public static final String VO = "param_callee_vo";

    /**
     * Built in initParams from the profile. Every click handler reads the customer id, batch id,
     * type, guidance and connect flag from it, so it must exist before initView runs.
     */
    EsfCardItemRobCustomerVm esfItemRobCustomerVm;

    RobCustomerCardItem esfCustomerProfileVo;

    EsfDialogRobCustomerMainBinding esfDialogRobCustomerBinding;

    /**
     * Set by createFragment through the setter and held only in this field, not in the arguments.
     */
    private Activity mActivity;

    /**
     * Page opened in a web view by the earn-points button of showNotEnough.
     */
    private String ruleUrl = "http://e.agency.example/page/actives/agent-rule/html/pointRule.html";

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 创建弹框
     *
     * @param bundle
     * @return
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {

        // The content view is set directly on this Dialog with the notification_dialog style,
        // rather than returned from onCreateView.
        Dialog dialog = new Dialog(getActivity(), R.style.notification_dialog);

        View v = View.inflate(getActivity(), R.layout.esf_dialog_rob_customer_main, null);

        // initParams must run first, because initView binds esfItemRobCustomerVm, which stays null
        // when no arguments were set.
        initParams();

        initView(v);

        dialog.setContentView(v);

        // Only touches outside are blocked here, and back-key cancel is left unchanged. The dialog
        // closes itself through dismiss after a successful grab or give-up.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }


    private void initParams() {
        // Reads the profile back from the arguments. The customer detail is parsed into the view
        // model, and the recommendation reason is copied on separately because it sits on the
        // outer profile.
        Bundle args = getArguments();
        if (args != null) {
            EsfCustomerProfileVo profileVo = (EsfCustomerProfileVo) args.getSerializable(VO);
            esfItemRobCustomerVm = new EsfCardItemRobCustomerVm().parseEntity(profileVo.getCustomerDetailVo());
            esfItemRobCustomerVm.setRecommendReason(profileVo.getRecommendReason());//推荐理由
        }
    }

    private void initView(View view) {

        // Binds the already inflated view, and the same view model feeds both the embedded card
        // view and the dialog's own bindings.
        esfDialogRobCustomerBinding = DataBindingUtil.bind(view);

        esfDialogRobCustomerBinding.vvItemRobcard.setCustomer(esfItemRobCustomerVm);
        esfDialogRobCustomerBinding.setCustomer(esfItemRobCustomerVm);

        //放弃抢客
        esfDialogRobCustomerBinding.tvFq.

                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_GrabGuestTip_GiveUp");

                        // Tapping give-up only opens a title-less confirmation. Nothing is sent
                        // until its right button is pressed.
                        final CommonDialog dialog = new CommonDialog(getActivity());

                        dialog.hideTitle();

                        dialog.setContentTxt("确定放弃这个客户吗？");

                        dialog.setLeftBtn("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_GrabGuestTip_GiveUp_Cancel");
                                dialog.dismiss();
                            }
                        });

                        dialog.setRightBtn("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_GrabGuestTip_GiveUp_Enter");
                                // Closes the confirmation before the request starts. A failed
                                // abandon shows its message, and the main dialog stays open.
                                dialog.dismiss();
                                // The give-up request uses the same customer id, batch id and type
                                // as a grab. Success dismisses this main dialog, while onFinished
                                // only logs.
                                RetrofitApiManager.abandonRobCustomer(esfItemRobCustomerVm.getCustomerId(), esfItemRobCustomerVm.getBatchId(), esfItemRobCustomerVm.getType(), new EsfNetworkResponseListener<RobCustomerResponseVo>() {
                                    @Override
                                    protected void onFinished() {
                                        Log.e("gtt", "FINISH");
                                    }

                                    @Override
                                    protected void onSucceeded(RobCustomerResponseVo entity, int responseCode, String statusMessage) {
                                        dismiss();
                                    }

                                    @Override
                                    protected void onFailed(int errcode, String errmsg) {
                                        Log.e("gtt", "FAiled" + errmsg);
                                        if (!TextUtils.isEmpty(errmsg)) {
                                            AndroidUtils.showMsg(getActivity(), errmsg);
                                        }
                                    }
                                });
                            }
                        });
                        dialog.show();

                    }
                });


        esfDialogRobCustomerBinding.tvQiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_GrabGuest_Tip_Grab");

                // Type 1 grabs at once under a loading dialog, passing 1 as the third argument.
                // Any other type takes the else branch, which prices the customer first and grabs
                // with 2 after confirmation.
                if (esfItemRobCustomerVm.getType() == 1) {
                    final LoadingDataDialog dialog = new LoadingDataDialog(getActivity(), "抢客中..");
                    dialog.show();
                    RetrofitApiManager.getRobCustomer(esfItemRobCustomerVm.getCustomerId(), esfItemRobCustomerVm.getBatchId(), 1, new EsfNetworkResponseListener<RobCustomerResponseVo>() {

                        @Override
                        protected void onFinished() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        protected void onSucceeded(RobCustomerResponseVo entity, int responseCode, String statusMessage) {
                            // A null body ends here with no message to the user.
                            if (entity == null) {
                                return;
                            }
                            if (entity.isSuccess()) {
                                if (entity != null) {
                                    dismiss();
                                    // connectType is 2 when the view model asks to connect after
                                    // the grab and 1 otherwise. It goes to the chat screen with
                                    // the IM id and guidance, after this dialog is dismissed.
                                    int connectType = esfItemRobCustomerVm.isConnectAfterRob() ? 2 : 1;
                                    startActivity(EsfCommonChatActivity.createFromRobIntent(getActivity(), entity.getImId(), 0, connectType, esfItemRobCustomerVm.getGuidance()));
                                    Toast.makeText(getActivity(), " 抢客成功，自我介绍后推荐房源，能吸引客户回复", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A reply that arrived but did not succeed falls back to paid
                                // confirmation. The reply's score and scoreCost fill a price
                                // object, with scoreCost as the good trade price and prime user
                                // false, and showRobDialog retries with 2 once confirmed.
                                EsfTradePriceVo priceVo = new EsfTradePriceVo();
                                priceVo.setScore(entity.getScore());
                                priceVo.setGoodTradePrice(entity.getScoreCost());
                                priceVo.setPrimeUser(false);
                                showRobDialog(priceVo, esfItemRobCustomerVm.getCustomerId(), esfItemRobCustomerVm.getBatchId());
                            }

                        }

                        @Override
                        protected void onFailed(int errcode, String errmsg) {
                            // Code 13024 opens the showNotEnough dialog instead of a message.
                            // Other failures show errmsg only when it is non-empty.
                            if (errcode == 13024) {
                                showNotEnough();

                            } else {
                                if (!TextUtils.isEmpty(errmsg)) {

                                    AndroidUtils.showMsg(getActivity(), errmsg);
                                }
                            }
                        }
                    });
                } else {
                    final LoadingDataDialog dialog = new LoadingDataDialog(getActivity(), "处理中..");
                    dialog.show();
                    // Fetches the price for this customer, passing 0L and 2 as the first and third
                    // arguments. A non-null result goes straight into showRobDialog.
                    RetrofitApiManager.requestTradePrice(0L, esfItemRobCustomerVm.getCustomerId(), 2, new EsfNetworkResponseListener<EsfTradePriceVo>() {
                        @Override
                        protected void onFinished() {
                            if (dialog != null)
                                dialog.dismiss();
                        }

                        @Override
                        protected void onSucceeded(EsfTradePriceVo entity, int responseCode, String statusMessage) {
                            if (entity == null)
                                return;
                            showRobDialog(entity, esfItemRobCustomerVm.getCustomerId(), esfItemRobCustomerVm.getBatchId());

                        }


                        @Override
                        protected void onFailed(int errcode, String errmsg) {
                            if (!TextUtils.isEmpty(errmsg)) {
                                AndroidUtils.showMsg(getActivity(), errmsg);
                            } else {
                                // Unlike the grab branch, a price failure always tells the user,
                                // falling back to a fixed text saying the customer's points could
                                // not be fetched.
                                AndroidUtils.showMsg(getActivity(), "获取客户积分失败~");
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * Builds the confirmation from vo's good trade price, score, original price and prime flag.
     * Its rob button sends the second-stage grab with 2 as the third argument, and its cancel
     * button only logs an event. customerId and batchId are final because the anonymous listeners
     * capture them.
     */
    private void showRobDialog(EsfTradePriceVo vo, final Long customerId, final String batchId) {
        final EsfRobCustomerDialog robCustomerDialog = EsfRobCustomerDialog.createFragment(vo.getGoodTradePrice(), vo.getScore(), vo.getGoodOriginPrice(), vo.getPrimeUser());

        robCustomerDialog.setOnDialogClickListener(new EsfRobCustomerDialog.OnDialogClickListener() {
            @Override
            public void onRobClick(View v) {

                final LoadingDataDialog dialog = new LoadingDataDialog(getActivity(), "抢客中..");
                dialog.show();
                // Success handling matches the type 1 path. A non-success reply shows
                // statusMessage instead of opening another confirmation, so this stage never loops
                // back into showRobDialog.
                RetrofitApiManager.getRobCustomer(customerId, batchId, 2, new EsfNetworkResponseListener<RobCustomerResponseVo>() {

                    @Override
                    protected void onFinished() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    protected void onSucceeded(RobCustomerResponseVo entity, int responseCode, String statusMessage) {
                        if (entity != null && entity.isSuccess()) {
                            dismiss();
                            int connectType = esfItemRobCustomerVm.isConnectAfterRob() ? 2 : 1;
                            startActivity(EsfCommonChatActivity.createFromRobIntent(getActivity(), entity.getImId(), 0, connectType, esfItemRobCustomerVm.getGuidance()));
                            Toast.makeText(getActivity(), " 抢客成功，自我介绍后推荐房源，能吸引客户回复", Toast.LENGTH_SHORT).show();
                        } else if (!TextUtils.isEmpty(statusMessage)) {
                            AndroidUtils.showMsg(getActivity(), statusMessage);
                        }

                    }

                    @Override
                    protected void onFailed(int errcode, String errmsg) {
                        if (errcode == 13024) {
                            showNotEnough();

                        } else {
                            if (!TextUtils.isEmpty(errmsg)) {

                                AndroidUtils.showMsg(getActivity(), errmsg);

                            }
                        }

                    }
                });
                // The confirmation closes right after the request is sent, not when it completes,
                // and the loading dialog covers the wait.
                if (robCustomerDialog != null) {
                    robCustomerDialog.dismiss();
                }

                Map<String, String> map = new HashMap<>();
                map.put("type", "1");
                AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_GrabGuest_Tip_Grab_Enter");
            }

            @Override
            public void onCancelClick(View v) {
                AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_GrabGuest_Tip_Grab_Cancel");
            }
        });
        // The confirmation goes on the activity's fragment manager, not this fragment's child
        // manager. It is skipped when the activity is gone or finishing, so a late reply shows
        // nothing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            robCustomerDialog.show(fm, "EsfRobCustomerDialog");
        }
    }

    private void showNotEnough() {
        // Shown when a grab fails with code 13024. The left button just closes, and the right one
        // closes and then opens ruleUrl in a web view.
        final CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setTitle("抢客失败");
        dialog.setContentTxt("积分余额不足");
        dialog.setLeftBtn("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRightBtn("赚取积分", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!TextUtils.isEmpty(ruleUrl)) {
                    NewHouseAPIImpl.gotoWebviewPage(getActivity(),
                            ruleUrl, "", false);
                }
            }
        });
        dialog.show();
    }


    /**
     * 创建Fragment
     *
     * @return
     */
    public static EsfRobCustomerMainDialog createFragment(EsfCustomerProfileVo vo, Activity activity) {

        // The profile goes into the arguments so it survives fragment recreation, while the
        // activity is only kept in a field.
        EsfRobCustomerMainDialog dialogFragment = new EsfRobCustomerMainDialog();

        Bundle argument = new Bundle();

        argument.putSerializable(VO, vo);

        dialogFragment.setArguments(argument);

        dialogFragment.setmActivity(activity);

        return dialogFragment;
    }

}
