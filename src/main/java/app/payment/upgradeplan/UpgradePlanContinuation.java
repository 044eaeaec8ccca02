/*
 * Carries resumable state for UpgradePlanViewModel.resolveStartPlan; u records the resumed value,
 * flags the label and re-enters that method with this object.
 */
package app.payment.upgradeplan;

import tech.torravel.fastingapp.ui.payment.upgrade_plan.UpgradePlanViewModel;

public final class UpgradePlanContinuation extends cn.c_2 {
    public int label;
    public Object result;
    public UpgradePlanViewModel viewModel;
    public final UpgradePlanViewModel receiver;

    public UpgradePlanContinuation(UpgradePlanViewModel receiver, an.c_2 completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // Sets bit 31 and leaves the lower bits alone, e.g. label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return UpgradePlanViewModel.resolveStartPlan(this.receiver, this);
    }
}
