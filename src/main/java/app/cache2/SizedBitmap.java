/*
 * Value holder pairing a bitmap with its extras map and an int size; SizeTrackingCache.put builds
 * it and get reads it.
 */
package app.cache2;

import android.graphics.Bitmap;

import java.util.Map;

// Tracks a bitmap and its memory allocation
public final class SizedBitmap {
    public final Bitmap bitmap;
    public final Map extras;
    public final int size;
    public SizedBitmap(Bitmap bitmap, Map extras,int size) {
        this.bitmap = bitmap;
        this.extras = extras;
        this.size = size;
    }
}
