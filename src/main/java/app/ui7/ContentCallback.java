/*
 * Restart lambda for two BundlingScreens composables: the FastingMood constructor sets mode 0 and
 * leads to BottomNavItem, and the jn.l_2 constructor sets mode 1 and leads to ClickableSurface.
 * Both share modifier, duration, content, enabled and the two masks. Only owner changes type, so
 * render casts it according to mode.
 */
package app.ui7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.fasting.complete.FastingMood;
import app.ui.BundlingScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentCallback extends Lambda implements Function2 {
   public final int mode;
   public final i1.p_2 modifier;
   public final long duration;
   public final Function0 content;
   public final boolean enabled;
   /**
    * Typed Object so both constructors can store their differing owner: a FastingMood in mode 0, a
    * jn.l_2 in mode 1.
    */
   public final Object owner;
   public final int changed;
   public final int changedDefault;

   public ContentCallback(i1.p_2 modifier, long duration, Function0 content, boolean enabled, jn.l_2 owner, int changed, int changedDefault) {
      super(2);
      this.mode = 1;
      this.modifier = modifier;
      this.duration = duration;
      this.content = content;
      this.enabled = enabled;
      this.owner = owner;
      this.changed = changed;
      this.changedDefault = changedDefault;
   }

   public ContentCallback(FastingMood owner, Function0 content, boolean enabled, long duration, i1.p_2 modifier, int changed, int changedDefault) {
      super(2);
      this.mode = 0;
      this.owner = owner;
      this.content = content;
      this.enabled = enabled;
      this.duration = duration;
      this.modifier = modifier;
      this.changed = changed;
      this.changedDefault = changedDefault;
   }

   /**
    * The int argument is not read; changed gets bit 0 set and passes through updateChangedFlags,
    * while changedDefault is forwarded as stored.
    */
   public final void render(Composer composer, int i) {
      switch(this.mode) {
      case 0:
         BundlingScreens.BottomNavItem((FastingMood)this.owner, this.content, this.enabled, this.duration, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
         break;
      default:
         // Argument order differs from BottomNavItem, with modifier first and owner last.
         BundlingScreens.ClickableSurface(this.modifier, this.duration, this.content, this.enabled, (jn.l_2)this.owner, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
      }

   }

   @Override
   public Object invoke(Object composer, Object changedFlags) {
      // Identical branches; each casts, unboxes and defers to render.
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
