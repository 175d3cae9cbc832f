/*
 * Downloads a terminal master key by relaying messages between the card reader and a key server
 * over the socket operator inherited from BaseTrade. start connects, onConnected asks the reader
 * for terminal authentication data, and that data is framed and sent. The server's reply goes back
 * to the reader; once the reader accepts it, the reader's key-load request is framed and sent. The
 * second reply is written into the reader as the new master key. networkProcess records which
 * request is outstanding so onDataReceived and onError can tell the two replies and their failures
 * apart.
 */
package com.norvedex.trade;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.norvedex.core.model.TradeResult;
import com.landicorp.mpos.allinpay.reader.AIPReaderFactoryManager;
import com.landicorp.mpos.allinpay.reader.AIPReaderInterface;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners;
import com.landicorp.mpos.allinpay.reader.model.AIPDeviceInfo;
import com.landicorp.mpos.network.ISocketOperatorListener;

import java.io.UnsupportedEncodingException;

/**
 * 主密钥下载
 *
 */
public class KMSUpdateTrade extends BaseTrade {
	
	// 请求服务器的流程
	protected enum RequestNetworkProcess {
		PROCESS_NONE, // 默认
		PROCESS_TERMINALAUTHENTIACATION, // 终端验证
		PROCESS_DOWNLOADMASTERKEY // 下载主密钥
	}

	/**
	 * Chosen once in the constructor by device name; every reader step in this trade goes through
	 * this one instance.
	 */
	private AIPReaderInterface aipReader;

	/**
	 * Starts as null, not PROCESS_NONE, and is set to the matching step just before each frame is
	 * built. Any value other than the two active steps sends onDataReceived to the failure branch.
	 */
	protected RequestNetworkProcess networkProcess;// 标记当前与服务器的交互流程

	public KMSUpdateTrade(String batNo, int tradeChannel, String amount,
                          String tradeChannelInfo, int icChannelType,
                          AIPDeviceInfo deviceInfo, Context context,
                          Handler finishHandler) {
		super(batNo, tradeChannel, amount, tradeChannelInfo, icChannelType,
				deviceInfo, context, finishHandler);
		// The device name is read directly, so deviceInfo must not be null here.
		aipReader = AIPReaderFactoryManager.getFactory(deviceInfo.getName())
				.getAIPReaderInstance();
		TAG = "KMSUpdateTrade";
	}

	@Override
	public void start() {
		// Only the connection is started here; everything after it is driven by onConnected and
		// the reader callbacks.
		mOnTradeStartListener.onTradeStart();
		connectServer();
	}

	@Override
	protected void finishTrade() {
		Log.d(TAG, "FINISH TRADE");
	}

	/**
	 * --------------------------------------主密钥下载流程--------------------------------------
	 */

	/**
	 * 获取终端认证数据
	 */
	protected void acquireTerminalAuthenticationData() {
		Log.d(TAG, "Acquire Terminal Authentication");

		if (mOnTradeProgressListener != null) {
			mOnTradeProgressListener.onTradeProgress("获取终端认证数据");
		}
		
		aipReader
				.acquireTerminalAuthenticationData(
						new AIPReaderListeners.AcquireTerminalAuthenDataListener() {

							@Override
							public void onError(final int errorCode,
									final String errorDesc) {
								proError(errorCode, errorDesc);
							}

							@Override
							public void onAcquireTerminalAuthenDataSucc(
									byte[] terminalAuthenticationData) {

								// Set before sending so that both the reply and any send error are
								// attributed to the authentication step.
								networkProcess = RequestNetworkProcess.PROCESS_TERMINALAUTHENTIACATION;

								try {

									// 拿到上面获取到的终端认证数据之后，拼接，然后发送到服务器
									// 5个0 + 2个0x30 + 终端认证数据
									byte[] sendSSLData = new byte[7
											+ terminalAuthenticationData.length];
									System.arraycopy(new byte[] { 0, 0, 0, 0, 0,
											0x30, 0x30 }, 0, sendSSLData, 0, 7);
									System.arraycopy(terminalAuthenticationData,
											0, sendSSLData, 7,
											terminalAuthenticationData.length);

									if (mOnTradeProgressListener != null)
										mOnTradeProgressListener
												.onTradeProgress("获取终端认证数据成功");

									// sendDataToServer declares UnsupportedEncodingException,
									// which is why this block catches it.
									sendDataToServer(sendSSLData);

								} catch (UnsupportedEncodingException e) {

									e.printStackTrace();
									// Resetting the step makes any late reply fall into the
									// failure branch of onDataReceived instead of being passed to
									// the reader.
									networkProcess = RequestNetworkProcess.PROCESS_NONE;
									tradeFailedProcess(TradeErrorCode
											.getErrorDesc("FF000404"));
								}

							}
						});
	}

