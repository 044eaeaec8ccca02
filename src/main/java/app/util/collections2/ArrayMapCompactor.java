/*
 * Compacts a b0_2's parallel hash and key arrays in place, sliding each non-tombstone key and its
 * hash down over removed slots, then clears `d` and sets `v` to the kept count.
 */
package app.util.collections2;

import app.util.collections2.b0_2;

public abstract class ArrayMapCompactor {

   /**
    * Marks a removed key; compared by identity only.
    */
   public static final Object tombstone = new Object();

   public static final void compact(b0_2 sparse) {
      int occupied = sparse.v;
      int[] hashes = sparse.e;
      Object[] keys = sparse.i;
      int src = 0;
      int dst = 0;
      while (src < occupied) {
         Object key = keys[src];
         if (key != tombstone) {
            if (src != dst) {
               hashes[dst] = hashes[src];
               keys[dst] = key;
               keys[src] = null;
            }
            dst++;
         }
         src++;
      }
      sparse.d = false;
      sparse.v = dst;
   }
}
