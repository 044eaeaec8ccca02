/*
 * Resume state for a suspending g_2.measureMin call, with room for a g_2 and one long; on resume
 * it stores the outcome and re-enters measureMin with itself.
 */
package app.nestedscroll;

import app.nestedscroll.g_2;

public final class MeasureContinuationB extends cn.c_2 {
   public g_2 L$0;
   public long J$0;
   public int label;
   public Object result;
   public final g_2 this$0;

   public MeasureContinuationB(g_2 node, an.c_2 completion) {
      super(completion);
      this.this$0 = node;
   }

   @Override
   public final Object u(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.measureMin(0L, this);
   }
}
