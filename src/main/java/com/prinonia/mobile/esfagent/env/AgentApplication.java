/*
 * Plugs the agent module into a host application's lifecycle through IAppLife and IModuleConfig:
 * injectAppLifecycle adds this object to the given list, and onApplicationCreate stores the
 * application context in a static field and then runs init. That static context is shared by
 * getAppContext, isUiProgress, the initializers and the address callback, so none of them work
 * before onApplicationCreate or after onTerminate clears it. init starts IM only in the main
 * process, then sets up the router, crash reporting, an asynchronous server-address fetch, the
 * image loader and two business requests.
 */
package com.prinonia.mobile.esfagent.env;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.VolleyError;
import com.avos.avoscloud.AVAnalytics;
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.FddImageLoaderConfiguration;
import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.quavanor.mobile.basecore.application.IAppLife;
import com.quavanor.mobile.basecore.application.IModuleConfig;
import com.quavanor.mobile.router.RouterManager;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.im.EsfImUtil;
import com.prinonia.mobile.esfagent.net.env.FddIpInfo;
import com.prinonia.mobile.esfagent.net.env.IpAddress;
import com.prinonia.mobile.esfagent.net.env.IpAddressSpUtil;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

public class AgentApplication implements IAppLife, IModuleConfig {

	@Override
	public void attachBaseContext(Context context, ApplicationDelegate mApplicatioinDelegate) {
		this.mApplicatioinDelegate = mApplicatioinDelegate;
	}

	@Override
	public void onApplicationCreate(Application application) {
		// Set before init runs, because every step of init reads this static field.
		agentApplicationInstance = application.getApplicationContext();
		init();
	}

	@Override
	public void onTerminate() {
		mApplicatioinDelegate = null;
		// From here on getAppContext logs an error and returns null.
		agentApplicationInstance = null;
	}

	@Override
	public void injectAppLifecycle(List<IAppLife> context) {
		if (context == null) {
			return;
		}
		context.add(this);
	}

	/**
	 * Never throws: when the context is unset it builds a NullPointerException only to log it with
	 * its stack trace, then returns null.
	 */
	public static Context getAppContext() {
		if (null == agentApplicationInstance) {
			try {
				throw new NullPointerException("application not init");
			} catch (Exception e) {
				AgentLog.e(AgentApplication.class.getName(), "getAppContext", e);
				return null;
			}
		}
		return agentApplicationInstance;
	}

	private void init() {
		// IM starts only when this process's name equals the package name; other processes of the
		// app skip it but still run every later step.
		if (isUiProgress(agentApplicationInstance)) {
			AgentLog.d("im-log", "agentApplication init");
			EsfImUtil.initIm(agentApplicationInstance);
		}
		RouterManager.init(null);
		AVAnalytics.enableCrashReport(agentApplicationInstance, true);
		// The request is asynchronous and only onResponse acts; errors and failures return false
		// and change no stored address.
		RestfulNetworkManager.getInstance().getIpInfo(new UIDataListener<List<FddIpInfo>>() {
			@Override
			public void onPreExecute() {

			}

			@Override
			public void onFinished(boolean isSentOk) {

			}

			@Override
			public boolean onError(VolleyError error) {
				return false;
			}

			@Override
			public void onResponse(List<FddIpInfo> response, String code, String msg) {
				// Each returned entry overwrites the stored address for its environment type
				// unless the user has edited that same type; for example, if the user edited type
				// 2 and entries for types 1 and 2 arrive, only type 1 is replaced.
				if (response != null) {
					IpAddressSpUtil spUtil = IpAddressSpUtil.getInstance(agentApplicationInstance);
					for (FddIpInfo fddIpInfo : response) {
						Log.e("type~~~~~~~~~~~", fddIpInfo.ipType + "");
						Log.e("jsonIp~~~~~~~~~~~", fddIpInfo.jsonIp);
						Log.e("jsonPort~~~~~~~~~~~", fddIpInfo.jsonPort + "");
						Log.e("jsonIp~~~~~~~~~~~", fddIpInfo.imageUpload);
						Log.e("jsonPort~~~~~~~~~~~", fddIpInfo.uploadImagePort + "");
						if (IpAddressSpUtil.getInstance(agentApplicationInstance).isCustomerModifyIpAndPort() && fddIpInfo.ipType == IpAddressSpUtil.getInstance(agentApplicationInstance).getCustomerModifyType()) {
							// 保留用户手动修改过的地址
						} else {
							spUtil.setFddIpAddressByEnvironmentType(fddIpInfo);
						}
					}
					// Whatever is stored for the currently selected environment, new or kept,
					// becomes the live address.
					FddIpInfo fddIpInfo = spUtil.getFddIpAddressByEnvironmentType(spUtil.getIpAddressEnvironmentType());
					IpAddress.getInstance().setIpInfo(fddIpInfo);
				}
			}

			@Override
			public boolean onFail(List<FddIpInfo> response, String code, String msg) {
				return false;
			}
		});

		initFddImageLoader();

		// 初始化腾讯bug收集平台
		CrashReport.initCrashReport(agentApplicationInstance, "YOUR_BUGLY_APP_ID", false);
		// 获取经纪人信息
		BusinessUtils.requestAgentBaseInfo();
		// 获取正则配置
		BusinessUtils.requestConfigRegexp();
	}

	private void initFddImageLoader() {
		FddImageLoaderConfiguration fddImageLoaderConfiguration = new FddImageLoaderConfiguration();
		// RGB_565 stores two bytes per pixel with no alpha channel.
		fddImageLoaderConfiguration.defaultConfig(Bitmap.Config.RGB_565);
		fddImageLoaderConfiguration.globalPlaceHolderImageRes(R.mipmap.esf_house_noimage_holder_1);
		// 1024*1024*100 is 104,857,600 bytes (100 MiB) of disk cache; the memory cache below is
		// 1024*1024*10, or 10 MiB.
		fddImageLoaderConfiguration.diskCacheMaxSize(1024 * 1024 * 100);
		fddImageLoaderConfiguration.diskExternalCacheName("agent_glide_image");
		fddImageLoaderConfiguration.diskCacheEnable(true);
		fddImageLoaderConfiguration.memoryCacheEnable(true);
		fddImageLoaderConfiguration.memoryCacheMaxSize(1024 * 1024 * 10);
		FddImageLoader.init(agentApplicationInstance, fddImageLoaderConfiguration);

	}

	private ApplicationDelegate mApplicatioinDelegate;

	private static Context agentApplicationInstance;


	public static boolean isUiProgress(Context context) {
		int pid = android.os.Process.myPid();
		String processName = "";
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
			if (process.pid == pid) {
				processName = process.processName;
				break;
			}
		}
		// If no running process has this pid, processName stays empty and the result is false.
		return processName.equals(context.getPackageName());
	}
}
