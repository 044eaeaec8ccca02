/*
 * Loads the start plan through UpgradePlanViewModel.loadStartPlan and hands it to j on the model's
 * stateFlow; reload clicks launch this.
 */
package app.payment.upgradeplan

import tech.torravel.fastingapp.ui.payment.upgrade_plan.UpgradePlanViewModel

suspend fun upgradePlanLoadLambda(upgradePlanViewModel: UpgradePlanViewModel) {
    val stateFlow = upgradePlanViewModel.stateFlow
    val startPlan = UpgradePlanViewModel.loadStartPlan(upgradePlanViewModel)
    stateFlow.j(startPlan)
}
