/*
 * Like the collect helper, passes the flow through l0_2.I1 when originalFlow is true, then
 * collects it into a SwitchingLambda built from the fragment, 0xD and the chosen subscription.
 */
package app.payment.upgradeplan

import app.actions.SwitchingLambda
import billing2.Subscription
import coroutine.core.l0_2
import gq.i_2
import tech.torravel.fastingapp.ui.payment.upgrade_plan.UpgradePlanFragment

suspend fun upgradePlanSubscribeLambda(
    flow: i_2,
    originalFlow: Boolean,
    upgradePlanFragment: UpgradePlanFragment,
    selectedSubscription: Subscription
) {
    val input = if (originalFlow) l0_2.I1(flow) else flow

    val collector = SwitchingLambda(upgradePlanFragment, 0xD, selectedSubscription)
    input.d(collector)
}
