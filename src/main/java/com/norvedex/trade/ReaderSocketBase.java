/*
 * Runs one request/response exchange with a trade server over an SSL socket, optionally protecting
 * both directions with a MAC that the card reader computes over a folded MD5 digest. Socket
 * callbacks chain the steps: onConnected either starts the outgoing MAC or sends at once,
 * onDataSent starts the receive, and onDataReceived parses the reply and then either checks the
 * reply's MAC or reports success. Both MAC calculations end in the shared onCalcMac, which uses
 * calMacStep to tell them apart. Subclasses decide whether MACs are used and receive the single
 * final outcome through onReaderSocketSuccess or onReaderSocketFailed.
 */
package com.norvedex.trade;

import android.util.Log;

import com.norvedex.core.model.AipGlobalParams;
import com.norvedex.core.model.JsonTradeData;
import com.norvedex.utils.ByteUtils;
import com.norvedex.utils.MposLibUtils;
import com.alibaba.fastjson.JSON;
import com.landicorp.mpos.allinpay.reader.AIPReaderFactoryManager;
import com.landicorp.mpos.allinpay.reader.AIPReaderInterface;
import com.landicorp.mpos.allinpay.reader.AIPReaderListeners;
import com.landicorp.mpos.network.ISocketOperatorListener;
import com.landicorp.mpos.network.SSLSocketOperator;
import com.landicorp.mpos.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public abstract class ReaderSocketBase implements ISocketOperatorListener {

    protected static final int CAL_MAC_OUT_DATA = 0;

    protected static final int CAL_MAC_IN_DATA = 1;

    protected String TAG = "ReaderSocketBase";

    protected SSLSocketOperator sslSocketOperator;

    /**
     * Last eight bytes of the received frame, stored in onDataReceived and compared with the
     * reader's result in onCalcMac.
     */
    protected byte[] fromServerMac;

    /**
     * Reader's MAC response for the outgoing JSON; when non-null, sendDataToServer appends it
     * after the JSON, otherwise the JSON goes alone.
     */
    protected byte[] toServerMac;

    /**
     * Written just before each reader call, because both calls report through the same onCalcMac
     * and this is the only way it knows which result it got.
     */
    protected int calMacStep; // 0表示计算往服务器发送数据的MAC，1表示计算从服务器接收数据的MAC

    protected JsonTradeData recvTradeData;//接收到的服务器返回的数据

    protected JsonTradeData sendTradeData;//向服务器发送的数据

    protected String transCode;//发送数据MAC的前8位十六进制字符

    protected TradeInterfaces.OnTradeProgressListener mOnTradeProgressListener;

    /**
     * Checked both in onConnected and in onDataReceived, so one answer controls the outgoing MAC
     * and the reply check together.
     */
    protected abstract boolean isNeedCalMac();

    protected abstract void onReaderSocketSuccess();

    protected abstract void onReaderSocketFailed(String desc);


    /**
     * Default reader from the factory; only the two-argument constructor replaces it.
     */
    private AIPReaderInterface aipReaderInterface = AIPReaderFactoryManager.getFactory("M35")
            .getAIPReaderInstance();

    /**
     * Leaves the socket operator and both trade data objects null and registers no socket
     * listener, so a subclass must set them before connectServer or sendDataToServer is used.
     */
    public ReaderSocketBase() {
    }

    public ReaderSocketBase(AIPReaderInterface reader, SSLSocketOperator socketOperator) {

        this.aipReaderInterface = reader;
        this.sslSocketOperator = socketOperator;
        this.recvTradeData = new JsonTradeData();
        this.sendTradeData = new JsonTradeData();
        // Registering this object is what routes the socket's connect, send, receive and error
        // events into the callbacks below.
        socketOperator.setSocketOperatorListener(this);
    }

    public ReaderSocketBase(SSLSocketOperator socketOperator) {
        this.sslSocketOperator = socketOperator;
        this.recvTradeData = new JsonTradeData();
        this.sendTradeData = new JsonTradeData();
        socketOperator.setSocketOperatorListener(this);
    }

    public void setOnTradeProgressListener(TradeInterfaces.OnTradeProgressListener mOnTradeProgressListener) {
        this.mOnTradeProgressListener = mOnTradeProgressListener;
    }

    //连接服务器
    protected void connectServer() {
        if (mOnTradeProgressListener != null) {
            mOnTradeProgressListener.onTradeProgress("连接服务器");
        }
        // Everything after this proceeds through onConnected or onError.
        sslSocketOperator.connect();
    }

    protected void calculateMacToServer() {

        log("calculateMac");
        try {
            // The global trace counter is bumped only on the MAC path, and the new value is used
            // as both invoice and trace number.
            AipGlobalParams.TRACE++;
            sendTradeData.setInvoice(AipGlobalParams.TRACE);
            sendTradeData.setTrace(AipGlobalParams.TRACE);
            sendTradeData.setLBatchNo(AipGlobalParams.BATCHNO);

            String json = new String();
            // Serialized after the trace fields are stamped so the MAC covers them;
            // sendDataToServer serializes the same object again, so it must not change before
            // sending.
            json = JSON.toJSONString(sendTradeData);
            //MD5 Hash
            MessageDigest md = MessageDigest.getInstance("md5");
            // GBK matches the encoding sendDataToServer uses for the bytes actually sent.
            byte[] sourceDigest = md.digest(json.getBytes("GBK"));
            byte[] macDigest = new byte[8];
            // Folds the 16-byte MD5 into 8 bytes by XORing byte i with byte i+8; for example 0x12
            // and 0x34 give 0x26.
            for (int i = 0; i < 8; i++) {
                macDigest[i] = (byte) (sourceDigest[i] ^ sourceDigest[i + 8]);
            }
            log("md5:" + ByteUtils.byteArray2HexString(sourceDigest));
            log("明文:" + ByteUtils.byteArray2HexString(macDigest));
            calMacStep = CAL_MAC_OUT_DATA;
            byte[] cipherText = macDigest;
            // Both MAC paths pass the same parameters, so the reader treats outgoing and incoming
            // digests alike.
            aipReaderInterface.calculateMac(MposLibUtils.createCalculateMacParam((byte) 1, (byte) 0, cipherText), new AIPReaderListeners.CalcMacListener() {
                @Override
                public void onError(int code, String message) {
                    // A reader failure is reported with the same code as a missing MD5 algorithm.
                    onReaderSocketFailed(TradeErrorCode.getErrorDesc("FF000002"));
                }

                @Override
                public void onCalcMacSucc(byte[] MacResponseApdu) {
                    onCalcMac(MacResponseApdu);
                }
            });

        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "生成MAC异常", e);
            onReaderSocketFailed(TradeErrorCode.getErrorDesc("FF000002"));
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "getBytes(\"GBK\")异常", e);
            onReaderSocketFailed(TradeErrorCode.getErrorDesc("FF000001"));
        }

    }

    //发送数据给服务器
    protected void sendDataToServer() {
        if (mOnTradeProgressListener != null) {
            mOnTradeProgressListener.onTradeProgress("发送数据");
        }
        byte[] sendBytes = null;
        String sendJson = JSON.toJSONString(sendTradeData);
        log("send json: " + sendJson);
        //拼接要发送给服务器的数据(交易数据(json+MAC))
        try {
            if (toServerMac != null) {
                String tmpMac = StringUtil.bytesToHexString(toServerMac, toServerMac.length);
                // Needs a MAC of at least four bytes; only the encoding exception is caught here,
                // so a shorter MAC would throw out of this method.
                transCode = tmpMac.substring(0, 8);
                log("MAC:" + tmpMac);
                log("transCode:" + transCode);
                byte[] data = sendJson.getBytes("GBK");
                byte[] macData = toServerMac;
                // Body is the GBK JSON immediately followed by the raw MAC bytes, with no
                // separator.
                sendBytes = new byte[data.length + macData.length];
                System.arraycopy(data, 0, sendBytes, 0, data.length);
                System.arraycopy(macData, 0, sendBytes, data.length, macData.length);
            } else {
                log("MAC is NULL");
                sendBytes = sendJson.getBytes("GBK");
            }
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "待发送的数据格式错误", e);
            onReaderSocketFailed(TradeErrorCode.getErrorDesc("FF000001"));
            return;
        }
        //发送数据时长度在前面
        byte[] lengthBytes = new byte[2];
        // Two-byte big-endian length of the body, not counting these two bytes; a 300-byte body
        // gives 0x01 0x2C, and only the low 16 bits of larger lengths are kept.
        lengthBytes[0] = (byte) ((sendBytes.length >> 8) & 0xFF);
        lengthBytes[1] = (byte) (sendBytes.length & 0xFF);
        byte[] tempData = new byte[lengthBytes.length + sendBytes.length];
        System.arraycopy(lengthBytes, 0, tempData, 0, lengthBytes.length);
        System.arraycopy(sendBytes, 0, tempData, lengthBytes.length, sendBytes.length);
        // Continues in onDataSent on success or onError on failure.
        sslSocketOperator.send(tempData);

    }

    //接收服务器返回的数据
    protected void recvDataFromServer() {
        if (mOnTradeProgressListener != null) {
            mOnTradeProgressListener.onTradeProgress("接收数据");
        }
        // The reply arrives in onDataReceived.
        sslSocketOperator.recv();
    }

    //生成服务器返回数据的MAC
    protected void calculateMacFromServer(byte[] recvBytes) {
        log("calculateServerMac");

        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            // Digest is taken over the JSON bytes exactly as received, before the per-field
            // re-decoding, so that re-decoding cannot affect verification.
            byte[] sourceDigest = md.digest(recvBytes);
            byte[] macDigest = new byte[8]; //前八个字节异或后八个字节
            for (int i = 0; i < 8; i++) {
                macDigest[i] = (byte) (sourceDigest[i] ^ sourceDigest[i + 8]);
            }
            log("mac:" + ByteUtils.byteArray2HexString(sourceDigest));
            log("明文:" + ByteUtils.byteArray2HexString(macDigest));
            if (mOnTradeProgressListener != null) {
                mOnTradeProgressListener.onTradeProgress("验证数据");
            }
            calMacStep = CAL_MAC_IN_DATA;
            byte[] cipherText = macDigest;
            aipReaderInterface.calculateMac(MposLibUtils.createCalculateMacParam((byte) 1, (byte) 0, cipherText), new AIPReaderListeners.CalcMacListener() {
                @Override
                public void onError(int code, String message) {
                    onReaderSocketFailed(TradeErrorCode.getErrorDesc("FF000009"));
                }

                @Override
                public void onCalcMacSucc(byte[] MacResponseApdu) {
                    onCalcMac(MacResponseApdu);
                }
            });
        } catch (NoSuchAlgorithmException e) {
            // Uses a different code from the outgoing path's FF000002 for the same
            // missing-algorithm case.
            onReaderSocketFailed(TradeErrorCode.getErrorDesc("FF000006"));
            Log.e(TAG, "计算服务器MAC数据出错", e);
        }
    }

    //断开服务器
    protected void disconnectServer() {

        sslSocketOperator.disconnect();
    }

    //计算MAC的回调
    public void onCalcMac(byte[] MacResponseApdu) {
        // Values other than the two constants are ignored, leaving the exchange without a final
        // callback.
        switch (calMacStep) {
            case CAL_MAC_OUT_DATA://计算待发送数据MAC后的回调
                // The MAC is stored first because sendDataToServer reads it from the field.
                toServerMac = MacResponseApdu;
                sendDataToServer();
                break;
            case CAL_MAC_IN_DATA://接收到服务器返回的数据后的回调
                // Arrays.equals needs equal length as well as equal bytes, so the reader's
                // response must be exactly the eight bytes cut from the frame to pass.
                if (Arrays.equals(MacResponseApdu, fromServerMac)) {
                    onReaderSocketSuccess();
                } else {
                    onReaderSocketFailed(TradeErrorCode.getErrorDesc("FF000009"));
                }
                break;
        }
    }

    //socket连接成功的回调
    @Override
    public void onConnected() {
        if (isNeedCalMac()) {
            // Sending waits for the reader callback; onCalcMac calls sendDataToServer.
            calculateMacToServer(); //计算公钥因子
        } else {
            sendDataToServer(); //直接发送数据
        }
    }

    //socket断开连接的回调未实现
    @Override
    public void onDisconnected() {

    }

    //socket发送数据成功的回调
    @Override
    public void onDataSent(byte[] data) {
        if (mOnTradeProgressListener != null) {
            mOnTradeProgressListener.onTradeProgress("发送数据成功");
        }
        // Receiving starts only after the send has completed.
        recvDataFromServer();
    }

    //socket接收数据成功的回调(数据为请求数据的响应)
    @Override
    public void onDataReceived(byte[] data) {
        Log.i(TAG,"接收数据成功");
        //接收数据时前面包含长度信息，所以要去掉
        try {
            // Frame layout is a 2-byte length, the JSON, then an 8-byte MAC; the prefix value is
            // not read. A 112-byte frame yields JSON at offsets 2 to 103 and MAC at 104 to 111; a
            // frame under 10 bytes makes a negative size, which the catch below reports. The
            // trailing eight bytes are stripped even when no MAC is checked.
            byte[] recvBytes = new byte[(data.length - 8 - 2)];
            this.fromServerMac = new byte[8];   //获取MAC
            System.arraycopy(data, (data.length - 8), fromServerMac, 0, fromServerMac.length);
            //获取服务器返回的数据(json)
            System.arraycopy(data, 2, recvBytes, 0, recvBytes.length);
            // ISO8859-1 maps each byte to one char, so parsing keeps the raw bytes and each text
            // field can be turned back into bytes and decoded properly below.
            String resultJson = new String(recvBytes, "ISO8859-1");
            log("receive json: " + resultJson);
            log("recovery bytes:" + ByteUtils.byte2hex(resultJson.getBytes("ISO8859-1")));
            recvTradeData = JSON.parseObject(resultJson, JsonTradeData.class);
            //部分字段中包含非ASCII码的字段，服务器返回的json没有编码直接解析，需要重新编码
            if (recvTradeData.getMerchant_name() != null) {
                // Merchant name and holder name are re-decoded as UTF-8; the other text fields use
                // GBK.
                byte[] merchantNameBytes = recvTradeData.getMerchant_name().getBytes("ISO8859-1");
                log("merchantNameBytes:" + ByteUtils.byte2hex(merchantNameBytes));
                String merchantName = new String(merchantNameBytes, "UTF-8");
                log("merchantName:" + merchantName);
                recvTradeData.setMerchant_name(merchantName);
            }
            if (recvTradeData.getTrans_name() != null) {
                byte[] transNameBytes = recvTradeData.getTrans_name().getBytes("ISO8859-1");
                log("transNameBytes:" + ByteUtils.byte2hex(transNameBytes));
                String transName = new String(transNameBytes, "GBK");
                log("transName:" + transName);
                recvTradeData.setTrans_name(transName);
            }
            if (recvTradeData.getBank_name() != null) {
                byte[] bankNameBytes = recvTradeData.getBank_name().getBytes("ISO8859-1");
                log("bankNameBytes:" + ByteUtils.byte2hex(bankNameBytes));
                String bankName = new String(bankNameBytes, "GBK");
                log("bankName:" + bankName);
                recvTradeData.setBank_name(bankName);
            }
            if (recvTradeData.getReturn_describe() != null) {
                byte[] returnDescribeBytes = recvTradeData.getReturn_describe().getBytes("ISO8859-1");
                log("returnDescribeBytes:" + ByteUtils.byte2hex(returnDescribeBytes));
                String returnDescribe = new String(returnDescribeBytes, "GBK");
                log("returnDescribe:" + returnDescribe);
                recvTradeData.setReturn_describe(returnDescribe);
            }
            if (recvTradeData.getHolder_name() != null) {
                byte[] returnDescribeBytes = recvTradeData.getHolder_name().getBytes("ISO8859-1");
                log("returnDescribeBytes:" + ByteUtils.byte2hex(returnDescribeBytes));
                String returnDescribe = new String(returnDescribeBytes, "UTF-8");
                log("returnDescribe:" + returnDescribe);
                recvTradeData.setHolder_name(returnDescribe);
            }
            //Field57 data
            if(recvTradeData.getFIELD57Data()!=null){
                byte[] fieldData = recvTradeData.getFIELD57Data().getBytes("ISO8859-1");
                log("FIELD57Data:"+ByteUtils.byte2hex(fieldData));
                String fieldDataDecode = new String(fieldData,"GBK");
                log("FIELD57Data:"+fieldDataDecode);
                recvTradeData.setFIELD57Data(fieldDataDecode);
            }

            if (mOnTradeProgressListener != null) {
                mOnTradeProgressListener.onTradeProgress("接收成功");
            }

            // The reply is only reported as successful after its MAC matches, when MACs are in
            // use.
            if (isNeedCalMac()) {
                calculateMacFromServer(recvBytes);    //计算服务器数据
            } else {
                onReaderSocketSuccess();
            }
        } catch (Exception e) {
            Log.e(TAG, "接收数据出错", e);
            // Any failure while splitting, parsing or re-decoding, including a null parse result,
            // is reported as FF000008.
            onReaderSocketFailed(TradeErrorCode.getErrorDesc("FF000008"));
        }

    }

    //socket连接/发送/接收数据出错的回调
    @Override
    public void onError(ISocketOperatorListener.SocketOperatorError socketOperatorError) {

        // This global flag is cleared on every socket error before the failure is reported.
        AipGlobalParams.isSendOrderInfo = false;
        if (socketOperatorError == ISocketOperatorListener.SocketOperatorError.CONNECTED_FIAILED) {
            onReaderSocketFailed(TradeErrorCode.getErrorDesc("FF000000"));
        } else if (socketOperatorError == ISocketOperatorListener.SocketOperatorError.SEND_FAILED) {
            onReaderSocketFailed(TradeErrorCode.getErrorDesc("FF000003"));
        } else {
            // Every other error type, including receive failures, maps to FF000007.
            onReaderSocketFailed(TradeErrorCode.getErrorDesc("FF000007"));
        }
    }

    /**
     * Uses TAG, which subclasses may overwrite to label their output.
     */
    protected void log(String message) {
        Log.d(TAG, message);
    }

    protected void logv(String message) {
        Log.v(TAG, message);
    }

}
