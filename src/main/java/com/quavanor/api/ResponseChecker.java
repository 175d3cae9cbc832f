package com.quavanor.api;

import com.quavanor.api.proto.ResponseProtos;

import java.io.IOException;

/** Turns a bonus call's answer that is missing or carries an error into an exception with the given message. */
public final class ResponseChecker {

    private ResponseChecker() {
    }

    public static void check(ResponseProtos.Response response, String message) throws IOException {
        if (response == null) {
            throw new IOException(message);
        }
        if (response.getError() != null) {
            throw new IOException(message + "：" + response.getError().getMessage());
        }
    }
}
