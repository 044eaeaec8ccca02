/*
 * Declares the same three operations as BitmapCache, except put also takes an int.
 */
package app.cache2;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapStore {

    CacheHit get(CacheKey cacheKey);

    void put(CacheKey cacheKey, Bitmap bitmap, Map extras, int i);

    void trimMemory(int level);
}
