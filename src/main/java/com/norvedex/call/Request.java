/*
 * Mutable holder for the parameters of one card trade. Callers fill it through setters, and trade
 * code reads the values back through the paired getters. No method validates, parses or copies
 * anything: each setter stores its argument as given, null included, and each getter returns that
 * same reference. Until set, object fields read as null, the two int trace fields as 0 and isLogin
 * as false. Nothing is synchronized, so an instance shared between threads needs outside locking.
 */
package com.norvedex.call;

import android.content.Context;

import com.norvedex.core.model.OrderInfo;
import com.norvedex.core.model.TraceData;
import com.norvedex.trade.TradeInterfaces;
import com.landicorp.mpos.allinpay.reader.model.AIPDeviceInfo;

import java.io.InputStream;

public class Request {

    /** 运行状态 **/
    private boolean isLogin = false;
    /** 交易类型 **/
    private int tradeType;
    /** 蓝牙设备对象 **/
    private AIPDeviceInfo deviceInfo;
    /** App */
    private Context context;
    /** 订单*/
    private String orderId;
    /** 金额 **/
    private String amount;
    /** 签名回调函数 **/
    private TradeInterfaces.SignatureHandler signatureListener;
    /** 凭条回调函数 **/
    private TradeInterfaces.ReceiptHandler receiptListener;
    /** 联网回调函数 **/
    private TradeInterfaces.CommunicationHandler communicationListener;
    /** 打印机回调函数 **/
    private TradeInterfaces.PrintHandler printHandler;

    /** 记录commandBack **/
    private TraceData traceData;
    /** incoming command streams */
    private InputStream insStream;
    /** other tmp argument **/
    private String arg;
    /** 业务代码 **/
    private String businessCode;

    /** temp tnldata **/
    private String tnlData;
    /** 折扣率 **/
    private String discount;
    /** 手机号码 **/
    private String telephone;
    /** 辅助账号 **/
    private String account2;
    /** 接收日期 **/
    private String date;
    /** 原流水 **/
    int oldTrace;
    /** 原批次 **/
    int oldTraceNum;
    /** 原检索参考号 **/
    private String retriRefNum;
    /** 卡号 **/
    private String pan;
    /** 接收卡内数据 **/
    private byte[] buffer;

    /** 用户名 **/
    private String userName;
    /** 会员号 **/
    private String member_no;
    /** 密码 **/
    private String password;
    /** 开始时间 **/
    private String startDate;
    /** 结束时间 **/
    private String endDate;
    /** 持卡人姓名 **/
    private String holder_name;
    /** 交易原参考号 **/
    private String tradeOrin;
    /** 交易原流水 **/
    private String tradeOrinKey;

    /** 商户号 **/
    private String merchant_id;
    /** 终端号 **/
    private String terminal_id;
    /** 订单信息 **/
    private OrderInfo orderInfo;

    /**
     * Any int is accepted; nothing ties it to the trade codes defined in AipGlobalParams, such as
     * CONSUME 901, and it reads 0 until set.
     */
    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public int getTradeType() {
        return tradeType;
    }

    /**
     * Reader device description for this trade; each call overwrites it, and it is null until the
     * first call.
     */
    public void setDeviceInfo(AIPDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public AIPDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Keeps a strong reference to the given Context for as long as this Request is reachable, so
     * passing an Activity keeps that Activity reachable as well.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * The amount is kept as text with no parsing or format check, so its units and format are
     * whatever the caller passes.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    /** 设置签名回调函数 **/
    public void setSignatureHandlerListener(TradeInterfaces.SignatureHandler listener) {
        // Only one handler is held; a later call replaces the earlier one rather than adding to
        // it.
        signatureListener = listener;
    }
    /** 返回签名回调函数 **/
    public TradeInterfaces.SignatureHandler getSignatureHandlerListener() {
        return signatureListener;
    }
    /** 设置凭条回调函数 **/
    public void setReceiptHandlerListener(TradeInterfaces.ReceiptHandler listener) {
        receiptListener = listener;
    }
    /** 返回凭条回调函数 **/
    public TradeInterfaces.ReceiptHandler getReceiptHandlerListener() {
        return receiptListener;
    }
    /** 设置联网回调函数 **/
    public void setCommunicationHandlerListener(TradeInterfaces.CommunicationHandler listener) {
        communicationListener = listener;
    }
    /** 返回联网回调函数 **/
    public TradeInterfaces.CommunicationHandler getCommunicationHandlerListener() {
        return communicationListener;
    }
    /** 设置打印机类回调 **/
    public void setRequestPaperListener(TradeInterfaces.PrintHandler listener) {
        // The setter and getter names say paper, but they hold the PrintHandler; only one is kept
        // at a time.
        printHandler = listener;
    }
    /** 返回打印机回调函数 **/
    public TradeInterfaces.PrintHandler getRequestPaperListener() {
        return printHandler;
    }

    /**
     * Free-form string slot with no fixed meaning in this class; its content depends on the trade
     * code that sets it.
     */
    public void setArg(String arg) {
        this.arg = arg;
    }

    public String getArg() {
        return arg;
    }

    public void setTNLData(String tnlData) {
        this.tnlData = tnlData;
    }

    public String getTNLData() {
        return tnlData;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAccount2(String account2) {
        this.account2 = account2;
    }

    public String getAccount2() {
        return account2;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    /**
     * Assigns the oldTrace field. That field and oldTraceNum are package-visible, so classes in
     * the same package can also read or set them directly without these methods.
     */
    public void setOldTrace(int oldtrace) {
        this.oldTrace = oldtrace;
    }

    public int getOldTrace() {
        return oldTrace;
    }

    public void setOldTraceNum(int oldTraceNum) {
        this.oldTraceNum = oldTraceNum;
    }

    public int getOldTraceNum() {
        return oldTraceNum;
    }

    public void setRetriRefNum(String retriRefNum) {
        this.retriRefNum = retriRefNum;
    }

    public String getRetriRefNum() {
        return retriRefNum;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getPan() {
        return pan;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getMember_no() {
        return member_no;
    }

    public void setMember_no(String member_no) {
        this.member_no = member_no;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getHolder_name() {
        return holder_name;
    }

    public void setHolder_name(String holder_name) {
        this.holder_name = holder_name;
    }

    /**
     * TraceData is held by reference, so a change made to the object through either the caller's
     * reference or this holder's is seen by both.
     */
    public TraceData getTraceData() {
        return traceData;
    }

    public void setTraceData(TraceData traceData) {
        this.traceData = traceData;
    }

    public InputStream getInsStream() {
        return insStream;
    }

    /**
     * Only the reference is kept; this class never reads from or closes the stream, so whoever
     * opened it stays responsible for closing it.
     */
    public void setInsStream(InputStream insStream) {
        this.insStream = insStream;
    }

    /**
     * This instance flag starts false and is separate from the static AipGlobalParams.isLogin,
     * which starts true; no code here keeps the two in step.
     */
    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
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

    /**
     * Returns the stored array itself, not a copy, so the caller's writes into it change the bytes
     * this Request holds.
     */
    public byte[] getBuffer() {
        return buffer;
    }

    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    /**
     * Merchant and terminal identifiers are stored as strings with no length or format check.
     */
    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getTerminal_id() {
        return terminal_id;
    }

    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    /**
     * Replaces the order held for this trade; passing null clears it.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

}
