/*
 * Holds emptyState, built once at class load from z8.f_2.h1 and NullSupplier.INSTANCE.
 */
package app.nestedscroll;

public abstract class AnimationDefaults {
   public static final c2.i_2 emptyState = z8.f_2.h1(NullSupplier.INSTANCE);
}
