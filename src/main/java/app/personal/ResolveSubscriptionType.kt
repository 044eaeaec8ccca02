/*
 * Chooses a PersonalAction from subscription state and feature flags and emits it on the view
 * model's action channel.
 */
package app.personal

import tech.torravel.fastingapp.ui.profile.personal.PersonalViewModel

class ResolveSubscriptionType(private val model: PersonalViewModel) {
    suspend fun resolve() {
        val featureFlags = model.featureFlags
        val available = featureFlags.get().isAvailable()
        
        // Example: state true, active subscription, flags unavailable gives ADDITIONAL_EMAIL;
        // state false gives LEGACY regardless.
        val action = if (!model.subscriptionState.state.value) {
            PersonalAction.LEGACY
        } else if (model.hasActiveSubscription && available) {
            PersonalAction.MANAGE_SUBSCRIPTION
        } else {
            PersonalAction.ADDITIONAL_EMAIL
        }
        
        model.actionChannel.emit(action)
    }
}
