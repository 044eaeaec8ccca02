/*
 * Restart lambda that re-runs BundlingScreens.gradientPanel with a captured modifier, elevation,
 * color and jn.l_2 content. The incoming int is unboxed but unused. changed is forwarded with bit
 * 0 set through updateChangedFlags and changedDefault as stored, so each restart repeats the
 * arguments captured at construction.
 */
package app.ui7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.BundlingScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScaffoldCallback extends Lambda implements Function2 {
   public final i1.p_2 modifier;
   public final float elevation;
   public final long color;
   public final jn.l_2 content;
   public final int changed;
   public final int changedDefault;

   public ScaffoldCallback(i1.p_2 modifier, float elevation, long color, jn.l_2 content, int changed, int changedDefault) {
      super(2);
      this.modifier = modifier;
      this.elevation = elevation;
      this.color = color;
      this.content = content;
      this.changed = changed;
      this.changedDefault = changedDefault;
   }

   @Override
   public final Object invoke(Object o, Object changedFlags) {
      Composer composer = (Composer)o;
      ((Number)changedFlags).intValue();
      // The composer sits after content and ahead of both masks.
      BundlingScreens.gradientPanel(this.modifier, this.elevation, this.color, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
      return Unit.INSTANCE;
   }
}
