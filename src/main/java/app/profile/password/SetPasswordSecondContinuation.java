/*
 * Continuation object that lets SetPasswordViewModel.requestPasswordReset suspend and later resume
 * with its saved label and result.
 */
package app.profile.password;

import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordViewModel;

public final class SetPasswordSecondContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final SetPasswordViewModel viewModel;

   public SetPasswordSecondContinuation(SetPasswordViewModel viewModel, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label tells requestPasswordReset it is being resumed with this
      // object, so it continues from the stored state.
      this.label |= Integer.MIN_VALUE;
      return SetPasswordViewModel.requestPasswordReset(this.viewModel, this);
   }
}
