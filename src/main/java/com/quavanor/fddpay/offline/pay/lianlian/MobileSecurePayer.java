/*
 * Runs one payment through a bound PayService over AIDL and reports the resulting string to the
 * caller's Handler. pay1 binds the service when no interface is held. A worker thread then waits
 * on lock until onServiceConnected stores the interface and notifies. The worker registers
 * mCallback so the service can open its own screens through the caller's activity, calls pay, then
 * unregisters, unbinds and clears its state. mbPaying marks a payment in progress, so a second
 * call on the same instance returns false. The message's obj holds either the service result or
 * the exception text, always under the caller's what value.
 */
package com.quavanor.fddpay.offline.pay.lianlian;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.quavanor.fddpay.common.util.LogUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zenbevio.llservice.PayService;
import com.zenbevio.service.PayCallBackAidl;
import com.zenbevio.service.PayServiceAidl;

public class MobileSecurePayer {
    static final String TAG = "MobileSecurePayer";
    /**
     * Monitor shared by the connection callback and the payment thread.
     */
    final Integer lock = 0;
    PayServiceAidl payService = null;
    /**
     * Set by pay1 and cleared on the worker thread after both success and failure.
     */
    boolean mbPaying = false;
    Activity mActivity = null;

    /**
     * 支付之前的绑定服务
     */
    private ServiceConnection mSecurePayConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            try {
                // Assigning and notifying under the same lock as the worker's null check means the
                // wake-up cannot be lost: if the worker checks first it waits, and otherwise it
                // sees the interface and skips the wait.
                synchronized (lock) {
                    payService = PayServiceAidl.Stub.asInterface(service);
                    lock.notify();
                }
            } catch (Exception e) {
                LogUtil.logException(e);
            }

        }

        public void onServiceDisconnected(ComponentName className) {
            // A worker that reads the field after it has been cleared fails with a
            // NullPointerException and goes to its catch branch.
            payService = null;
        }
    };

    /**
     * 安全支付服务的回调，用于启动支付界面。
     */
    private PayCallBackAidl mCallback = new PayCallBackAidl.Stub() {
        @Override
        public void startActivity(String packageName, String className,
                                  int iCallingPid, Bundle bundle) throws RemoteException {
            // Builds an explicit intent for the component the service names. The calling pid is
            // added to the supplied extras, or to a new Bundle when none is given. The intent is
            // started from mActivity, which is the activity passed to the latest pay1 call.
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            if (bundle == null) {
                bundle = new Bundle();
            }
            try {
                bundle.putInt("CallingPid", iCallingPid);
                intent.putExtras(bundle);
            } catch (Exception e) {
                LogUtil.logException(e);
            }
            intent.setClassName(packageName, className);
            VdsAgent.startActivity(mActivity, intent);
        }

        @Override
        public boolean isHideLoadingScreen() throws RemoteException {
            return false;
        }

        public void payend() throws RemoteException {

        }

        @Override
        public void payend(boolean arg0, String arg1) throws RemoteException {
        }

    };

    /**
     * 预授权支付，与 pay1 相同。
     *
     * @param payInfo   加签后的支付请求参数字符串。
     * @param mHandler  接收支付结果的handler对象。
     * @param myWhat    支付结果消息的what值。
     * @param mActivity 当前商户的Activity对象。
     * @param isEnableLog 未使用。
     * @return true表示调用成功，false表示调用本方法时发现已经在支付中了。
     */
    public boolean payPreAuth(String payInfo, Handler mHandler, int myWhat,
                              Activity mActivity, boolean isEnableLog) {
        return pay1(payInfo, mHandler, myWhat, mActivity, isEnableLog);
    }

    /**
     * 通过安全支付服务进行支付，并在支付完成后通过Handler对象发送支付结果。
     *
     * @param payInfo   加签后的支付请求参数字符串。
     * @param mHandler  接收支付结果的handler对象。
     * @param myWhat    支付结果消息的what值。
     * @param mActivity 当前商户的Activity对象。
     * @param isEnableLog 未使用。
     * @return true表示调用成功，false表示调用本方法时发现已经在支付中了。
     */
    public boolean pay1(final String payInfo, final Handler mHandler, final int myWhat,
                        Activity mActivity, final boolean isEnableLog) {
        // Rejects a second payment on this instance while one is running.
        if (mbPaying) {
            return false;
        }
        mbPaying = true;
        this.mActivity = mActivity;

        // The bind and the later unbind both use the application context, so they must stay
        // paired. The bind is skipped when an interface is already held.
        if (payService == null) {
            this.mActivity.getApplicationContext().bindService(
                    new Intent(mActivity, PayService.class),
                    mSecurePayConnection, Context.BIND_AUTO_CREATE);
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    synchronized (lock) {
                        // Waits only when the service is not connected yet; the wait has no
                        // timeout.
                        if (payService == null)
                            lock.wait();
                    }
                    payService.registerCallback(mCallback);
                    // Blocks this worker thread until the service returns its result string.
                    String result = payService.pay(payInfo);

                    // Unregisters, unbinds, then clears the interface so the next pay1 binds
                    // again. mbPaying is cleared before the result is posted, so the handler can
                    // start another payment.
                    payService.unregisterCallback(mCallback);
                    MobileSecurePayer.this.mActivity.getApplicationContext().unbindService(
                            mSecurePayConnection);
                    payService = null;
                    mbPaying = false;
                    Message msg = new Message();
                    msg.what = myWhat;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    LogUtil.logException(e);
                    mbPaying = false;
                    Message msg = new Message();
                    msg.what = myWhat;
                    msg.obj = e.toString();
                    mHandler.sendMessage(msg);
                }
            }
        }).start();
        return true;
    }

}
