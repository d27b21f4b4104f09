package net.dravator.handshoot;

/**
 * The host's sink for the SDK's debug log lines.
 */
public interface IHandShootLogger {
    /**
     * msg is one log line; the logger is set through HandShootManager.setDebugLogger.
     */
    void log(String msg);
}
