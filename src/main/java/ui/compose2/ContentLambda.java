package ui.compose2;

import animation2.TextContentLambda;

import app.lazy.scroll.ComposeLambda;

import coroutine.core.l0_2;

import ef.IconResources;

import java.util.Arrays;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.flow.transform.x2_2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.Composer;

/**
 * kind selects the branch in drawContent. The (text, subText, args) constructor sets 1 and the
 * (args, text, subText) constructor sets 0.
 */
public final class ContentLambda extends Lambda implements Function2 {
   public final int kind;
   public final String text;
   public final String subText;
   public final Object[] args;

   public ContentLambda(String text, String subText, Object[] args) {
      super(2);
      this.kind = 1;
      this.text = text;
      this.subText = subText;
      this.args = args;
   }

   public ContentLambda(Object[] args, String text, String subText) {
      super(2);
      this.kind = 0;
      this.args = args;
      this.text = text;
      this.subText = subText;
   }

   public final void drawContent(Composer composer, int changed) {
      Object[] args = this.args;
      switch (this.kind) {
         case 0: {
            boolean skippable;
            // Bits 0, 1 and 3 equal to 2 mean the input is unchanged, so the body is skipped when
            // the composer allows it.
            if ((changed & 11) == 2) {
               skippable = true;
            } else {
               skippable = false;
            }

            if (skippable == true) {
               androidx.compose.runtime.ComposerImpl skipCheck = (androidx.compose.runtime.ComposerImpl)composer;
               if (skipCheck.getSkipping()) {
                  skipCheck.skipToGroupEnd();
                  return;
               }
            }

            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl)composer;
            // This group keeps the counter across recompositions. The first pass stores l0_2.g1(0)
            // and later passes reuse the stored value. t(false) closes the group.
            composerImpl.startReplaceableGroup(-492369756);
            Object stored = composerImpl.rememberedValue();
            Object state;
            if (stored == Composer.Companion.getEmpty()) {
               Object created = l0_2.g1(0);
               composerImpl.updateRememberedValue(created);
               state = created;
            } else {
               state = stored;
            }

            composerImpl.endReplaceableGroup();
            // The remembered slot value must be an MutableIntState, or this cast throws.
            MutableIntState counter = (MutableIntState)state;
            // Both slot lambdas receive the same counter, so a change made through one is seen by
            // the other.
            x2_2.b(null, null, null, null, null, ComposableLambdaKt.composableLambda(composerImpl, 958604965, true, new ComposeLambda(counter, 12, args)), 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L, ComposableLambdaKt.composableLambda(composerImpl, 57310875, true, new TextContentLambda(this.text, this.subText, this.args, counter, 4)), composerImpl, 196608, 12582912, 131039);
            return;
         }
         default: {
            if ((changed & 11) == 2) {
               androidx.compose.runtime.ComposerImpl skipCheck = (androidx.compose.runtime.ComposerImpl)composer;
               if (skipCheck.getSkipping()) {
                  skipCheck.skipToGroupEnd();
                  return;
               }
            }

            // render gets its own copy, so changes it makes do not reach this.args. A null args
            // throws here.
            Object[] copy = Arrays.copyOf(args, args.length);
            IconResources.render(this.text, this.subText, composer, copy);
            return;
         }
      }
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.drawContent((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
