package app.subscription

import app.ui.legal.NavigationEvent

/**
 * The manage-subscription screen's actions that leave the app (OpenManageSubscription: the store's subscription page).
 */
abstract class ManageAction : NavigationEvent()
