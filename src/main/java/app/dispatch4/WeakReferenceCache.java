/*
 * Wraps a raw WeakHashMap, whose entries disappear once their keys are unreachable elsewhere.
 */
package app.dispatch4;

import java.util.WeakHashMap;

public final class WeakReferenceCache {
    public final WeakHashMap cache;

    public WeakReferenceCache() {
        this.cache = new WeakHashMap();
    }
}
