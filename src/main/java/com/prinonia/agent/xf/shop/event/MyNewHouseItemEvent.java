/*
 * Handles taps, long presses and share taps on new-house list items shown in MyNewHouseActivity. A
 * tap opens the property detail screen. A long press shows one shared confirm dialog whose delete
 * button acts on whichever item was long-pressed last, and the item's view model reports loading
 * and success back through observers. Both share taps attach observers to the item's view model
 * and then request share content typed 1 or 2; the success observer reads that type back to choose
 * the customer share dialog or the WeChat Moments dialog. destory should run when the activity
 * goes away so the held activity and dialog are let go.
 */
package com.prinonia.agent.xf.shop.event;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.mobile.xf.utils.ShareUtil;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.shop.activity.MyNewHouseActivity;
import com.prinonia.agent.xf.shop.viewmodel.MyNewHouseListItemVM;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.ReShareDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.ShareToWechatPYQDialogFragment;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：
 * 新房列表item的点击事件
 */
public class MyNewHouseItemEvent extends BaseEvent<MyNewHouseListItemVM> {


    public static final String TAG = "MyNewHouseItemEvent";

    /**
     * Set by the constructor and nulled by destory; the long-press and share paths, and the share
     * success observer, return early once it is null.
     */
    private MyNewHouseActivity mActivity;
    /**
     * Built on the first long press and reused for every later one, so its single delete callback
     * must read mDeleteVM instead of capturing an item.
     */
    private AlertDialogFragment mDialog;
    /**
     * The item long-pressed most recently; the shared dialog's delete button sends the delete
     * request through it.
     */
    private MyNewHouseListItemVM mDeleteVM;
     private ShareUtil shareUtil;

    public MyNewHouseItemEvent(MyNewHouseActivity activity) {
        mActivity = activity;
        shareUtil=new ShareUtil(mActivity);
    }

    //房源详情
    @Override
    public void onClick(View view, MyNewHouseListItemVM vm) {
        int houseId = (int) vm.myStorePropertyEntity.get().houseId;
        NewPropertyDetailActivity.toHere(view.getContext(), houseId);

    }

    //长按删除
    public boolean onLongClick(View view, final MyNewHouseListItemVM vm) {
        // Returning false leaves the long press unconsumed once the event has been destroyed.
        if (mActivity == null) {
            return false;
        }
        // The observers use the activity as lifecycle owner, so they stop when it is destroyed;
        // true shows the activity's loading dialog and false dismisses it.
        vm.getShowLoading().observe(mActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    mActivity.showLoadingDialog(false);
                } else {
                    mActivity.dismissLoadingDialog();
                }
            }
        });
        vm.getSuccessEvent().observe(mActivity, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // After a successful delete, the adapter removes the row at this item's stored
                // index.
                mActivity.getAdapter().deleteDate(vm.getmIndex());
            }
        });
        // Stored before the dialog is shown so the shared delete button targets this item, not one
        // pressed earlier.
        mDeleteVM = vm;
        if (mDialog == null) {
            mDialog = new AlertDialogFragment.Builder(mActivity).setMessage("确认删除该房源？")
                    .setNegativeButton("取消", 0xFF808080, null)
                    .setPositiveButton("删除", 0xFFDF4919, new OnClickEventCompat() {
                        @Override
                        public void onClickEvent(View v) {
                            mDeleteVM.getMyStoreDeleteProperty();
                        }
                    })
                    .create();
        }
        AlertDialogFragment dialog=mDialog;
        FragmentManager fm = mActivity.getSupportFragmentManager();
        String tag=TAG;
        if (dialog instanceof DialogFragment) {
        // The dialog is shown under TAG through VdsAgent when it is a DialogFragment, otherwise
        // through its own show call.
        VdsAgent.showDialogFragment((DialogFragment) dialog, fm, tag);
        } else {
            dialog.show(fm, tag);
        }
        // True consumes the long press, so Android does not also deliver a plain click.
        return true;
    }


    //分享给客户
    public void sendToCustomer(View view, MyNewHouseListItemVM vm) {
        if (mActivity == null) {
            return;
        }
        //分享
        setLiveData(vm);
        // Type 1 asks for content to send to a customer; the observers registered just before
        // choose the dialog from this type.
        vm.getShareXfContent(1);
        AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_HL_Share_Click");

    }




    /**
     * Works like sendToCustomer but requests type 2 and records no analytics event.
     */
    public void sendToWeChatPengYouQuan(View view, MyNewHouseListItemVM vm) {
        if (mActivity == null) {
            return;
        }
        setLiveData(vm);
        vm.getShareXfContent(2);
    }

    /**
     * 监听分享请求和结果
     * @param vm
     */
    private void setLiveData(final MyNewHouseListItemVM vm) {
        // Read once here and captured for the customer share dialog opened in the success
        // observer.
        final int houseId = (int) vm.myStorePropertyEntity.get().houseId;
        /**请求过程中loading*/
        vm.getShowLoading().observe(mActivity, new Observer<Boolean>() {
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
        vm.getShareXfSuccessEvent().observe(mActivity, new Observer<List<ShareContentResponse>>() {
            @Override
            public void onChanged(@Nullable List<ShareContentResponse> response) {
                if (mActivity == null) {
                    return;
                }
                // type的值：1:发送给客户，2： 发送至微信朋友圈
                if (vm.requestType.get() == 1) {
                    // The whole response list goes to the customer share dialog with the house id
                    // and 3.
                    ReShareDialogFragment mDialog = ReShareDialogFragment.newInstance((ArrayList<ShareContentResponse>) response, houseId, 3  );
                    FragmentManager fm = mActivity.getSupportFragmentManager();
                        if (mDialog instanceof DialogFragment) {
                            VdsAgent.showDialogFragment((DialogFragment) mDialog, fm, "share_dialog");
                      } else {
                            ((DialogFragment) mDialog).show(fm, "share_dialog");
                        }
                } else {
                    // The Moments path needs at least three entries and uses the second; a null or
                    // two-entry list shows the unsupported toast instead.
                    if (response == null || response.size() < 3) {
                        ToastUtil.showMsg("很抱歉，该内容暂时不支持此种分享方式");
                        return;
                    }
                    ShareContentResponse shareContent = response.get(1);
                    ShareToWechatPYQDialogFragment dialogFragment = ShareToWechatPYQDialogFragment.newInstance(vm.myStorePropertyEntity.get(), shareContent, 0);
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
        vm.getShareErrorEvent().observe(mActivity, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                // Failures from either share type are shown as a toast with the exception's
                // message.
                ToastUtil.showMsg(apiExceptrion.getMessage());
            }
        });
    }

    /**
     * Nulling mActivity makes later share results return early; the confirm dialog is dismissed
     * and dropped, so the next long press builds a new one.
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
