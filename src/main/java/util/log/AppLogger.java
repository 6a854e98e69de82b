package util.log;

/**
 * LogUtil under the name most presenters and screens import; adds nothing.
 */
public class AppLogger extends LogUtil {
}
