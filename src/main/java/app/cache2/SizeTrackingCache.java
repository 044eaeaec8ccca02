/*
 * A BitmapCache backed by a SizeTracker built from the byte limit and this cache. get unwraps
 * SizedBitmap values from the tracker into a CacheHit. put picks either the tracker or the
 * delegate store. trimMemory calls the tracker's h method, choosing its argument by level.
 */
package app.cache2;

import android.graphics.Bitmap;

import java.util.Map;

import oc.i_2;

import app.util.collections2.o_2;

// Keeps bitmaps up to the size limit and forwards larger ones to the delegate.
public final class SizeTrackingCache implements BitmapCache {

    public final BitmapStore delegate;
    public final SizeTracker sizer;

    public SizeTrackingCache(int maxSizeInBytes,BitmapStore bitmapStore) {
        this.delegate = bitmapStore;
        this.sizer = new SizeTracker(maxSizeInBytes,this);
    }

    @Override
    public void trimMemory(int level) {
        // Levels 40 and up call h(-1). Levels 10 to 19 call h with half of the tracker's d, read
        // under its c lock. Any other level does nothing. For example, level 15 with d at 600
        // calls h(300).
        if (level >= 40) {
            sizer.h(-1);
        } else if (10 <= level && level < 20) {
            o_2 cache = sizer;
            int size;
            synchronized (cache.c) {
                size = cache.d;
            }
            cache.h(size / 2);
        }
    }

    @Override
    public CacheHit get(CacheKey cacheKey) {
        SizedBitmap sizedBitmap = (SizedBitmap) sizer.c(cacheKey);
        if (sizedBitmap != null)
            return new CacheHit(sizedBitmap.bitmap, sizedBitmap.extras);
        return null;
    }

    @Override
    public void put(CacheKey cacheKey, Bitmap bitmap, Map map) {
        int allocationSize = i_2.X0(bitmap);
        o_2 cache = sizer;
        int maxSize;
        synchronized (cache.c) {
            maxSize = cache.a;
        }
        // Ties stay in the tracker. With a limit of 100, a value of 100 is stored there. A value
        // of 150 first calls sizer.e on the key, then goes to the delegate.
        if (allocationSize <= maxSize) {
            sizer.d(cacheKey, new SizedBitmap(bitmap, map, allocationSize));
        } else {
            sizer.e(cacheKey);
            delegate.put(cacheKey, bitmap, map, allocationSize);
        }
    }

}
