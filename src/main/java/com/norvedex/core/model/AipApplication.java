/*
 * Application subclass that records itself in a static field and initializes the card reader
 * library at startup. It also offers a static back-key handler that asks the user to confirm
 * before exiting. On confirmation it closes the reader if connected, clears notification 0,
 * finishes the activity, ends the package's background processes and stops the upload service kept
 * in AipGlobalParams.
 */
package com.norvedex.core.model;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.norvedex.utils.APKUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.landicorp.mpos.allinpay.reader.AIPReader;
import com.landicorp.mpos.allinpay.reader.AIPReaderFactoryManager;
import com.landicorp.mpos.allinpay.reader.AIPReaderInterface;

public class AipApplication extends Application {
	/**
	 * Obtained once when the class is initialized, before onCreate runs, and shared by every
	 * ExitApp dialog.
	 */
	static AIPReaderInterface aipReader = AIPReaderFactoryManager.getFactory("M35").getAIPReaderInstance();
	private static AipApplication m_appInstance;


	public static AipApplication getInstance() {
		return m_appInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		m_appInstance = this;
		init();
	}

	public static boolean ExitApp(int ErrCode, KeyEvent event, Activity activity) {
		// Only a first back press acts; a repeat count above zero, or any other key code, skips
		// the dialog.
		if (ErrCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// 创建退出对话框
			final AlertDialog isExit = new AlertDialog.Builder(activity).create();
			isExit.setTitle("系统提示");
			isExit.setMessage("确定要退出吗?");

			DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {

				@Override
				@Instrumented
				public void onClick(DialogInterface dialog, int which) {
					VdsAgent.onClick(this, dialog, which);
					switch (which) {
						case AlertDialog.BUTTON_POSITIVE:
							if(aipReader.isConnected()){
								// The close callback is empty, so the exit steps below run without
								// waiting for the device to finish closing.
								aipReader.closeDevice(new BaseListener() {
									@Override
									public void onCallBack(Object result) {
									}});
							}
							NotificationManager mNM = (NotificationManager) activity
									.getSystemService(Context.NOTIFICATION_SERVICE);
							mNM.cancel(0);// 清除通知

							String packageName = getInstance().getPackageName();
							ActivityManager am = (ActivityManager) activity
									.getSystemService(Context.ACTIVITY_SERVICE);
							activity.finish();
							// A version code below 8, e.g. 7, takes the restartPackage path; 8 and
							// above call killBackgroundProcesses.
							if (APKUtil.getVerCode(activity)<8) {
								am.restartPackage(activity.getPackageName());
							}else {
								am.killBackgroundProcesses(packageName);
							}
							
							// 程序退出时结束上传service
							if(AipGlobalParams.tcUploadService!=null){
								AipGlobalParams.tcUploadService.stopSelf();
								AipGlobalParams.tcUploadService = null;
							}

							break;
						case AlertDialog.BUTTON_NEGATIVE:
							isExit.cancel();
							break;
						default:
							break;
					}
				}
			};
			isExit.setButton("确定", clickListener);
			isExit.setButton2("取消", clickListener);
			if (!(isExit instanceof AlertDialog)) {
				isExit.show();
			}else {
				VdsAgent.showDialog(isExit);
			}
		}
		// Returns false on every path, including after the dialog is shown.
		return false;
	}

	public void init(){
		AIPReader.getInstance().init(this);
	}
}
