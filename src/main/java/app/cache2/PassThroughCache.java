/*
 * A BitmapCache that keeps nothing itself: get always returns null, trimMemory does nothing, and
 * put hands each bitmap to the wrapped store.
 */
package app.cache2;

import android.graphics.Bitmap;

import java.util.Map;

import oc.i_2;

public final class PassThroughCache implements BitmapCache {
    public final BitmapStore delegate;

    public PassThroughCache(BitmapStore bitmapStore) {
        this.delegate = bitmapStore;
    }

    @Override // BitmapCache
    public void trimMemory(int i) {
    }

    @Override // BitmapCache
    public CacheHit get(CacheKey cacheKey) {
        return null;
    }

    @Override // BitmapCache
    public void put(CacheKey cacheKey, Bitmap bitmap, Map map) {
        // The store receives the result of i_2.X0 for this bitmap as its int argument.
        int allocationSize = i_2.X0(bitmap);
        delegate.put(cacheKey, bitmap, map, allocationSize);
    }

}
