/*
 * Wraps a given list through r0.C into a values field, and keeps one shared EMPTY holder that is
 * built when the class loads.
 */
package app.cache.config;

import eh.o0_2;
import eh.p1_2;
import eh.r0;

import java.util.List;

import p5.a0_2;

public final class ConfigHolder {

    public static final ConfigHolder EMPTY;

    public final r0 values;

    static {
        o0_2 unused = r0.e;
        // EMPTY is built before the two a0_2.C calls run.
        EMPTY = new ConfigHolder(p1_2.w);
        a0_2.C(0);
        a0_2.C(1);
    }

    public ConfigHolder(List list) {
        this.values = r0.C(list);
    }
}
