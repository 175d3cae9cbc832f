package com.zenbevio.utils;

/** The newer screens' name for com.zenbevio.util.PayCallbackFactory. */
public class PayCallbackFactory extends com.zenbevio.util.PayCallbackFactory {
}
