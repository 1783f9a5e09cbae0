/*
 * Wraps the mod's shared logger in static methods, passing the message and arguments through
 * unchanged. Info and error always log, while debug and warn check the common config's
 * enableDebugMode on every call and drop the message when it is off.
 */
package xyz.valvaria.woldsvaults.api.core;

import xyz.valvaria.woldsvaults.WoldsVaults;
import xyz.valvaria.woldsvaults.config.forge.WoldsVaultsConfig;

/**
 * Utility class for logging info, debug, and error messages.
 */
public class WoldLogger {
    /**
     * Logs an info message.
     * @param msg The message to log.
     * @param args Optional arguments for the message (formatting).
     */
    public static void info(String msg, Object... args) {
        // Arguments fill the logger's placeholders in order.
        WoldsVaults.LOGGER.info(msg, args);
    }

    /**
     * Logs an error message.
     * @param msg The message to log.
     * @param args Optional arguments for the message (formatting).
     */
    public static void error(String msg, Object... args) {
        WoldsVaults.LOGGER.error(msg, args);
    }

    /**
     * Logs a debug message, but only if the 'enableDebugMode' configuration option is enabled.
     * @param msg The message to log.
     * @param args Optional arguments for the message (formatting).
     */
    public static void debug(String msg, Object... args) {
        // The flag is read per call, so a change to the config value affects the very next
        // message.
        if (WoldsVaultsConfig.COMMON.enableDebugMode.get()) {
            WoldsVaults.LOGGER.debug(msg, args);
        }
    }

    /**
     * Logs a warning message, but only if the 'enableDebugMode' configuration option is enabled.
     * @param msg The message to log.
     * @param args Optional arguments for the message (formatting).
     */
    public static void warn(String msg, Object... args) {
        // Warnings are gated the same way as debug output, so unlike error they vanish when debug
        // mode is off.
        if (WoldsVaultsConfig.COMMON.enableDebugMode.get()) {
            WoldsVaults.LOGGER.warn(msg, args);
        }
    }
}
