/*
 * Resume state for a suspending PelvenoViewModel.notifyFailure call; on resume it saves the
 * outcome and re-enters notifyFailure with itself.
 */
package accountexist.ui;

import tech.torravel.fastingapp.ui.onboarding.zenleto.account_exist.PelvenoViewModel;

public final class PelvenoSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final PelvenoViewModel this$0;

   public PelvenoSuspendContinuation(PelvenoViewModel model, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.this$0 = model;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The sign bit flags this object as resumed rather than freshly passed in.
      this.label |= Integer.MIN_VALUE;
      return PelvenoViewModel.notifyFailure(this.this$0, null, this);
   }
}
