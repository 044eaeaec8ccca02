/*
 * Holds one final ConcurrentHashMap that starts empty and rejects null keys and values.
 */
package qq;

import java.util.concurrent.ConcurrentHashMap;

public final class f1_2 {
    public final ConcurrentHashMap a = new ConcurrentHashMap();
}
