/*
 * Restart lambda that replays SerializationUtilsKt.StyledProgressBarWithDefaults with every
 * captured layout and timing value. It has the same shape as CardCallback, without color,
 * modifier, onClick and shadowColor, and with startTime, duration and delay added. Both masks pass
 * through updateChangedFlags, the first with bit 0 set, while defaultFlags is forwarded unchanged.
 */
package app.ui7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.serialization.SerializationUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SliderCallback extends Lambda implements Function2 {
   public final float width;
   /**
    * startTime, duration and delay are longs and reach the call in field order, interleaved with
    * the float fields.
    */
   public final long startTime;
   public final i1.p_2 content;
   public final float paddingStart;
   public final float paddingTop;
   public final float paddingEnd;
   public final float paddingBottom;
   public final long duration;
   public final float radius;
   public final long delay;
   public final float elevation;
   public final float alpha;
   public final int changed;
   public final int changedDefault;
   public final int defaultFlags;

   public SliderCallback(float width, long startTime, i1.p_2 content, float paddingStart, float paddingTop, float paddingEnd, float paddingBottom, long duration, float radius, long delay, float elevation, float alpha, int changed, int changedDefault, int defaultFlags) {
      super(2);
      this.width = width;
      this.startTime = startTime;
      this.content = content;
      this.paddingStart = paddingStart;
      this.paddingTop = paddingTop;
      this.paddingEnd = paddingEnd;
      this.paddingBottom = paddingBottom;
      this.duration = duration;
      this.radius = radius;
      this.delay = delay;
      this.elevation = elevation;
      this.alpha = alpha;
      this.changed = changed;
      this.changedDefault = changedDefault;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object o, Object changedFlags) {
      Composer composer = (Composer)o;
      ((Number)changedFlags).intValue();
      // The composer follows alpha and comes ahead of the three int masks.
      SerializationUtilsKt.StyledProgressBarWithDefaults(this.width, this.startTime, this.content, this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, this.duration, this.radius, this.delay, this.elevation, this.alpha, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedDefault), this.defaultFlags);
      return Unit.INSTANCE;
   }
}
