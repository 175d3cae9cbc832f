package com.norvedex.trade;

import com.norvedex.core.model.JsonTradeData;
import com.norvedex.utils.ByteUtils;
import com.landicorp.mpos.allinpay.reader.AIPReaderInterface;
import com.landicorp.mpos.network.SSLSocketOperator;

/**
 * Sends the chip's TC (and script results) of a finished trade to the server (type 920), on the
 * trade's connection, with the answer of the trade as the base of the message.
 */
public class EmvTcUpload extends ReaderSocketBase {
    public static final int TRANS_TYPE_TC_UPLOAD = 920;

    public interface EmvTcUploadListener {
        void onEmvTcUploadFailed(String errorInfo);

        void onEmvTcUploadSuccess(String returnCode);
    }

    private final EmvTcUploadListener listener;

    public EmvTcUpload(AIPReaderInterface reader, SSLSocketOperator socketOperator, JsonTradeData tradeData,
                       String pan, byte[] emvTc, EmvTcUploadListener listener) {
        super(reader, socketOperator);
        TAG = "EmvTcUpload";
        this.listener = listener;
        this.sendTradeData = tradeData;
        sendTradeData.setOld_trace(tradeData.getTrace());
        sendTradeData.setOld_trans_type(tradeData.getTrans_type());
        sendTradeData.setTrans_type(TRANS_TYPE_TC_UPLOAD);
        sendTradeData.setPan(pan);
        sendTradeData.setEMVData(ByteUtils.byte2hex(emvTc));
        sendTradeData.setEMVDataLen(emvTc == null ? 0 : emvTc.length);
    }

    public void setMember_no(String member_no) {
        sendTradeData.setMember_no(member_no);
    }

    public void start() {
        connectServer();
    }

    @Override
    protected boolean isNeedCalMac() {
        return true;
    }

    @Override
    protected void onReaderSocketSuccess() {
        disconnectServer();
        String code = recvTradeData.getReturn_code();
        if ("00".equals(code)) {
            listener.onEmvTcUploadSuccess(code);
        } else {
            listener.onEmvTcUploadFailed(recvTradeData.getReturn_describe());
        }
    }

    @Override
    protected void onReaderSocketFailed(String desc) {
        disconnectServer();
        listener.onEmvTcUploadFailed(desc);
    }
}
