/*
 * Collects the flow into a UiEventHandler bound to the upgrade-plan fragment, passing it through
 * l0_2.I1 first when originalFlow is true.
 */
package app.payment.upgradeplan

import app.hilt.fragment.UiEventHandler
import coroutine.core.l0_2
import gq.i_2
import tech.torravel.fastingapp.ui.payment.upgrade_plan.UpgradePlanFragment

suspend fun upgradePlanCollectLambda(flow: i_2, originalFlow: Boolean, upgradePlanFragment: UpgradePlanFragment) {
    val input = if (originalFlow) l0_2.I1(flow) else flow

    val collector = UiEventHandler(0x11, upgradePlanFragment)
    input.d(collector)
}
