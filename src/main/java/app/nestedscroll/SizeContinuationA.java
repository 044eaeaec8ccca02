/*
 * Resume state for a suspending d_2.a call that keeps only the label and outcome; on resume it
 * re-enters d_2.a with zeros and itself.
 */
package app.nestedscroll;

import app.nestedscroll.d_2;

public final class SizeContinuationA extends cn.c_2 {
   public int label;
   public Object result;
   public final d_2 this$0;

   public SizeContinuationA(d_2 dispatcher, an.c_2 completion) {
      super(completion);
      this.this$0 = dispatcher;
   }

   @Override
   public final Object u(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.a(0L, 0L, this);
   }
}
