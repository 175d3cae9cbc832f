// Stand-in for the Huawei HMS push agent (not served by any registry): only the members this project calls; no network.
package com.huawei.android.hms.agent.push.handler;

import com.huawei.hms.support.api.push.TokenResult;

public interface GetTokenHandler {
    void onResult(int rst, TokenResult tokenResult);
}
