/*
 * Static logging hook: each message is formatted with String.format and passed to the registered
 * logger, or dropped when none is set.
 */
package net.dravator.handshoot.app.log;

import net.dravator.handshoot.IHandShootLogger;

public class Log {

    public static IHandShootLogger handShootLogger;

    public static void setHandShootLogger(IHandShootLogger handShootLogger) {
        Log.handShootLogger = handShootLogger;
    }

    public static void i(String message, Object... args){
        if (handShootLogger != null) {
            handShootLogger.log(String.format(message, args));
        }
    }
}
