package app.payment.upgradeplan;

import tech.torravel.fastingapp.ui.payment.upgrade_plan.UpgradePlanViewModel;

public final class UpgradePlanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public UpgradePlanViewModel viewModel;
    public final UpgradePlanViewModel receiver;

    public UpgradePlanContinuation(UpgradePlanViewModel receiver, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed before resolveStartPlan is
        // re-entered with it.
        this.label |= Integer.MIN_VALUE;
        // The stored result is read back by resolveStartPlan through this object.
        return UpgradePlanViewModel.resolveStartPlan(this.receiver, this);
    }
}
