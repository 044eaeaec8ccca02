/*
 * Re-invokes SerializationUtilsKt.StyledProgressBar with all its captured values whenever Compose
 * restarts this scope. The incoming int is unboxed but unused, and the call is driven entirely by
 * the fields, so every argument seen on a restart equals what was captured at construction.
 */
package app.ui7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.serialization.SerializationUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CardCallback extends Lambda implements Function2 {
   public final float height;
   public final jn.p_2 content;
   public final long color;
   public final i1.p_2 modifier;
   public final Function1 onClick;
   public final float paddingStart;
   public final float paddingTop;
   public final float paddingEnd;
   public final float paddingBottom;
   public final float radius;
   public final long shadowColor;
   public final float elevation;
   public final float alpha;
   /**
    * First changed mask; bit 0 is ORed in before forwarding so the restart is forced.
    */
   public final int changed;
   /**
    * Second mask, passed through updateChangedFlags without extra bits.
    */
   public final int changedDefault;
   /**
    * Forwarded as is; it is not run through updateChangedFlags.
    */
   public final int defaultFlags;

   public CardCallback(float height, jn.p_2 content, long color, i1.p_2 modifier, Function1 onClick, float paddingStart, float paddingTop, float paddingEnd, float paddingBottom, float radius, long shadowColor, float elevation, float alpha, int changed, int changedDefault, int defaultFlags) {
      super(2);
      this.height = height;
      this.content = content;
      this.color = color;
      this.modifier = modifier;
      this.onClick = onClick;
      this.paddingStart = paddingStart;
      this.paddingTop = paddingTop;
      this.paddingEnd = paddingEnd;
      this.paddingBottom = paddingBottom;
      this.radius = radius;
      this.shadowColor = shadowColor;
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
      // Argument order mirrors the field order, with the composer placed between alpha and the
      // three masks.
      SerializationUtilsKt.StyledProgressBar(this.height, this.content, this.color, this.modifier, this.onClick, this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, this.radius, this.shadowColor, this.elevation, this.alpha, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedDefault), this.defaultFlags);
      return Unit.INSTANCE;
   }
}
