package tech.torravel.fastingapp.ui.payment.upgrade_plan

import app.start.NavDestination

/**
 * The upgrade paywall's state as UpgradePlanFragment reads it: [closeScreen], when set, closes the screen to its
 * destination (start, main or the plan onboarding), launched once or not. UpgradePlanViewModel.onPurchased sets it after a purchase.
 */
data class UpgradeScreenState(val closeScreen: CloseScreen? = null) {

    data class CloseScreen(val destination: NavDestination, val launchOnce: Boolean)
}
