package com.norvedex.core.model;

/**
 * The JSON message exchanged with the trade server for one card trade (fastjson reads and writes
 * it through these getters and setters). Amounts are in fen, 12 digits.
 */
public class JsonTradeData implements Cloneable {
    private String amount;
    private String app_ver;
    private String bank_name;
    private String EMVData;
    private String EMVCardNo;
    private String entryMode;
    private String FIELD57Data;
    private String fw_ver;
    private String holder_name;
    private String image;
    private String merchant_name;
    private String member_no;
    private String os_category;
    private String os_ver;
    private String pan;
    private String passwd;
    private String phone_model;
    private String pid;
    private String pos_date;
    private String pos_time;
    private String psam_no;
    private String return_code;
    private String return_describe;
    private String sms_telephone;
    private String track2;
    private String track3;
    private String tradeOrin;
    private String tradeOrinKey;
    private String trans_name;
    private String vid;
    private int EMVDataLen;
    private int imageLen;
    private int invoice;
    private int LBatchNo;
    private int trace;
    private int trans_type;
    private int old_trace;
    private int old_trans_type;
    /** What the caller hands in: the operator's password (sign-in), the order, its content and argument. */
    private String password;
    private String orderId;
    private String tnlData;
    private String arg;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getApp_ver() {
        return app_ver;
    }

    public void setApp_ver(String app_ver) {
        this.app_ver = app_ver;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getEMVData() {
        return EMVData;
    }

    public void setEMVData(String EMVData) {
        this.EMVData = EMVData;
    }

    public String getEMVCardNo() {
        return EMVCardNo;
    }

    public void setEMVCardNo(String EMVCardNo) {
        this.EMVCardNo = EMVCardNo;
    }

    public String getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(String entryMode) {
        this.entryMode = entryMode;
    }

    public String getFIELD57Data() {
        return FIELD57Data;
    }

    public void setFIELD57Data(String FIELD57Data) {
        this.FIELD57Data = FIELD57Data;
    }

    public String getFw_ver() {
        return fw_ver;
    }

    public void setFw_ver(String fw_ver) {
        this.fw_ver = fw_ver;
    }

    public String getHolder_name() {
        return holder_name;
    }

    public void setHolder_name(String holder_name) {
        this.holder_name = holder_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getMember_no() {
        return member_no;
    }

    public void setMember_no(String member_no) {
        this.member_no = member_no;
    }

    public String getOs_category() {
        return os_category;
    }

    public void setOs_category(String os_category) {
        this.os_category = os_category;
    }

    public String getOs_ver() {
        return os_ver;
    }

    public void setOs_ver(String os_ver) {
        this.os_ver = os_ver;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPos_date() {
        return pos_date;
    }

    public void setPos_date(String pos_date) {
        this.pos_date = pos_date;
    }

    public String getPos_time() {
        return pos_time;
    }

    public void setPos_time(String pos_time) {
        this.pos_time = pos_time;
    }

    public String getPsam_no() {
        return psam_no;
    }

    public void setPsam_no(String psam_no) {
        this.psam_no = psam_no;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getReturn_describe() {
        return return_describe;
    }

    public void setReturn_describe(String return_describe) {
        this.return_describe = return_describe;
    }

    public String getSms_telephone() {
        return sms_telephone;
    }

    public void setSms_telephone(String sms_telephone) {
        this.sms_telephone = sms_telephone;
    }

    public String getTrack2() {
        return track2;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public String getTrack3() {
        return track3;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    public String getTradeOrin() {
        return tradeOrin;
    }

    public void setTradeOrin(String tradeOrin) {
        this.tradeOrin = tradeOrin;
    }

    public String getTradeOrinKey() {
        return tradeOrinKey;
    }

    public void setTradeOrinKey(String tradeOrinKey) {
        this.tradeOrinKey = tradeOrinKey;
    }

    public String getTrans_name() {
        return trans_name;
    }

    public void setTrans_name(String trans_name) {
        this.trans_name = trans_name;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public int getEMVDataLen() {
        return EMVDataLen;
    }

    public void setEMVDataLen(int EMVDataLen) {
        this.EMVDataLen = EMVDataLen;
    }

    public int getImageLen() {
        return imageLen;
    }

    public void setImageLen(int imageLen) {
        this.imageLen = imageLen;
    }

    public int getInvoice() {
        return invoice;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public int getLBatchNo() {
        return LBatchNo;
    }

    public void setLBatchNo(int LBatchNo) {
        this.LBatchNo = LBatchNo;
    }

    public int getTrace() {
        return trace;
    }

    public void setTrace(int trace) {
        this.trace = trace;
    }

    public int getTrans_type() {
        return trans_type;
    }

    public void setTrans_type(int trans_type) {
        this.trans_type = trans_type;
    }

    public int getOld_trace() {
        return old_trace;
    }

    public void setOld_trace(int old_trace) {
        this.old_trace = old_trace;
    }

    public int getOld_trans_type() {
        return old_trans_type;
    }

    public void setOld_trans_type(int old_trans_type) {
        this.old_trans_type = old_trans_type;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTnlData() {
        return tnlData;
    }

    public void setTnlData(String tnlData) {
        this.tnlData = tnlData;
    }

    public String getArg() {
        return arg;
    }

    public void setArg(String arg) {
        this.arg = arg;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
