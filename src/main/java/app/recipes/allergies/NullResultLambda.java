/*
 * A shared one-argument function that ignores its argument and always returns null.
 */
package app.recipes.allergies;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class NullResultLambda extends Lambda implements Function1 {
  public static final NullResultLambda INSTANCE = new NullResultLambda(1);
  public NullResultLambda(int i) {
    super(i);
  }
  @Override
  public final Object invoke(Object o) {
    return null;
  }
}
