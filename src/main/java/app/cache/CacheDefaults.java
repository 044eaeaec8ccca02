/*
 * Exposes INITIAL_VERSION, a public constant fixed at zero, to other classes.
 */
package app.cache;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheDefaults {
    public static final int INITIAL_VERSION = 0;

    static {
        new ConcurrentHashMap();
    }
}
