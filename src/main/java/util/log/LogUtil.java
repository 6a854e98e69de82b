/*
 * Static logging facade whose methods each forward straight to Timber at a fixed priority. debug
 * and d log at debug, while log, info and logFormatted log at info, and print logs at verbose. No
 * method adds tags or checks of its own.
 */
package util.log;

import timber.log.Timber;

/**
 * 应用日志，统一交给 Timber（DiBaseApplication 中种下的树负责输出）。
 * 各处用过的方法名都在这里：debug/d、log、info、print、logFormatted
 */
public class LogUtil {

    public static void debug(String msg) {
        Timber.d(msg);
    }

    public static void d(String msg) {
        Timber.d(msg);
    }

    /**
     * args 为空时 msg 原样输出，否则按 String.format 格式化
     */
    public static void log(String msg, Object... args) {
        Timber.i(msg, args);
    }

    public static void info(String msg) {
        Timber.i(msg);
    }

    public static void print(String msg) {
        Timber.v(msg);
    }

    public static void logFormatted(String format, Object... args) {
        Timber.i(format, args);
    }
}
