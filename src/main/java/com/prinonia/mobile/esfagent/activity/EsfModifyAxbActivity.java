/*
 * Lets the agent view and change the outbound calling number, and choose whether calls show that
 * number or a virtual one. initViews wires two item views and calls loadData, which fills both
 * labels, stores the mode in type and saves the number in SharedPref. Each item opens a dialog
 * whose confirmation calls modifyAxbInfo with a mode and a number; on a non-null successful reply,
 * the activity saves the returned number, shows a toast and finishes. Debuggable builds also get a
 * hidden rapid-tap shortcut to EasterEggActivity.
 */
package com.prinonia.mobile.esfagent.activity;

import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfAxbResponseVo;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView;
import com.prinonia.mobile.esfagent.widget.EsfMenuSheetDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class EsfModifyAxbActivity extends BaseActivityWithTitle {
    private EsfLinearlayoutItemView cellNum, showVirtual;
    /**
     * The display mode, taken from the server's isPass value: 0 shows the virtual-number label and
     * other non-negative values show the outbound-number label. It stays -1 until a reply sets it.
     */
    private int type = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_modefy_axb;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("我的外呼方式");
        cellNum = (EsfLinearlayoutItemView) findViewById(R.id.cell_num);
        showVirtual = (EsfLinearlayoutItemView) findViewById(R.id.cell_type);
        cellNum.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                final CommonDialog dialog = new CommonDialog(getActivity());
                dialog.setTitle("修改外呼号码");
                dialog.setCenterView(R.layout.esf_dialog_edit_axb);
                // The edit field belongs to the dialog's center layout, so it is found through the
                // dialog window, then prefilled with the saved number.
                final EditText editText = (EditText) dialog.getWindow().findViewById(R.id.et_house_price);
                editText.setText(SharedPref.getInstance().getOutPhone());
                dialog.setRightBtn("确认", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        String phoneNum = VdsAgent.trackEditTextSilent(editText).toString();
                        // Empty input sends nothing. The dialog is dismissed either way, before
                        // any request completes, and the current type is sent unchanged with the
                        // new number.
                        if (!TextUtils.isEmpty(phoneNum)) {
                            RetrofitApiManager.modifyAxbInfo(type, phoneNum, new EsfNetworkResponseListener<EsfAxbResponseVo>() {
                                @Override
                                protected void onFinished() {

                                }

                                @Override
                                protected void onSucceeded(EsfAxbResponseVo data, int code, String msg) {
                                    // A null reply neither shows a toast nor finishes the
                                    // activity, so the screen stays as it was.
                                    if (data != null) {
                                        if(!TextUtils.isEmpty(data.getCallPhone())){
                                            SharedPref.getInstance().setOutPhone(data.getCallPhone());
                                        }
                                        showToast("修改成功");
                                        getActivity().finish();
                                    }
                                }

                                @Override
                                protected void onFailed(int code, String msg) {
                                    showToast(msg);
                                }
                            });
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        showVirtual.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                LinkedHashMap<String, Boolean> list = new LinkedHashMap<>();
                list.put("外呼号码", false);
                list.put("虚拟号码", false);
                // Pre-checks the entry that matches the loaded mode: type 1 checks the first entry
                // and any other non-negative type checks the second. At -1, neither is checked.
                if (type > -1) {
                    if (type == 1) {
                        list.put("外呼号码", true);
                    } else {
                        list.put("虚拟号码", true);
                    }
                }
                EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("请选择外显号码", list).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(LinkedHashMap<Integer, String> params) {
                        if (params == null || params.isEmpty()) return;
                        final int tempStatus = type; //临时变量，在网络回调失败时，还原状态
                        Iterator<Integer> iterator = params.keySet().iterator();
                        // Only the first selected key is used, converted as |key − 1|: key 0 gives
                        // 1 and key 1 gives 0.
                        type = iterator.next() - 1;
                        type = Math.abs(type);
                        // The saved outbound number is sent again together with the new mode.
                        RetrofitApiManager.modifyAxbInfo(type, SharedPref.getInstance().getOutPhone(), new EsfNetworkResponseListener<EsfAxbResponseVo>() {
                            @Override
                            protected void onFinished() {

                            }

                            @Override
                            protected void onSucceeded(EsfAxbResponseVo data, int code, String msg) {
                                if (data != null) {
                                    // The server's isPass value replaces the locally computed type
                                    // before the label is updated.
                                    type = data.getIsPass();
                                    if (type > -1) {
                                        if (type == 0) {
                                            showVirtual.setChooseText("虚拟号码");
                                        } else {
                                            showVirtual.setChooseText("外呼号码");
                                        }
                                    }
                                    if(!TextUtils.isEmpty(data.getCallPhone())){
                                        SharedPref.getInstance().setOutPhone(data.getCallPhone());
                                    }
                                    showToast("修改成功");
                                    getActivity().finish();
                                }
                            }

                            @Override
                            protected void onFailed(int code, String msg) {
                                type = tempStatus;
                                showToast(msg);
                            }
                        });
                    }
                }).create();
                FragmentManager fm = getSupportFragmentManager();
                if(!(dialog instanceof DialogFragment)){
                    dialog.show(fm,"choose_telephone_type");
                }else{
                    VdsAgent.showDialogFragment((DialogFragment)dialog,fm,"choose_telephone_type");
                }

            }
        });
        loadData();
        setEasterEgg();
    }

    /**
     * Shows a progress message, which onFinished closes, then fills the labels from the server. A
     * reply with an empty number leaves the number label and SharedPref unchanged. A null reply
     * falls back to the account phone in SharedPref. An isPass below 0 leaves type and the mode
     * label untouched.
     */
    public void loadData() {
        toShowProgressMsg("数据获取中...");
        RetrofitApiManager.getAxbInfo(new EsfNetworkResponseListener<EsfAxbResponseVo>() {
            @Override
            protected void onFinished() {
                toCloseProgressMsg();
            }

            @Override
            protected void onSucceeded(EsfAxbResponseVo data, int code, String msg) {
                if (data != null) {
                    if(!TextUtils.isEmpty(data.getCallPhone())){
                        cellNum.setChooseText(data.getCallPhone());
                        SharedPref.getInstance().setOutPhone(data.getCallPhone());
                    }

                    if (data.getIsPass() > -1) {
                        type = data.getIsPass();
                        if (data.getIsPass() == 0) {
                            showVirtual.setChooseText("虚拟号码");
                        } else {
                            showVirtual.setChooseText("外呼号码");
                        }
                    }
                } else {
                    cellNum.setChooseText(SharedPref.getInstance().getPhone());
                }
            }

            @Override
            protected void onFailed(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Only debuggable builds get this shortcut. mHits keeps the uptimes of the last five taps,
     * oldest first; each tap shifts the array left and appends the new time, and the activity
     * opens if the oldest tap is within 1000 ms. For example, with taps at 0, 200, 400, 600 and
     * 800 ms, mHits[0]=0 is at least 800−1000, so it launches. Until five taps have happened the
     * oldest slot is still 0, which passes only while uptime is under one second.
     */
    private void setEasterEgg() {
        if (!AndroidUtils.isApkDebugable(AgentApplication.getAppContext())) {
            return;
        }
        final long[] mHits = new long[5];
        findViewById(R.id.fl_easter_egg).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //每次点击时，数组向前移动一位
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                //为数组最后一位赋值
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                if (mHits[0] >= (SystemClock.uptimeMillis() - 1000)) {
                    EasterEggActivity.launch(EsfModifyAxbActivity.this);
                }
            }
        });
    }
}
