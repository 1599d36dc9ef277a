package com.mm.michat.utils;

/** Shared constants: the units of a time difference. */
public class ConstUtil {

    public enum TimeUnit {
        MILLISECOND(1L),
        SECOND(1000L),
        MINUTE(60 * 1000L),
        HOUR(60 * 60 * 1000L),
        DAY(24 * 60 * 60 * 1000L);

        public final long millis;

        TimeUnit(long millis) {
            this.millis = millis;
        }
    }
}
