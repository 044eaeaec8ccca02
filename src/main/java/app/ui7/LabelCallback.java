package app.ui7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.components.ComposeComponentsKt;
import app.viewmodel.HiltViewModelUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Replays TextActionButton for mode 0, actionButton for mode 1 or labelButton for any other mode,
 * with the same captured text, onClick and modifier.
 */
public final class LabelCallback extends Lambda implements Function2 {
   public final int mode;
   public final String text;
   public final Function0 onClick;
   public final i1.p_2 modifier;
   public final int changed;
   public final int changedDefault;

   /**
    * Takes the mode explicitly; any value other than 0 or 1 selects
    * HiltViewModelUtils.labelButton.
    */
   public LabelCallback(String text, Function0 onClick, i1.p_2 modifier, int changed, int changedDefault, int mode) {
      super(2);
      this.mode = mode;
      this.text = text;
      this.onClick = onClick;
      this.modifier = modifier;
      this.changed = changed;
      this.changedDefault = changedDefault;
   }

   /**
    * Fixes mode 0; only the parameter order differs from the other constructor.
    */
   public LabelCallback(Function0 onClick, String text, i1.p_2 modifier, int changed, int changedDefault) {
      super(2);
      this.mode = 0;
      this.onClick = onClick;
      this.text = text;
      this.modifier = modifier;
      this.changed = changed;
      this.changedDefault = changedDefault;
   }

   /**
    * All three targets take the flags first, then composer, modifier, text and onClick. changed
    * gets bit 0 via | 1, and changedDefault passes as is.
    */
   public final void render(Composer composer, int i) {
      String text;
      Function0 onClick;
      i1.p_2 modifier;
      switch(this.mode) {
      case 0:
         text = this.text;
         onClick = this.onClick;
         modifier = this.modifier;
         ComposeComponentsKt.TextActionButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault, composer, modifier, text, onClick);
         break;
      case 1:
         text = this.text;
         onClick = this.onClick;
         modifier = this.modifier;
         ComposeComponentsKt.actionButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault, composer, modifier, text, onClick);
         break;
      default:
         text = this.text;
         onClick = this.onClick;
         modifier = this.modifier;
         HiltViewModelUtils.labelButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault, composer, modifier, text, onClick);
      }

   }

   @Override
   public Object invoke(Object composer, Object changedFlags) {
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
