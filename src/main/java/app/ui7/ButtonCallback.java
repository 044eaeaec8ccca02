/*
 * Replays one of two composables with captured arguments when Compose re-invokes it: mode 0 routes
 * to CoroutineUtils.styledAction, any other mode to ComponentsKt.showActionButton. Both branches
 * of invoke call render, which ignores the incoming int and instead forwards the stored flags with
 * bit 0 set, plus the stored changed value unchanged.
 */
package app.ui7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui4.ComponentsKt;
import coroutine.core.CoroutineUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ButtonCallback extends Lambda implements Function2 {
   /**
    * Set by the caller and never reassigned; only 0 is told apart from every other value.
    */
   public final int mode;
   public final int style;
   public final i1.p_2 modifier;
   public final Function0 content;
   public final int flags;
   public final int changed;

   public ButtonCallback(int style, i1.p_2 modifier, Function0 content, int flags, int changed, int mode) {
      super(2);
      this.mode = mode;
      this.style = style;
      this.modifier = modifier;
      this.content = content;
      this.flags = flags;
      this.changed = changed;
   }

   public final void render(Composer composer, int i) {
      switch(this.mode) {
      case 0:
         // flags | 1 sets bit 0, Compose's force flag, before updateChangedFlags, so the re-run is
         // not skipped; flags 6 becomes 7.
         CoroutineUtils.styledAction(this.style, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
         break;
      default:
         ComponentsKt.showActionButton(this.style, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
      }

   }

   @Override
   public Object invoke(Object composer, Object changedFlags) {
      switch(this.mode) {
      case 0:
         this.render((Composer)composer, ((Number)changedFlags).intValue());
         return Unit.INSTANCE;
      default:
         this.render((Composer)composer, ((Number)changedFlags).intValue());
         return Unit.INSTANCE;
      }
   }
}
