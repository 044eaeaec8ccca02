/*
 * Restart lambda serving two section composables from one class. Each constructor fixes mode: the
 * String-text constructor sets 1 and later calls ComposeComponentsKt.SectionWithTitle, while the
 * l2.f_2 constructor sets 0 and calls ComposeComponentsKt.Section. render casts text back to the
 * type its constructor stored, then forwards every field with the changed mask forced and the
 * default mask refreshed.
 */
package app.ui7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.components.ComposeComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ChipCallback extends Lambda implements Function2 {
   public final int mode;
   public final String title;
   public final i1.p_2 modifier;
   public final String subtitle;
   /**
    * Holds either a String or an l2.f_2; mode records which, and the cast in render relies on that
    * pairing.
    */
   public final CharSequence text;
   public final boolean enabled;
   public final Function0 onClick;
   public final boolean checked;
   public final int shape;
   public final int border;
   public final d0.n_2 colors;
   public final Function2 content;
   public final int changed;
   public final int changedDefault;
   public final int defaultFlags;

   /**
    * Here border precedes colors, matching the parameter order of SectionWithTitle.
    */
   public ChipCallback(String title, i1.p_2 modifier, String subtitle, String text, boolean enabled, Function0 onClick, boolean checked, int shape, int border, d0.n_2 colors, Function2 content, int changed, int changedDefault, int defaultFlags) {
      super(2);
      this.mode = 1;
      this.title = title;
      this.modifier = modifier;
      this.subtitle = subtitle;
      this.text = text;
      this.enabled = enabled;
      this.onClick = onClick;
      this.checked = checked;
      this.shape = shape;
      this.border = border;
      this.colors = colors;
      this.content = content;
      this.changed = changed;
      this.changedDefault = changedDefault;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Here colors precedes border, matching Section; title and subtitle follow text and modifier.
    */
   public ChipCallback(l2.f_2 text, i1.p_2 modifier, String title, String subtitle, boolean enabled, Function0 onClick, boolean checked, int shape, d0.n_2 colors, int border, Function2 content, int changed, int changedDefault, int defaultFlags) {
      super(2);
      this.mode = 0;
      this.text = text;
      this.modifier = modifier;
      this.title = title;
      this.subtitle = subtitle;
      this.enabled = enabled;
      this.onClick = onClick;
      this.checked = checked;
      this.shape = shape;
      this.colors = colors;
      this.border = border;
      this.content = content;
      this.changed = changed;
      this.changedDefault = changedDefault;
      this.defaultFlags = defaultFlags;
   }

   public final void render(Composer composer, int i) {
      int changedDefault = this.changedDefault;
      int changed = this.changed;
      CharSequence text = this.text;
      // mode is never reassigned, so a mode-0 object always reaches the l2.f_2 cast and a mode-1
      // object the String cast.
      switch(this.mode) {
      case 0:
         // changed | 1 sets bit 0 before updateChangedFlags; changedDefault goes through
         // updateChangedFlags unchanged, and defaultFlags is passed raw.
         ComposeComponentsKt.Section((l2.f_2)text, this.modifier, this.title, this.subtitle, this.enabled, this.onClick, this.checked, this.shape, this.colors, this.border, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changedDefault), this.defaultFlags);
         break;
      default:
         ComposeComponentsKt.SectionWithTitle(this.title, this.modifier, this.subtitle, (String)text, this.enabled, this.onClick, this.checked, this.shape, this.border, this.colors, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changedDefault), this.defaultFlags);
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
