/*
 * Shared arity-one Function1 that unboxes a Number to int; 3.9 maps to 3, and a non-Number throws
 * ClassCastException.
 */
package app.ui7;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToIntMapper extends Lambda implements Function1 {
   public static final ToIntMapper INSTANCE = new ToIntMapper(1);

   @Override
   public final Object invoke(Object it) {
      return ((Number)it).intValue();
   }

   public ToIntMapper(int arity) {
      super(arity);
   }
}
