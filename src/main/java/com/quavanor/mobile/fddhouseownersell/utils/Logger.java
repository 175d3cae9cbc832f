/*
 * Sends error, warning and debug output through static methods to either an injected ILogger or a
 * default that writes to android.util.Log. The enable flag starts false, so nothing reaches either
 * target until setEnable(true) is called. The Throwable overloads print their stack trace to
 * standard error in every case. initLogger can swap the delegate at any time, and a null delegate
 * falls back to the shared LoggerImpl.
 */
package com.quavanor.mobile.fddhouseownersell.utils;

import android.util.Log;

import com.quavanor.mobile.fddhouseownersell.BaseApplication;
import com.umeng.analytics.MobclickAgent;

public class Logger {
    /**
     * This is volatile so that a change made on one thread is seen by log calls on other threads.
     */
    private static volatile boolean enableLogger = false;
    
    private static ILogger _logger;
    
    private Logger() {
        
    }
    
    public static void setEnable(boolean enable) {
        enableLogger = enable;
    }

    public static synchronized void initLogger(ILogger lr) {
        _logger = lr ;
    }
    
    public static void e(String tag, String message, Object... args) {
        if (enableLogger) {
            if (_logger != null) {
                _logger.e(tag, message, args);
            } else {
                LoggerImpl.getIntance().e(tag, message, args);
            }
        }
    }

    public static void w(String tag, String message, Object... args) {
        if (enableLogger) {
            if (_logger != null) {
                _logger.w(tag, message, args);
            } else {
                LoggerImpl.getIntance().w(tag, message, args);
            }
        }
    }

    public static void d(String tag,String message, Object... args) {
        if (enableLogger) {
            if (_logger != null) {
                _logger.d(tag,message, args);
            } else {
                LoggerImpl.getIntance().d(tag, message, args);
            }
        }
    }

    /**
     * The stack trace is printed before the enable check, so it appears even when logging is off.
     */
    public static void e(Throwable t, boolean report) {
        t.printStackTrace();
        if (enableLogger) {
            if (_logger != null) {
                _logger.e(t, report);
            } else {
                LoggerImpl.getIntance().e(t, report);
            }
        }
    }
    /**
     * Instead of Log.e() Throwable , add this method to print a Stack for error locally.
     * @param t error
     */
    public static void e(Throwable t) {
        t.printStackTrace();
        if (enableLogger) {
            if (_logger != null) {
                _logger.e(t);
            } else {
                LoggerImpl.getIntance().e(t);
            }
        }
    }
    // interface
    public interface ILogger {
        public void e(String tag, String message, Object... args);
        public void w(String tag, String message, Object... args);
        public void d(String tag, String message, Object... args);
        public void e (Throwable t);
        public void e(Throwable t, boolean report);

    }

    // wrap default Log.xxx
    private static class LoggerImpl implements ILogger {

        private static  final String TAG = "LoggerImpl";
        private static ILogger _loggerImpl;

        /**
         * Created on the first call and reused after that.
         */
        public static ILogger getIntance() {
            if (_loggerImpl == null) {
                _loggerImpl = new LoggerImpl();
            }
            return _loggerImpl;
        }

        @Override
        public void e(String tag, String message, Object... args) {
            // With no arguments the message is logged as is, so a literal % is not read as a
            // format code. With arguments it goes through String.format.
            if (args.length == 0) {
                Log.e(tag, message);
            } else {
                Log.e(tag, String.format(message, args));
            }
        }

        @Override
        public void w(String tag, String message, Object... args) {
            if (args.length == 0) {
                Log.w(tag, message);
            } else {
                Log.w(tag, String.format(message, args));
            }
        }

        @Override
        public void d(String tag, String message, Object... args) {
            if (args.length == 0) {
                Log.d(tag, message);
            } else {
                Log.d(tag, String.format(message, args));
            }
        }

        @Override
        public void e(Throwable t) {
            Log.e(TAG, "Throwable", t);
        }

        @Override
        public void e(Throwable t, boolean report) {
            // When report is true, t is only logged. When report is false, a debug build throws a
            // RuntimeException wrapping t; otherwise t is sent to Umeng's error reporting through
            // MobclickAgent.
            if (report) {
                Log.e(TAG, "Throwable", t);
            } else {
                if(BaseApplication.getInstance().isDebug()){
                    throw new RuntimeException(t);
                }else{
                    MobclickAgent.reportError(BaseApplication.getInstance(), t);
                }
            }
        }
    }
}
