/*
 * Restart lambda that replays BundlingScreens.IconButton with captured content, two i1.p_2 values,
 * an int and a float progress. Only the stored masks reach the call: changed gets bit 0 set and is
 * run through updateChangedFlags, changedDefault passes through raw, and the incoming int is
 * ignored after unboxing.
 */
package app.ui7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.BundlingScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProgressCallback extends Lambda implements Function2 {
   public final Function1 content;
   public final i1.p_2 modifier;
   public final int flags;
   public final i1.p_2 track;
   public final float progress;
   public final int changed;
   public final int changedDefault;

   public ProgressCallback(Function1 content, i1.p_2 modifier, int flags, i1.p_2 track, float progress, int changed, int changedDefault) {
      super(2);
      this.content = content;
      this.modifier = modifier;
      this.flags = flags;
      this.track = track;
      this.progress = progress;
      this.changed = changed;
      this.changedDefault = changedDefault;
   }

   @Override
   public final Object invoke(Object o, Object changedFlags) {
      Composer composer = (Composer)o;
      ((Number)changedFlags).intValue();
      // modifier comes before flags and track after it, the same order as in the constructor.
      BundlingScreens.IconButton(this.content, this.modifier, this.flags, this.track, this.progress, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
      return Unit.INSTANCE;
   }
}