	/**
	 * 认证服务器数据
	 */
	protected void dispatchServerAuthorData(byte[] serverAuthenticationData) {
		if (mOnTradeProgressListener != null) {
			mOnTradeProgressListener.onTradeProgress("向终端发送服务器认证数据");
		}

		aipReader
				.dispatchServerAuthenticationData(
						serverAuthenticationData,
						new AIPReaderListeners.DispatchServerAuthenDataListener() {

							@Override
							public void onError(final int errorCode,
									final String errorDesc) {
								proError(errorCode, errorDesc);
							}

							@Override
							public void onDispatchServerAuthenDataSucc() {
								// 继续下一流程
								if (mOnTradeProgressListener != null)
									mOnTradeProgressListener
											.onTradeProgress("服务器认证成功");
								// The key-load request is only fetched after the reader has
								// accepted the server's authentication data.
								acquireKeyLoadRequestData();
							}
						});
	}

	/**
	 * 获取更新主密钥的数据
	 */
	protected void acquireKeyLoadRequestData() {
		if (mOnTradeProgressListener != null) {
			mOnTradeProgressListener.onTradeProgress("获取终端更新主密钥数据");
		}

		aipReader
				.acquireKeyLoadRequestData(new AIPReaderListeners.AcquireKeyLoadRequestDataListener() {

					@Override
					public void onError(final int errorCode,
							final String errorDesc) {
						proError(errorCode, errorDesc);
					}

					@Override
					public void onAcquireKeyLoadRequestDataSucc(byte[] Data) {
						// 从Swiper 拿到数据之后，将该数据发到服务器，然后拿到返回之后
						networkProcess = RequestNetworkProcess.PROCESS_DOWNLOADMASTERKEY;

						try {
							// Same 7-byte prefix and layout as the authentication frame.
							byte[] sendSSLData = new byte[7 + Data.length];
							System.arraycopy(new byte[] { 0, 0, 0, 0, 0, 0x30,
									0x30 }, 0, sendSSLData, 0, 7);
							System.arraycopy(Data, 0, sendSSLData, 7,
									Data.length);

							if (mOnTradeProgressListener != null)
								mOnTradeProgressListener
										.onTradeProgress("获取主密钥下载数据成功");

							sendDataToServer(sendSSLData);

						} catch (UnsupportedEncodingException e) {

							e.printStackTrace();
							// Unlike the authentication step, networkProcess keeps
							// PROCESS_DOWNLOADMASTERKEY here.
							tradeFailedProcess(TradeErrorCode
									.getErrorDesc("FF000407"));
						}
					}
				});
	}

	/**
	 * 更新主密钥
	 */
	protected void updateMasterKey(byte[] keyLoadData) {
		if (mOnTradeProgressListener != null)
			mOnTradeProgressListener.onTradeProgress("更新主密钥");

		aipReader.updateMasterKey(keyLoadData,
				new AIPReaderListeners.UpdateMasterKeyListener() {

					@Override
					public void onError(final int errorCode,
							final String errorDesc) {
						proError(errorCode, errorDesc);
					}

					@Override
					public void onUpdateMasterKeySucc() {

						// 更新主密钥流程完成
						tradeCompleteProcess("00");
					}
				});

	}

	@Override
	protected void tradeCompleteProcess(String serverResultCode) {

		// A fresh TradeResult replaces any earlier one and is filled before the base class
		// finishes the trade. The success path passes "00".
		tradeResult = new TradeResult();
		tradeResult.setServerReturnCode(serverResultCode);

		super.tradeCompleteProcess(serverResultCode);
	}

	@Override
	protected void tradeFailedProcess(String detailFailReason) {

		// A failure result has a null server code, a fixed summary and the caller's detail text as
		// its failure description.
		tradeResult = new TradeResult();
		tradeResult.setServerReturnCode(null);
		tradeResult.setResultDescription("主密钥下载失败");
		tradeResult.setFailedDescription(detailFailReason);

		super.tradeFailedProcess(detailFailReason);
	}

	/**
	 * --------------------------------------网络--------------------------------------
	 */

	// 连接服务器
	@Override
	protected void connectServer() {
		if (mOnTradeProgressListener != null)
			mOnTradeProgressListener.onTradeProgress("连接KMS服务器");

		// Connecting is asynchronous; the outcome arrives at onConnected or at onError with
		// CONNECTED_FIAILED.
		sslSocketOperator.connect();
	}

