package com.zenbevio.model;

import org.json.JSONObject;

/** Answer to the terminal sign-in: return code, batch and terminal data, and the work keys. */
public class SignResult {
    public String retCode, batchNo, serialNo, merchantNo, terminalId, posSn, signKey, workKey, workKeyCheck,
            pinKey, pinKeyCheck, macKey, macKeyCheck, keyValue, tmkInfo, signFlag, updateFlag;

    public static SignResult fromJson(JSONObject j) {
        SignResult r = new SignResult();
        r.retCode = j.optString("ret_code_pos", "00");
        r.batchNo = j.optString("batch_no");
        r.serialNo = j.optString("serial_no");
        r.merchantNo = j.optString("merchant_no");
        r.terminalId = j.optString("terminal_id");
        r.posSn = j.optString("pos_sn");
        r.signKey = j.optString("sign_key");
        r.workKey = j.optString("work_key");
        r.workKeyCheck = j.optString("work_key_check");
        r.pinKey = j.optString("pin_key", r.workKey);
        r.pinKeyCheck = j.optString("pin_key_check", r.workKeyCheck);
        r.macKey = j.optString("mac_key");
        r.macKeyCheck = j.optString("mac_key_check");
        r.keyValue = j.optString("key_value");
        r.tmkInfo = j.optString("tmk_info");
        r.signFlag = j.optString("sign_flag", "0");
        r.updateFlag = j.optString("update_flag", "0");
        return r;
    }
}
