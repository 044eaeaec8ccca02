/*
 * One shared no-argument function whose invoke returns null every time; AnimationDefaults passes
 * INSTANCE to z8.f_2.h1 to build emptyState.
 */
package app.nestedscroll;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class NullSupplier extends Lambda implements Function0 {
   public static final NullSupplier INSTANCE = new NullSupplier(0);

   public NullSupplier(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return null;
   }
}
