package com.norvedex.trade;

import java.util.HashMap;
import java.util.Map;

/** Texts of the trade error codes: checks (17-19), socket and server (FF0000xx), reader (FF0001xx-FF0002xx), key download (FF0004xx) and reader hex codes. */
public class TradeErrorCode {
    private static final Map<String, String> DESC = new HashMap<>();

    static {
        DESC.put("17", "交易金额格式错误");
        DESC.put("18", "通讯超时时间设置错误");
        DESC.put("19", "撤销次数设置错误");
        DESC.put("FF000000", "连接服务器失败");
        DESC.put("FF000001", "数据编码错误");
        DESC.put("FF000002", "计算MAC失败");
        DESC.put("FF000003", "发送数据失败");
        DESC.put("FF000006", "计算服务器MAC失败");
        DESC.put("FF000007", "接收数据失败");
        DESC.put("FF000008", "接收数据失败，数据格式错误");
        DESC.put("FF000009", "服务器数据MAC校验失败");
        DESC.put("FF000100", "连接读卡器失败");
        DESC.put("FF000201", "不支持手动选择IC卡应用");
        DESC.put("FF000209", "不支持脱机交易");
        DESC.put("FF00020C", "IC卡拒绝交易");
        DESC.put("FF00020D", "IC卡拒绝交易，TC上送失败");
        DESC.put("FF00020E", "IC卡拒绝交易，TC上送成功");
        DESC.put("FF000400", "连接密钥服务器失败");
        DESC.put("FF000401", "发送终端认证数据失败");
        DESC.put("FF000403", "接收服务器认证数据失败");
        DESC.put("FF000404", "终端认证数据错误");
        DESC.put("FF000405", "发送主密钥下载请求失败");
        DESC.put("FF000407", "接收主密钥数据失败");
        DESC.put("FF00040F", "主密钥下载流程错误");
        DESC.put("FF000410", "主密钥下载通讯错误");
        DESC.put("FF001008", "交易异常");
        DESC.put("FFF", "读卡器未知错误");
        DESC.put("8e01", "读卡器未连接");
        DESC.put("8e11", "等待刷卡超时");
        DESC.put("8e12", "读卡数据错误");
        DESC.put("8e13", "打印机缺纸");
    }

    /** The text of a code; null for an unknown code. */
    public static String getErrorDesc(String code) {
        return DESC.get(code);
    }
}
