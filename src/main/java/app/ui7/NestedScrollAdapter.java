/*
 * Implements x1.a_2: each q call hands source to m1.g_2.a and returns n1.c_2.b, ignoring offset
 * and type.
 */
package app.ui7;

public final class NestedScrollAdapter implements x1.a_2 {
   public final m1.g_2 source;

   public NestedScrollAdapter(m1.g_2 source) {
      super();
      this.source = source;
   }

   @Override
   public final long q(long offset, int type) {
      m1.g_2.a(this.source);
      return n1.c_2.b;
   }
}
