/*
 * Restart lambda for three title composables in CoroutineUtils. The first constructor fixes mode 2
 * and leads to styledTitle with o1.m0_2, e0.i1_2 and l2.j0_2 values. The second takes a mode,
 * where 0 leads to titleRow and 1 to titleCard, both using a Function0 icon, an Integer extra and
 * a jn.l_2 textStyle. Three fields are stored as Object and cast in render according to mode.
 */
package app.ui7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import coroutine.core.CoroutineUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TitleCallback extends Lambda implements Function2 {
   public final int mode;
   public final String title;
   public final long startTime;
   public final long endTime;
   public final i1.p_2 modifier;
   /**
    * icon, extra and textStyle change type by mode, so the pairing of constructor and mode decides
    * which casts succeed.
    */
   public final Object icon;
   public final Object extra;
   public final Object textStyle;
   public final int changed;
   public final int changedDefault;

   public TitleCallback(String title, long startTime, long endTime, i1.p_2 modifier, o1.m0_2 icon, e0.i1_2 extra, l2.j0_2 textStyle, int changed, int changedDefault) {
      super(2);
      this.mode = 2;
      this.title = title;
      this.startTime = startTime;
      this.endTime = endTime;
      this.modifier = modifier;
      this.icon = icon;
      this.extra = extra;
      this.textStyle = textStyle;
      this.changed = changed;
      this.changedDefault = changedDefault;
   }

   /**
    * Only 0 and 1 match this constructor's types; any other value falls to the styledTitle branch,
    * whose casts expect the first constructor's types.
    */
   public TitleCallback(String title, Function0 icon, i1.p_2 modifier, Integer extra, long startTime, long endTime, jn.l_2 textStyle, int changed, int changedDefault, int mode) {
      super(2);
      this.mode = mode;
      this.title = title;
      this.icon = icon;
      this.modifier = modifier;
      this.extra = extra;
      this.startTime = startTime;
      this.endTime = endTime;
      this.textStyle = textStyle;
      this.changed = changed;
      this.changedDefault = changedDefault;
   }

   public final void render(Composer composer, int i) {
      switch(this.mode) {
      case 0:
         CoroutineUtils.titleRow(this.title, (Function0)this.icon, this.modifier, (Integer)this.extra, this.startTime, this.endTime, (jn.l_2)this.textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
         break;
      case 1:
         CoroutineUtils.titleCard(this.title, (Function0)this.icon, this.modifier, (Integer)this.extra, this.startTime, this.endTime, (jn.l_2)this.textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
         break;
      default:
         // styledTitle takes startTime and endTime before modifier, unlike titleRow and titleCard,
         // which take them after extra.
         CoroutineUtils.styledTitle(this.title, this.startTime, this.endTime, this.modifier, (o1.m0_2)this.icon, (e0.i1_2)this.extra, (l2.j0_2)this.textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
      }

   }

   @Override
   public Object invoke(Object composer, Object changedFlags) {
      // Each branch unboxes the int and calls render; the mode switch here does not change the
      // result.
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
