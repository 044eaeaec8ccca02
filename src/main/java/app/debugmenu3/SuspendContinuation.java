/*
 * Continuation frame for LegalPopupItem.toLocalDateTime2. On resume it stores the result, sets the
 * sign bit of resultFlags and calls the method again with a null argument, so it resumes from this
 * frame.
 */
package app.debugmenu3;

import coroutines.Continuation;
import suspending.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public final LegalPopupItem owner;
   public Object result;
   public int resultFlags;
   public LegalPopupItem stateHolder;

   public SuspendContinuation(LegalPopupItem owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultFlags |= Integer.MIN_VALUE;
      return this.owner.toLocalDateTime2(null, this);
   }
}