	/**
	 * 加2个字节的长度位发送到服务器
	 * 
	 * @throws UnsupportedEncodingException
	 */
	protected void sendDataToServer(byte[] data) throws UnsupportedEncodingException {
		if (mOnTradeProgressListener != null)
			mOnTradeProgressListener.onTradeProgress("发送数据");

		// Length prefix, high byte first: a 23-byte payload gives 0x00 0x17. Only the low 16 bits
		// of the length are kept.
		byte[] result = new byte[2];
		result[0] = (byte) ((data.length >> 8) & 0xFF);
		result[1] = (byte) (data.length & 0xFF);

		byte[] sendData = new byte[data.length + result.length];
		System.arraycopy(result, 0, sendData, 0, result.length);
		System.arraycopy(data, 0, sendData, result.length, data.length);
		sslSocketOperator.send(sendData);
	}

	@Override
	public void onConnected() {

		if (mOnTradeProgressListener != null)
			mOnTradeProgressListener.onTradeProgress("连接KMS服务器成功");
		acquireTerminalAuthenticationData();
	}

	@Override
	public void onDataReceived(byte[] data) {

		Log.d(TAG, "接收数据成功");

		// The stored step decides what the reply is; the reply bytes themselves are not inspected
		// to tell the two apart.
		if (networkProcess == RequestNetworkProcess.PROCESS_TERMINALAUTHENTIACATION) {
			
			if (mOnTradeProgressListener != null) {
				mOnTradeProgressListener.onTradeProgress("接收服务器认证数据成功");
			}

			// The first 9 bytes of the reply are dropped before it goes to the reader; a 40-byte
			// reply passes 31 bytes on.
			byte[] dryData = new byte[data.length - 9];
			System.arraycopy(data, 9, dryData, 0, dryData.length);

			dispatchServerAuthorData(dryData);
		} else if (networkProcess == RequestNetworkProcess.PROCESS_DOWNLOADMASTERKEY) {
			
			if (mOnTradeProgressListener != null) {
				mOnTradeProgressListener.onTradeProgress("接收主密钥下载数据成功");
			}

			/**
			 * 拿到服务器的数据之后就可以更新主密钥了 之前发到刷卡器认证数据以及后台响应的数据流程都正确
			 */
			//先断开服务器的连接，再进行主密钥更新
			disconnectServer();
			// The socket is closed before the key is written, so the reader step runs after the
			// network exchange has ended. The reply is trimmed by the same 9 bytes as in the
			// authentication step.
			byte[] dryData = new byte[data.length - 9];
			System.arraycopy(data, 9, dryData, 0, dryData.length);

			updateMasterKey(dryData);

		} else {
			// 这里逻辑错误
			tradeFailedProcess(TradeErrorCode.getErrorDesc("FF00040F"));
		}
	}

	@Override
	public void onError(ISocketOperatorListener.SocketOperatorError error) {

		// A connect failure uses one error code whatever the step, because no request has been
		// sent yet.
		if (error == ISocketOperatorListener.SocketOperatorError.CONNECTED_FIAILED) {
			tradeFailedProcess(TradeErrorCode.getErrorDesc("FF000400"));
		} else if (error == ISocketOperatorListener.SocketOperatorError.SEND_FAILED) {

			if (networkProcess == RequestNetworkProcess.PROCESS_TERMINALAUTHENTIACATION) {
				tradeFailedProcess(TradeErrorCode.getErrorDesc("FF000401"));
			} else if (networkProcess == RequestNetworkProcess.PROCESS_DOWNLOADMASTERKEY) {
				tradeFailedProcess(TradeErrorCode.getErrorDesc("FF000405"));
			} else {
				tradeFailedProcess(TradeErrorCode.getErrorDesc("FF000410"));
			}

		} else {
			// Any other socket error is mapped by the outstanding step, and a null or PROCESS_NONE
			// step gets the generic code.
			if (networkProcess == RequestNetworkProcess.PROCESS_TERMINALAUTHENTIACATION) {
				tradeFailedProcess(TradeErrorCode.getErrorDesc("FF000403"));
			} else if (networkProcess == RequestNetworkProcess.PROCESS_DOWNLOADMASTERKEY) {
				tradeFailedProcess(TradeErrorCode.getErrorDesc("FF000407"));
			} else {
				tradeFailedProcess(TradeErrorCode.getErrorDesc("FF000410"));
			}
		}

	}

	@Override
	protected boolean isNeedCalMac() {
		return true;
	}
}
