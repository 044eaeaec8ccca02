/*
 * Zero-argument lambda that does nothing and returns Unit. The shared instance serves as an empty
 * callback, for example in ComposableLambda's data-sync content.
 */
package app.debugmenu3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements Function0 {
   public static final NoOpCallback instance = new NoOpCallback(0);

   public NoOpCallback(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
