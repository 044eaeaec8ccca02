/*
 * A two-argument composable body whose mode, kind, is set by which constructor ran; i unboxes the
 * composer and change flags and calls drawContent. Kind 0 keeps one f1_2 in the composer and gives
 * that object to both content lambdas passed to x2_2.b. Any other kind hands text, subText and a
 * copy of args to IconResources.render.
 */
package ui.compose2;

import animation2.TextContentLambda;

import app.lazy.scroll.ComposeLambda;

import coroutine.core.l0_2;

import ef.IconResources;

import java.util.Arrays;

import kn.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.flow.transform.x2_2;

import rn.e0_2;

import w0.f1_2;
import w0.m_2;
import w0.n_2;

public final class ContentLambda extends r_2 implements Function2 {
   public final int kind;
   public final String text;
   public final String subText;
   public final Object[] args;

   /**
    * Argument order picks the mode: text first gives kind 1, the IconResources.render path, while
    * args first gives kind 0.
    */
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

   public final void drawContent(n_2 composer, int changed) {
      Object[] args = this.args;
      switch (this.kind) {
         case 0: {
            boolean skippable;
            // For changed = 2, 2 & 11 = 2 and the B()/P() early return may apply; for changed = 3
            // the result is 3 and drawing proceeds.
            if ((changed & 11) == 2) {
               skippable = true;
            } else {
               skippable = false;
            }

            if (skippable == true) {
               w0.r_2 skipCheck = (w0.r_2)composer;
               if (skipCheck.B()) {
                  skipCheck.P();
                  return;
               }
            }

            w0.r_2 composerImpl = (w0.r_2)composer;
            composerImpl.V(-492369756);
            // The value from K is used unless it equals m_2.d; then l0_2.g1(0) makes a new object,
            // passed to h0 and used for this pass.
            Object stored = composerImpl.K();
            Object state;
            if (stored == m_2.d) {
               Object created = l0_2.g1(0);
               composerImpl.h0(created);
               state = created;
            } else {
               state = stored;
            }

            composerImpl.t(false);
            f1_2 counter = (f1_2)state;
            // Both lambdas receive the same counter object.
            x2_2.b(null, null, null, null, null, e0_2.F(composerImpl, 958604965, new ComposeLambda(counter, 12, args)), 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L, e0_2.F(composerImpl, 57310875, new TextContentLambda(this.text, this.subText, this.args, counter, 4)), composerImpl, 196608, 12582912, 131039);
            return;
         }
         default: {
            if ((changed & 11) == 2) {
               w0.r_2 skipCheck = (w0.r_2)composer;
               if (skipCheck.B()) {
                  skipCheck.P();
                  return;
               }
            }

            // The copy keeps anything render does to its array away from this.args.
            Object[] copy = Arrays.copyOf(args, args.length);
            IconResources.render(this.text, this.subText, composer, copy);
            return;
         }
      }
   }

   @Override
   public final Object i(Object composer, Object changed) {
      this.drawContent((n_2)composer, ((Number)changed).intValue());
      return Unit.a;
   }
}
