/*
 * Restart lambda for two row composables sharing titleRes, label and subtitle. mode 0 calls
 * CoroutineUtils.actionRow and treats content as a Function0, while any other mode calls
 * ComponentsKt.SectionHeader and treats content as an i1.p_2. flags is forwarded as the changed
 * mask with bit 0 set, and changed as the second mask.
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

public final class TextCallback extends Lambda implements Function2 {
   public final int mode;
   public final int titleRes;
   public final String label;
   public final String subtitle;
   /**
    * Untyped so one field can hold either the Function0 or the i1.p_2; the caller's mode must
    * match what it stores.
    */
   public final Object content;
   public final int flags;
   public final int changed;

   public TextCallback(int titleRes, String label, String subtitle, Object content, int flags, int changed, int mode) {
      super(2);
      this.mode = mode;
      this.titleRes = titleRes;
      this.label = label;
      this.subtitle = subtitle;
      this.content = content;
      this.flags = flags;
      this.changed = changed;
   }

   public final void render(Composer composer, int i) {
      switch(this.mode) {
      case 0:
         CoroutineUtils.actionRow(this.titleRes, this.label, this.subtitle, (Function0)this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
         break;
      default:
         ComponentsKt.SectionHeader(this.titleRes, this.label, this.subtitle, (i1.p_2)this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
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
