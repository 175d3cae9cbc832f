package com.quavanor.app.manager;

/** A call refused because the user's token is no longer valid: the user has to log in again. */
public class AuthException extends Exception {

    public AuthException(String message) {
        super(message);
    }
}
