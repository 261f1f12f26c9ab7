/*
 * Turns the shared logger threshold fully on (verbose) or fully off.
 */
package app.log;

public class LogSwitch {

    /**
     * 打开或关闭日志
     * @param enable 是否开启日志
     */
    public static void setLogEnabled(boolean enable) {
        AppLogger.setLogLevel(enable ? AppLogger.LEVEL_VERBOSE : AppLogger.LEVEL_OFF);
    }

}
