package com.lorbevik.mod.util;

import com.lorbevik.mod.LorbeVikMod;

/**
 * Simple logging helpers that delegate to the mod's logger.
 */
public class LorbeVikLogger {

    /**
     * Messages are forwarded unchanged. LorbeVikMod.LOGGER must already exist before the first
     * call.
     */
    public static void info(String msg) {
        LorbeVikMod.LOGGER.info(msg);
    }

    public static void warn(String msg) {
        LorbeVikMod.LOGGER.warn(msg);
    }

    public static void error(String msg) {
        LorbeVikMod.LOGGER.error(msg);
    }
}
