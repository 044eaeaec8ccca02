/*
 * A BitmapStore that refers to bitmaps only through weak references, so a bitmap can be collected
 * once nothing else holds it. Each key maps to a list of entries ordered by their int size,
 * largest first, and get returns the first entry still live. get and put share one counter, and
 * every eleventh operation since the last sweep runs evict, which drops cleared references and
 * empty keys; trimMemory can also sweep. get, put and trimMemory lock on this instance.
 */
package app.cache2;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class WeakBitmapCache implements BitmapStore {
    /**
     * A key's bucket can hold entries for several different bitmaps; the whole bucket is removed
     * once every referent in it is cleared.
     */
    public final LinkedHashMap<CacheKey, ArrayList<WeakEntry>> entries = new LinkedHashMap<>();
    // Counts operations since cleared references were last removed
    public int putCount = 0;

    // Returns the first bitmap in the bucket that is still reachable
    @Override
    public synchronized CacheHit get(CacheKey cacheKey) {
        ArrayList<WeakEntry> weakEntries = entries.get(cacheKey);
        if (weakEntries == null) return null;
        CacheHit hit = null;
        for (WeakEntry entry : weakEntries) {
            Bitmap bitmap;
            if ((bitmap = (Bitmap) entry.reference.get()) != null) {
                hit = new CacheHit(bitmap, entry.extras);
                break;
            }
        }
        // The post-increment compares the old value. After a sweep resets it to 0, ten operations
        // raise it to 10 and the eleventh triggers evict. The lookup result is returned either
        // way.
        if (putCount++ >= 10) evict();
        return hit;
    }

    /**
     * Reached from get, put and trimMemory while they hold this instance's lock; it resets the
     * shared counter before sweeping.
     */
    public void evict() {
        putCount = 0;
        final Iterator iterator = entries.values().iterator();
        while (iterator.hasNext()) {
            final ArrayList list = (ArrayList<WeakEntry>) iterator.next();
            // A bucket with zero or one entry is dropped whole when it has no entry, a null
            // reference or a cleared referent.
            if (list.size() <= 1) {
                final WeakEntry first = (WeakEntry) CollectionsKt.firstOrNull(list);
                Reference reference;
                Bitmap weak;
                if (first != null && (reference = first.reference) != null) {
                    weak = (Bitmap) reference.get();
                } else {
                    weak = null;
                }
                if (weak == null) {
                    iterator.remove();
                }
            } else {
                final int size = list.size();
                int removed = 0; // Tracks how many entries have been removed
                for (int i = 0; i < size; i++) {
                    // Subtracting removed keeps the position on the next unvisited entry after
                    // earlier removals. For example, with [live, cleared, cleared] the indexes
                    // checked are 0, 1 and 1 again.
                    final int index = i - removed; // Adjusted index to account for removed
                                                   // entries
                    if (((WeakEntry) list.get(index)).reference.get() == null) {
                        list.remove(index);
                        removed++; // Increment removed count when an element is
                                   // deleted
                    }
                }
                // Removal goes through the iterator, because changing the map directly inside this
                // loop would throw ConcurrentModificationException.
                if (list.isEmpty()) iterator.remove();
            }
        }
    }

    @Override
    public synchronized void put(CacheKey cacheKey, Bitmap bitmap, Map map,int i) {
        ArrayList<WeakEntry> obj = this.entries.get(cacheKey);
        if (obj == null) {
            obj = new ArrayList<>();
            this.entries.put(cacheKey, obj);
        }
        ArrayList<WeakEntry> arrayList = obj;
        // The identity hash is stored with the entry, so the scan below can rule out other bitmaps
        // with an int compare before reading the weak referent.
        int identityHashCode = System.identityHashCode(bitmap);
        WeakEntry weakEntry = new WeakEntry(
                identityHashCode, new WeakReference<>(bitmap), map, i);
        int i2 = 0;
        int size = (int) arrayList.size();
        while (true) {
            if (i2 >= size) {
                arrayList.add(weakEntry);
                break;
            }
            WeakEntry weakEntry2 = (WeakEntry)arrayList.get(i2);
            if (i < weakEntry2.size) {
                // Skip entries larger than this one; the bucket is ordered by size, largest first
                i2++;
            } else {
                // At the first entry whose size is not larger, the same bitmap object is replaced
                // in place, and any other bitmap is inserted before it, so the newest comes first
                // among equal sizes. For example, sizes [300, 200, 100] plus a new 200 give [300,
                // 200 new, 200, 100]. If every entry is larger, the loop appends at the end.
                if (weakEntry2.identityHash == identityHashCode && weakEntry2.reference.get() == bitmap) {
                    arrayList.set(i2, weakEntry);
                } else {
                    arrayList.add(i2, weakEntry);
                }
                break;
            }
        }
        int countStore = this.putCount;
        this.putCount = countStore + 1;
        if (countStore >= 10) {
            this.evict();
        }
    }

    @Override
    public synchronized void trimMemory(int i) {
        // Levels below 10 leave the buckets untouched.
        if (i >= 10 && i != 20) {
            // 20 means the UI was hidden; the cache is kept then
            evict();
        }
    }
}
