package com.prinonia.net.api;

import io.reactivex.functions.Function;

/**
 * Maps a CommonResponse to its data. Codes 200 and 0 pass; any other code, or an answer without
 * data (a stream cannot carry null), becomes a NetFault with the server's code and message.
 */
public class PayLoad<T> implements Function<CommonResponse<T>, T> {

    @Override
    public T apply(CommonResponse<T> commonResponse) {
        if (commonResponse.getCode() != 200 && commonResponse.getCode() != 0) {
            throw new NetFault(commonResponse.getCode(), commonResponse.getMsg());
        }
        if (commonResponse.getData() == null) {
            throw new NetFault(-200, commonResponse.getMsg());
        }
        return commonResponse.getData();
    }
}
