package app.profile.password;

import app.hydration3.PelvenoRemindersEnabledInteractor;

public final class SetPasswordRepositoryContinuation extends cn.c_2 {
   public int label;
   public Object result;
   public final PelvenoRemindersEnabledInteractor interactor;

   public SetPasswordRepositoryContinuation(PelvenoRemindersEnabledInteractor interactor, an.c_2 completion) {
      super(completion);
      this.interactor = interactor;
   }

   @Override
   public final Object u(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.interactor.run(null, this);
   }
}
