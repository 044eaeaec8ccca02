package app.payment.upgradeplan

import app.hilt.fragment.UiEventHandler
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.payment.upgrade_plan.UpgradePlanFragment

suspend fun upgradePlanCollectLambda(flow: Flow<Any?>, originalFlow: Boolean, upgradePlanFragment: UpgradePlanFragment) {
    // The flow is wrapped only when originalFlow is true; otherwise it is collected as is.
    val input = if (originalFlow) flow.distinctUntilChanged() else flow

    val collector = UiEventHandler(0x11, upgradePlanFragment)
    input.d(collector)
}
