/*
 * Restart lambda covering three list composables. The Pair[] constructor sets mode 0 for
 * BundlingScreens.gradientBox. The generic constructor takes a mode, where 1 leads to
 * ComposeComponentsKt.DayOfWeekItem and any value other than 0 or 1 leads to WeekRow. items and
 * content are stored untyped and cast in render, so they must match the chosen mode.
 */
package app.ui7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.journal.JournalDayOfWeek;
import app.journal.JournalWeek;
import app.ui.BundlingScreens;
import app.ui.components.ComposeComponentsKt;
import kotlin.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MenuCallback extends Lambda implements Function2 {
   public final int mode;
   public final i1.p_2 modifier;
   public final float elevation;
   /**
    * Holds a Pair[] in mode 0, a JournalDayOfWeek in mode 1 and a JournalWeek otherwise.
    */
   public final Object items;
   /**
    * Holds a jn.l_2 in mode 0 and a Function1 in the other modes; the shared kotlin.Function type
    * lets one field hold both.
    */
   public final Function content;
   public final int changed;
   public final int changedDefault;

   public MenuCallback(i1.p_2 modifier, float elevation, Pair[] items, jn.l_2 content, int changed, int changedDefault) {
      super(2);
      this.mode = 0;
      this.modifier = modifier;
      this.elevation = elevation;
      this.items = items;
      this.content = content;
      this.changed = changed;
      this.changedDefault = changedDefault;
   }

   /**
    * Callers pick mode here; a value other than 0 or 1 reaches WeekRow, so items must then be a
    * JournalWeek.
    */
   public MenuCallback(Object items, i1.p_2 modifier, float elevation, Function1 content, int changed, int changedDefault, int mode) {
      super(2);
      this.mode = mode;
      this.items = items;
      this.modifier = modifier;
      this.elevation = elevation;
      this.content = content;
      this.changed = changed;
      this.changedDefault = changedDefault;
   }

   public final void render(Composer composer, int i) {
      Function content = this.content;
      Object items = this.items;
      int changed = this.changed;
      switch(this.mode) {
      case 0:
         // Every branch sets bit 0 of changed before updateChangedFlags and passes changedDefault
         // unchanged.
         BundlingScreens.gradientBox(this.modifier, this.elevation, (Pair[])items, (jn.l_2)content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changedDefault);
         break;
      case 1:
         ComposeComponentsKt.DayOfWeekItem((JournalDayOfWeek)items, this.modifier, this.elevation, (Function1)content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changedDefault);
         break;
      default:
         ComposeComponentsKt.WeekRow((JournalWeek)items, this.modifier, this.elevation, (Function1)content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changedDefault);
      }

   }

   @Override
   public Object invoke(Object composer, Object changedFlags) {
      // All branches unbox the int and call render in the same way.
      switch(this.mode) {
      case 0:
         this.render((Composer)composer, ((Number)changedFlags).intValue());
         return Unit.INSTANCE;
      case 1:
         this.render((Composer)composer, ((Number)changedFlags).intValue());
         return Unit.INSTANCE;
      default:
         this.render((Composer)composer, ((Number)changedFlags).intValue());
         return Unit.INSTANCE;
      }
   }
}
