/*
 * Handles taps, long presses and share taps on second-hand house list items shown in
 * MySecondHandHouseActivity. A tap opens the ESF house detail screen by saasHouseId. A long press
 * shows one shared confirm dialog whose delete button acts on the item pressed last; when the
 * delete succeeds, the success observer removes that item's row from the adapter. Share taps
 * register loading, success and error observers on the item's view model and then request ESF
 * share content typed 1 or 2. The success observer reads the type back to choose the customer
 * share dialog or the WeChat Moments dialog. destory lets go of the activity and the dialog.
 */
package com.prinonia.agent.xf.shop.event;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.mobile.xf.utils.ShareUtil;
import com.prinonia.agent.xf.entity.option.respone.EsfShareContentResponse;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.shop.activity.MySecondHandHouseActivity;
import com.prinonia.agent.xf.shop.viewmodel.MySecondHandHouseListItemVM;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.ReShareDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.ShareToWechatPYQDialogFragment;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;

/**
 * 描述：
 * 二手房列表item的点击事件
 */
public class MySecondHandHouseItemEvent extends BaseEvent<MySecondHandHouseListItemVM> {


    public static final String TAG = "MySecondHandHouseItemEvent";

    /**
     * Set by the constructor and nulled by destory; long-press and share paths and the share
     * success observer return early when it is null.
     */
    private MySecondHandHouseActivity mActivity;
    /**
     * Built on the first long press and reused for every later one.
     */
    private AlertDialogFragment mDialog;
    /**
     * Last long-pressed item, read by the shared dialog's delete button when it is tapped.
     */
    private MySecondHandHouseListItemVM mDeleteVM;
    private ShareUtil shareUtil;

    public MySecondHandHouseItemEvent(MySecondHandHouseActivity activity) {
        mActivity = activity;
        shareUtil = new ShareUtil(mActivity);
    }

    //房源详情
    @Override
    public void onClick(View view, MySecondHandHouseListItemVM vm) {

        // Items are keyed by saasHouseId, narrowed to int for the detail call.
        int houseId = (int) vm.myStorePropertyEntity.get().saasHouseId;
        // The view's context is cast to Activity, so the list must sit in an activity context.
        EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfFinalHouseDetailActivity((Activity) view.getContext(), houseId);
    }

