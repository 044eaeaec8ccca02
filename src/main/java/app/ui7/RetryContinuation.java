/*
 * Continuation for the suspending WebViewController.awaitPageLoad: on resume it records the
 * result, sets the sign bit of label and re-enters awaitPageLoad with this same object.
 */
package app.ui7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final WebViewController controller;

   public RetryContinuation(WebViewController controller, Continuation completion) {
      super(completion);
      this.controller = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.controller.awaitPageLoad(null, this);
   }
}
