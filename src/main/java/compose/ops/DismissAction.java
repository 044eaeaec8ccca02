/*
 * Applying this operation appends the Function0 at argument slot 0 to the effects object's d list,
 * leaving target and slots unused.
 */
package compose.ops;

import kotlin.jvm.functions.Function0;

import w0.r2_2;

import compose.ops.g0_2;
import compose.ops.h0_2;

public final class DismissAction extends g0_2 {
   public static final DismissAction instance = new DismissAction(0, 1, 1);

   public DismissAction(int kind, int intArgs, int objectArgs) {
      super(kind, intArgs, objectArgs);
   }

   @Override
   public final void a(h0_2 arguments, w0.e_2 target, r2_2 slots, w0.x_2 effects) {
      Function0 effect = (Function0)arguments.b(0);
      effects.d.add(effect);
   }

   @Override
   public final String c(int index) {
      // The slot is labelled "effect" only when cf.a_2.G(index, 0) holds; otherwise the superclass
      // supplies the name.
      boolean isEffect = cf.a_2.G(index, 0);
      String name;
      if (isEffect) {
         name = "effect";
      } else {
         name = super.c(index);
      }

      return name;
   }
}