    //长按删除
    public boolean onLongClick(View view, final MySecondHandHouseListItemVM mySecondHandHouseListItemVM) {
        // Returning false leaves the long press unconsumed after destory.
        if (mActivity == null) {
            return false;
        }
        mySecondHandHouseListItemVM.getShowLoading().observe(mActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // The null check avoids unboxing a null; a null value is treated like false and
                // dismisses the loading dialog.
                if (aBoolean != null && aBoolean) {
                    mActivity.showLoadingDialog(false);
                } else {
                    mActivity.dismissLoadingDialog();
                }
            }
        });
        // Stored before the dialog is shown so the shared delete button targets this item.
        mDeleteVM = mySecondHandHouseListItemVM;
        // Earlier success observers are removed first, so after several long presses one delete
        // result still removes only one row.
        mySecondHandHouseListItemVM.getSuccessEvent().removeObservers(mActivity);
        mySecondHandHouseListItemVM.getSuccessEvent().observe(mActivity, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Removes the adapter row at the index held by the long-pressed item.
                mActivity.getAdapter().deleteDate(mySecondHandHouseListItemVM.getmIndex());
            }
        });

        // The dialog is created only once; later long presses reuse it and change only mDeleteVM.
        if (mDialog == null) {
            mDialog = new AlertDialogFragment.Builder(mActivity).setMessage("确认删除该房源？")
                    .setNegativeButton("取消", 0xFF808080, null)
                    .setPositiveButton("删除", 0xFFDF4919, new OnClickEventCompat() {
                        @Override
                        public void onClickEvent(View v) {
                            // Reads mDeleteVM when tapped rather than when built, so it acts on
                            // the latest long press.
                            mDeleteVM.getMyStoreDeleteProperty();
                        }
                    })
                    .create();
        }
        AlertDialogFragment dialog=mDialog;
        FragmentManager fm = mActivity.getSupportFragmentManager();
        String tag=TAG;
            // Shown under TAG through VdsAgent when it is a DialogFragment, otherwise through its
            // own show call.
            if (dialog instanceof DialogFragment) {
                VdsAgent.showDialogFragment((DialogFragment) dialog, fm, tag);
            } else {
                dialog.show(fm, tag);
            }
        // True consumes the long press, so no plain click follows it.
        return true;
    }


    //分享给客户
    public void sendToCustomer(View view, MySecondHandHouseListItemVM vm) {
        if (mActivity == null) {
            return;
        }
        //分享
        setLiveData(vm);
        // Type 1 asks for content to send to a customer; the observers set up just before read
        // this type back.
        vm.getShareEsfContent(1);
        AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_HL_Share_Click");

    }


    /**
     * Requests type 2 content for a Moments post and records its own analytics event.
     */
    public void sendToWeChatPengYouQuan(View view, MySecondHandHouseListItemVM vm) {
        if (mActivity == null) {
            return;
        }
        setLiveData(vm);
        vm.getShareEsfContent(2);
        AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_HL_Wx_Circle");
    }


    /**
     * 监听分享请求和结果
     *
     * @param mySecondHandHouseListItemVM
     */
    private void setLiveData(final MySecondHandHouseListItemVM mySecondHandHouseListItemVM) {
        // Read once and captured for the customer share dialog.
        final int houseId = (int) mySecondHandHouseListItemVM.myStorePropertyEntity.get().saasHouseId;
        /**请求过程中loading*/
        mySecondHandHouseListItemVM.getShowLoading().observe(mActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    mActivity.showLoadingDialog(false);
                } else {
                    mActivity.dismissLoadingDialog();
                }
            }
        });
        /**请求成功,展示对应弹窗*/
        mySecondHandHouseListItemVM.getShareEsfSuccessEvent().removeObservers(mActivity);
        // Earlier success observers are removed just before this, so repeated share taps leave one
        // observer and each result opens one dialog.
        mySecondHandHouseListItemVM.getShareEsfSuccessEvent().observe(mActivity, new Observer<EsfShareContentResponse>() {
            @Override
            public void onChanged(@Nullable EsfShareContentResponse response) {
                if (mActivity == null) {
                    return;
                }
                // A null result means this share type is unsupported, so only a toast is shown.
                if (response == null) {
                    ToastUtil.showMsg("很抱歉，该内容暂时不支持此种分享方式");
                    return;
                }
                // type的值：1:发送给客户，2： 发送至微信朋友圈
                if (mySecondHandHouseListItemVM.requestType.get() == 1) {

                    // The single ESF response is converted and wrapped in a one-element list for
                    // the customer share dialog, which is given the house id and 2.
                    ArrayList<ShareContentResponse> list = new ArrayList<ShareContentResponse>();
                    ShareContentResponse shareContentResponse = response.changeShareContent();

                    list.add(shareContentResponse);
                    ReShareDialogFragment mDialog = ReShareDialogFragment.newInstance(list, houseId, 2  );
                    FragmentManager fm = mActivity.getSupportFragmentManager();
                    if (mDialog instanceof DialogFragment) {
                        VdsAgent.showDialogFragment((DialogFragment) mDialog, fm, "share_dialog");
                    } else {
                        ((DialogFragment) mDialog).show(fm, "share_dialog");
                    }

                } else {
                    // The Moments dialog receives the converted content, with 1 as its last
                    // argument.
                    ShareContentResponse shareContent = response.changeShareContent();
                    ShareToWechatPYQDialogFragment dialogFragment = ShareToWechatPYQDialogFragment.newInstance(mySecondHandHouseListItemVM.myStorePropertyEntity.get(), shareContent, 1);
                    FragmentManager fm = mActivity.getSupportFragmentManager();
                    if (dialogFragment instanceof DialogFragment) {
                        VdsAgent.showDialogFragment((DialogFragment) dialogFragment, fm, "share_pyq_dialog");
                    } else {
                        ((DialogFragment) dialogFragment).show(fm, "share_pyq_dialog");
                    }
                }
            }
        });


        /**请求失败*/
        mySecondHandHouseListItemVM.getShareErrorEvent().observe(mActivity, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                // Share failures are shown as a toast with the exception's message.
                ToastUtil.showMsg(apiExceptrion.getMessage());
            }
        });
    }

    /**
     * Nulling mActivity makes pending share results return early; the confirm dialog is dismissed
     * and dropped, so a later long press builds a new one.
     */
    public void destory() {

        if (mActivity != null) {
            mActivity = null;
        }

        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }

    }
}
