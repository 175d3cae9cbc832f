/*
 * Static logging entry point with one on/off switch, which is off until setEnable(true) is called.
 * While it is off, every call is dropped, whichever logger is installed. While it is on, each call
 * goes to the logger set with initLogger, or, if none is set, to a default created on first use
 * that writes to android.util.Log.
 */
package com.prinonia.mobile.esfagent.utils;

import android.util.Log;

public class Logger {

    /**
     * Set by initLogger; null means the default implementation is used.
     */
    private static ILogger mLogger;

    private Logger() {
    }

    /**
     * 打印Log开关
     *
     */
    private static volatile boolean enableLogger = false;


    public static void setEnable(boolean enable) {
        enableLogger = enable;
    }

    public static synchronized void initLogger(ILogger logger) {
        mLogger = logger;
    }


    //错误：error
    public static void e(String tag, String msg, Object... obj) {
        if (enableLogger) {
            if (mLogger != null) {
                mLogger.e(tag, msg, obj);
            } else {
                LoggerImpl.getIntance().e(tag, msg, obj);
            }
        }
    }

    //警告：warning
    public static void w(String tag, String msg, Object... obj) {
        if (enableLogger) {
            if (mLogger != null) {
                mLogger.w(tag, msg, obj);
            } else {
                LoggerImpl.getIntance().w(tag, msg, obj);
            }
        }
    }

    //调试调试：debug
    public static void d(String tag, String msg, Object... obj) {
        if (enableLogger) {
            if (mLogger != null) {
                mLogger.d(tag, msg, obj);
            } else {
                LoggerImpl.getIntance().d(tag, msg, obj);
            }
        }
    }

    public static void e(Throwable e, boolean needRecord) {
        if (enableLogger) {
            if (mLogger != null) {
                mLogger.e(e, needRecord);
            } else {
                LoggerImpl.getIntance().e(e, needRecord);
            }
        }
    }

    public static void e(Throwable e) {
        if (enableLogger) {
            if (mLogger != null) {
                mLogger.e(e);
            } else {
                LoggerImpl.getIntance().e(e);
            }
        }
    }


    /**
     * The default implementation treats msg as a String.format pattern whenever arguments are
     * given.
     */
    public interface ILogger {
        void e(String tag, String msg, Object... obj);

        void w(String tag, String msg, Object... obj);

        void d(String tag, String msg, Object... obj);

        void e(Throwable e, boolean needRecord);

        void e(Throwable e);
    }


    /**
     * The default formats msg only when arguments are present, so a message containing % with no
     * arguments is logged as written. Throwables are logged under the fixed TAG rather than a
     * caller tag.
     */
    private static class LoggerImpl implements ILogger {
        private static final String TAG = "LoggerImpl";
        private static ILogger instance;

        /**
         * Created on the first logging call that finds no installed logger.
         */
        public static ILogger getIntance() {
            if (instance == null) {
                instance = new LoggerImpl();
            }
            return instance;
        }

        @Override
        public void e(String tag, String msg, Object... obj) {
            if (obj.length == 0) {
                Log.e(tag, msg);
            } else {
                Log.e(tag, String.format(msg, obj));
            }
        }

        @Override
        public void w(String tag, String msg, Object... obj) {
            if (obj.length == 0) {
                Log.w(tag, msg);
            } else {
                Log.w(tag, String.format(msg, obj));
            }
        }

        @Override
        public void d(String tag, String msg, Object... obj) {
            if (obj.length == 0) {
                Log.d(tag, msg);
            } else {
                Log.d(tag, String.format(msg, obj));
            }
        }

        @Override
        public void e(Throwable e) {
            Log.e(TAG, "Throwable", e);
        }

        @Override
        public void e(Throwable e, boolean needRecord) {
            // With needRecord false, the default implementation drops the throwable entirely.
            if (needRecord) {
                Log.e(TAG, "Throwable", e);
            }
        }


    }
}
