/*
 * Turns a Retrofit response into a parsed object inside an RxJava chain. A failed HTTP status
 * becomes an exception. A successful body is read as UTF-8 text and passed to the subclass's
 * parseResponse. A missing or empty body yields null. The stored type is there for subclasses to
 * parse into.
 */
package com.quavanor.net.fddnetwork.rx;

import android.text.TextUtils;
import android.util.Log;

import com.quavanor.net.fddnetwork.FddNetworkApi;
import com.quavanor.net.fddnetwork.exception.HttpResponseErrorCode;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Function for conversion.
 */
public abstract class ConvertFunction implements Function<Response<ResponseBody>, Object> {
    /**
     * Protected so that parseResponse implementations can deserialize into it; this class only
     * keeps it.
     */
    protected Type type;

    public ConvertFunction(Type type) {
        this.type = type;
    }

    @Override
    public Object apply(Response<ResponseBody> response) throws Exception {
        // Non-2xx statuses stop here, so parseResponse only sees bodies of successful responses.
        // The thrown exception carries the status code and reason phrase and reaches subscribers
        // as an error.
        if(!response.isSuccessful()) {
            throw new HttpResponseErrorCode(response.code(), response.message());
        }
        ResponseBody responseBody = response.body();
        if(response.body() != null) {
            // bytes() reads the whole body into memory at once and decodes it as UTF-8, whatever
            // charset the server declares.
            String result = new String(responseBody.bytes(), "UTF-8");
            if(!TextUtils.isEmpty(result)) {
                if(FddNetworkApi.isDebug) {
                    // Raw body text is logged under the tag GsonRequest only while the debug flag
                    // is on.
                    Log.i("GsonRequest", result);
                }
                return parseResponse(result);
            }
        }

        return null;
    }

    /**
     * Parses the non-empty response text.
     * @param result Response result.
     * @return Generic type entity.
     * @throws Exception Error
     */
    protected abstract Object parseResponse(String result) throws Exception;
}
