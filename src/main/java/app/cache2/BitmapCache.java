/*
 * Declares lookup, store and memory-trim operations for bitmaps keyed by CacheKey.
 */
package app.cache2;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapCache {
    CacheHit get(CacheKey key);

    void put(CacheKey key, Bitmap bitmap
            , Map extras);

    void trimMemory(int level);
}
