package app.profile.password;

import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordViewModel;

public final class SetPasswordSecondContinuation extends cn.c_2 {
   public int label;
   public Object result;
   public final SetPasswordViewModel viewModel;

   public SetPasswordSecondContinuation(SetPasswordViewModel viewModel, an.c_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object u(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SetPasswordViewModel.requestPasswordReset(this.viewModel, this);
   }
}
