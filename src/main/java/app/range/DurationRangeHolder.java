/*
 * Adds a mutable Integer range field, indexRange, to BaseHolder.
 */
package app.range;

import android.util.Range;

import app.holder.BaseHolder;

public final class DurationRangeHolder extends BaseHolder {
   public Range<Integer> indexRange;

   static {
      Range.create(0L, 3000L);
   }
}
