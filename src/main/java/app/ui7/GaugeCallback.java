package app.ui7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import coroutine.core.CoroutineUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Replays CoroutineUtils.gaugeBar with the captured values.
 */
public final class GaugeCallback extends Lambda implements Function2 {
   public final int style;
   public final int shape;
   public final float width;
   public final i1.p_2 modifier;
   public final long color;
   public final long background;
   public final int changed;
   public final int changedDefault;

   /**
    * Constructor order differs from the call order: width comes first here, while style and shape
    * come first in gaugeBar.
    */
   public GaugeCallback(float width, int style, int shape, int changed, int changedDefault, long color, long background, i1.p_2 modifier) {
      super(2);
      this.style = style;
      this.shape = shape;
      this.width = width;
      this.modifier = modifier;
      this.color = color;
      this.background = background;
      this.changed = changed;
      this.changedDefault = changedDefault;
   }

   /**
    * changedFlags is ignored. changed gets bit 0 via | 1, and changedDefault passes unchanged.
    */
   @Override
   public final Object invoke(Object o, Object changedFlags) {
      Composer composer = (Composer)o;
      ((Number)changedFlags).intValue();
      CoroutineUtils.gaugeBar(this.style, this.shape, this.width, this.modifier, this.color, this.background, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
      return Unit.INSTANCE;
   }
}
