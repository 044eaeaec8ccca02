/*
 * Composable lambda that captures a value, a style int and a changed mask. Variant 0 casts the
 * value to a String and renders a TextLabel. Any other variant casts it to a Duration and renders
 * a CookingTimeRow. invoke unboxes the flags and calls render.
 */
package app.debugmenu3;

import java.time.Duration;

import bindings.ViewBindings;
import app.util2.BaseEncoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.LambdaBase;
import runtime.Composer;
import runtime.ComposerKt;

public final class ParamLambda extends LambdaBase implements Function2 {
   public final int variant;
   public final Object text;
   public final int textStyle;
   public final int changed;

   public ParamLambda(Object text, int textStyle, int changed, int variant) {
      super(2);
      this.variant = variant;
      this.text = text;
      this.textStyle = textStyle;
      this.changed = changed;
   }

   public final void render(Composer composer, int flags) {
      int variant = this.variant;
      // The changed mask passed on to children comes from the captured field, not from the flags
      // argument.
      int changed = this.changed;
      int textStyle = this.textStyle;
      Object text = this.text;
      switch(variant) {
      case 0:
         String label = (String)text;
         // Setting bit 1 with changed | 1 before updateChangedFlags gives the child its flags.
         // TextLabel takes style, flags, composer and then text.
         ViewBindings.TextLabel(textStyle, ComposerKt.updateChangedFlags(changed | 1), composer, label);
         break;
      default:
         // CookingTimeRow takes text first and flags last. A non-Duration value captured for this
         // variant throws ClassCastException here.
         BaseEncoder.CookingTimeRow((Duration)text, textStyle, composer, ComposerKt.updateChangedFlags(changed | 1));
      }

   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      int variant = this.variant;
      switch(variant) {
      case 0:
         this.render((Composer)composer, ((Number)flags).intValue());
         return Unit.INSTANCE;
      default:
         this.render((Composer)composer, ((Number)flags).intValue());
         return Unit.INSTANCE;
      }
   }
}
