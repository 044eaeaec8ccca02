/*
 * Resume state for a suspending g_2.measureSize call, with room for a g_2 and two longs; on resume
 * it stores the outcome and re-enters measureSize with itself.
 */
package app.nestedscroll;

import app.nestedscroll.g_2;

public final class MeasureContinuationA extends cn.c_2 {
   public g_2 L$0;
   public long J$0;
   public long J$1;
   public int label;
   public Object result;
   public final g_2 this$0;

   public MeasureContinuationA(g_2 node, an.c_2 completion) {
      super(completion);
      this.this$0 = node;
   }

   @Override
   public final Object u(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.measureSize(0L, 0L, this);
   }
}
