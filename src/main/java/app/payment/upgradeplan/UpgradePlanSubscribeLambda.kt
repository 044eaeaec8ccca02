package app.payment.upgradeplan

import app.actions.SwitchingLambda
import billing2.Subscription
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.payment.upgrade_plan.UpgradePlanFragment

suspend fun upgradePlanSubscribeLambda(
    flow: Flow<Any?>,
    originalFlow: Boolean,
    upgradePlanFragment: UpgradePlanFragment,
    selectedSubscription: Subscription
) {
    // Wrapped only when originalFlow is true; the collector also holds the selected subscription.
    val input = if (originalFlow) flow.distinctUntilChanged() else flow

    val collector = SwitchingLambda(upgradePlanFragment, 0xD, selectedSubscription)
    input.d(collector)
}
