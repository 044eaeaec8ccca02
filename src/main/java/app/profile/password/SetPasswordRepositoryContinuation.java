/*
 * Continuation object that lets the interactor's run suspend and resume, carrying label, the last
 * result and the interactor itself.
 */
package app.profile.password;

import app.hydration3.PelvenoRemindersEnabledInteractor;

public final class SetPasswordRepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final PelvenoRemindersEnabledInteractor interactor;

   public SetPasswordRepositoryContinuation(PelvenoRemindersEnabledInteractor interactor, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.interactor = interactor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label marks this as a resume, so run picks up from the saved label using
      // this object instead of starting over.
      this.label |= Integer.MIN_VALUE;
      return this.interactor.run(null, this);
   }
}
