/*
 * Checks each CommonResponse inside an Rx map step. Codes 200 and 0 pass through. Any other code
 * is thrown as a NetFault carrying the server's code and message, so that it reaches onError.
 */
package com.quavanor.house.tools.base.net;

import com.prinonia.net.api.CommonResponse;
import com.prinonia.net.api.NetFault;

import io.reactivex.functions.Function;

public class PayLoadResp<T> implements Function<CommonResponse<T>, CommonResponse<T>> {

    @Override
    public CommonResponse<T> apply(CommonResponse<T> commonResponse) {
        if (commonResponse.getCode() == 200
                || commonResponse.getCode() == 0) {
            // Code 200 with null data fails as NetFault -200, while code 0 may carry null data.
            if (commonResponse.getCode() == 200 && commonResponse.getData() == null) {
                throw new NetFault(-200, commonResponse.getMsg());
            }
            if (commonResponse.getCode() == 200) {
                // Under code 200, an Integer payload of 0 counts as a failure: data 0 throws
                // NetFault(200, msg).
                if (commonResponse.getData() instanceof Integer) {
                    int type = (Integer) commonResponse.getData();
                    if (type == 0) {
                        throw new NetFault(commonResponse.getCode(), commonResponse.getMsg());
                    }
                }
            }
            return commonResponse;
        }
        throw new NetFault(commonResponse.getCode(), commonResponse.getMsg());
    }

}
