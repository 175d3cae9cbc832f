/*
 * Logs a user in by opening the card reader, reading its serial number and version into
 * AipGlobalParams, then building a signed LoginRequest and handing it to MemberShip for the
 * network call. Each step runs in the previous step's success callback. On a reader failure the
 * device is closed first, and the caller's listener is told only in closeSucc.
 */
package com.norvedex.trade;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.norvedex.core.model.AipGlobalParams;
import com.norvedex.core.model.AipSharedPreferences;
import com.norvedex.membership.dao.MemberShip;
import com.norvedex.membership.model.LoginRequest;
import com.norvedex.utils.AIPMembershipEncryptUtil;
import com.norvedex.utils.APKUtil;
import com.landicorp.mpos.allinpay.reader.AIPReaderFactoryManager;
import com.landicorp.mpos.allinpay.reader.AIPReaderInterface;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners;
import com.landicorp.mpos.allinpay.reader.model.AIPDeviceInfo;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPDeviceInfo;

import java.security.PublicKey;

/**
 * 登录的流程
 *
 */
public class LoginTrade {

	private static final String DEBUG_TAG = "LoginTrade";

	/**
	 * Static, so each new LoginTrade overwrites it for all instances; getAIPReaderInterface reads
	 * this shared value.
	 */
	private static AIPDeviceInfo deviceInfo;

	private String userName;
	private String password;

	private Context context;
	private AIPReaderInterface aipReaderInterface;

	public LoginTrade(Context context, String userName, AIPDeviceInfo deviceInfo, String password) {
		this.context = context;
		this.userName = userName;
		this.password = password;

		LoginTrade.deviceInfo = deviceInfo;
		aipReaderInterface = getAIPReaderInterface();
	}

	private AIPReaderInterface getAIPReaderInterface() {
		// A null deviceInfo falls back to the "M35" factory, but openDevice still receives the
		// null value.
		String deviceType = (deviceInfo != null ? deviceInfo.getName() : "M35");
		return AIPReaderFactoryManager.getFactory(deviceType).getAIPReaderInstance();
	}

	public void login(final byte[] publicKey, final MemberShip.RequestLoginListener loginListener) {

		// 打开设备
		aipReaderInterface.openDevice(context, deviceInfo, new AIPReaderListeners.OpenDeviceListener() {

			@Override
			public void openSucc() {

				// The device is only queried after it has opened successfully.
				aipReaderInterface.getDeviceInfo(new AIPReaderListeners.GetDeviceInfoListener() {

					@Override
					public void onGetDeviceInfoSucc(MPosAIPDeviceInfo deviceInfo) {

						Log.e(DEBUG_TAG, "GetDeviceInfo");

						// 存储设备信息
						AipGlobalParams.POSSN = deviceInfo.getDeviceSN();
						// The value from getDeviceSoftVer is stored as the hardware version and
						// sent as hwver.
						String deviceHardVer = deviceInfo.getDeviceSoftVer();// M35这里获取的是设备硬件版本
						Log.e(DEBUG_TAG, "HardwareVersion:" + deviceHardVer);
						AipGlobalParams.hardware = deviceHardVer;

						// 请求登陆
						LoginRequest loginRequest = new LoginRequest();

						loginRequest.setAppcd("10000");
						String version = AipGlobalParams.appVersionName;
						Log.e(DEBUG_TAG, "version:" + version);
						loginRequest.setAppver(version);
						loginRequest.setDevicecd(AipGlobalParams.POSSN);
						loginRequest.setUsername(userName);
						loginRequest.setHwver(AipGlobalParams.hardware);

						// The fields are joined with '|' in the same order they are set on the
						// request, for example "10000|1.2|SN01|user1".
						String stringToSigned = "10000|" + version + "|" + AipGlobalParams.POSSN + "|" + userName;

						// The key is built once from the caller's bytes and used both for the
						// request signature and for the password.
						PublicKey key = APKUtil.getAPPPublicKey(publicKey);
						String sign = AIPMembershipEncryptUtil.Sign(stringToSigned, key);
						// 用公钥加密密码
						String enpasword = AIPMembershipEncryptUtil.Sign(password, key);
						loginRequest.setPassword(enpasword);
						loginRequest.setSign(sign);

						MemberShip memberShip = new MemberShip(context);
						// The login result goes straight to the caller's listener; this class adds
						// no handling of its own.
						memberShip.doLogin("http://203.0.113.20:8092/smart/smartLogin.service", loginRequest, loginListener);

					}

					@Override
					public void onError(final int posSignalCode, final String errorDesc) {

						// 获取设备信息失败
						Toast.makeText(context, "读取设备序列号失败", Toast.LENGTH_SHORT).show();
						// 关闭设备后回调
						aipReaderInterface.closeDevice(new AIPReaderListeners.CloseDeviceListener() {

							@Override
							public void closeSucc() {
								// The caller hears about the error only after the device closes,
								// through this closeSucc callback.
								loginListener.onError(posSignalCode, errorDesc);

							}
						});
					}

				});

			}

			@Override
			public void openFail() {

				Log.e(DEBUG_TAG, "onOpenFail 连接设备失败");
				Toast.makeText(context, " 连接设备失败", Toast.LENGTH_SHORT).show();

				// Stored device info is cleared before closing the device.
				AipSharedPreferences.getInstance(context).setDeviceInfo(null);

				// 关闭设备后回调
				aipReaderInterface.closeDevice(new AIPReaderListeners.CloseDeviceListener() {
					@Override
					public void closeSucc() {
						loginListener.onOpenFail();
					}
				});

			}
		});

	}

}
