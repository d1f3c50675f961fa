/*
 * Static logging facade over one java.util.logging logger; info and warn drop every message until
 * enabled is set to true.
 */
package app.common.log;

import java.util.logging.Logger;

public class AopLog {
    public static boolean enabled;
    public static Logger logger = Logger.getLogger("AOP-MODULE");

    public static void info(String msg) {
        if (!enabled) return;
        logger.info(msg);
    }

    public static void warn(String msg) {
        if (!enabled) return;
        logger.warning(msg);
    }

}
