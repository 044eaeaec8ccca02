/*
 * Shared composable body that passes the string "Next" to ComposeBridges.MaterialText, except when
 * the composer is skipping and the change flags allow it.
 */
package ui.compose2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.ComposeBridges;

import androidx.compose.runtime.Composer;

public final class NextButtonContent extends Lambda implements Function2 {
   public static final NextButtonContent INSTANCE = new NextButtonContent(2);

   public NextButtonContent(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      boolean skippable;
      // For changed = 2, 2 & 11 = 2, so a skipping composer jumps to the group end and nothing is
      // drawn; for changed = 10 the result is 10 and the text is always drawn.
      if ((((Number)changedArg).intValue() & 11) == 2) {
         skippable = true;
      } else {
         skippable = false;
      }

      if (skippable == true) {
         androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl)composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }

      ComposeBridges.MaterialText("Next", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65534);
      return Unit.INSTANCE;
   }
}
