/*
 * Default hooks that ignore all their arguments: measureMin and measureSize return a new q_2
 * holding q_2.b, while measureSpacing and measureOffset return n1.c_2.b.
 */
package app.nestedscroll;

import density.q_2;

public interface LayoutMetrics {
   default Object measureMin(long available, an.c_2 continuation) {
      long value = q_2.b;
      return new q_2(value);
   }

   default Object measureSize(long consumed, long available, an.c_2 continuation) {
      long value = q_2.b;
      return new q_2(value);
   }

   default long measureSpacing(int mode, long consumed, long available) {
      int marker = n1.c_2.e;
      return n1.c_2.b;
   }

   default long measureOffset(long available, int mode) {
      int marker = n1.c_2.e;
      return n1.c_2.b;
   }
}
