/*
 * Restart lambda that redraws the result of IconResources.createPainter for the boxed count
 * through u0.a1_2.a, unless the composer lets the group be skipped.
 */
package app.ui7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.icons.IconResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BadgeCallback extends Lambda implements Function2 {
   public final Integer count;
   public final int changed;
   public final long flags;

   public BadgeCallback(Integer count, int changed, long flags) {
      super(2);
      this.count = count;
      this.changed = changed;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object changedFlags) {
      Composer composer = (Composer)o;
      // Skips only when the masked flags equal 2 and the composer is skipping; for example 2 & 11
      // = 2 may skip, while 3 & 11 = 3 always draws.
      if ((((Number)changedFlags).intValue() & 11) != 2 || !((ComposerImpl)composer).getSkipping()) {
         // Moves bits 4–6 of changed to bits 10–12 and sets bits 3–5, so changed 112 gives 7168 |
         // 56 = 7224.
         u0.a1_2.a(IconResources.createPainter(this.count, composer), null, null, this.flags, composer, this.changed << 6 & 7168 | 56, 4);
         return Unit.INSTANCE;
      }

      ((ComposerImpl)composer).skipToGroupEnd();
      return Unit.INSTANCE;
   }
}
