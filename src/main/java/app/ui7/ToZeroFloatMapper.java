package app.ui7;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToZeroFloatMapper extends Lambda implements Function1 {
   /**
    * Shared arity-one instance. Any argument that isn't a Size throws ClassCastException before
    * zero is returned.
    */
   public static final ToZeroFloatMapper INSTANCE = new ToZeroFloatMapper(1);

   @Override
   public final Object invoke(Object it) {
      // the argument is only cast; the result is always zero
      Object packed = (androidx.compose.ui.geometry.Size)it;
      return 0.0F;
   }

   public ToZeroFloatMapper(int arity) {
      super(arity);
   }
}
