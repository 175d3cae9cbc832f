// Stand-in for the Huawei HMS push agent (not served by any registry): only the members this project calls; no network.
package com.huawei.hms.support.api.push;

public class TokenResult {
    private final String token;

    public TokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "TokenResult{token=" + token + "}";
    }
}
