// Stand-in for the Hawk 1.x key-value store API (the served 2.x API differs): only the members this project calls.
package com.orhanobut.hawk;

public enum LogLevel {
    NONE, FULL
}
