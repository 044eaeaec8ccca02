/*
 * Publishes the saved notification strategies from the owner's view model as its selected option
 * keys.
 */
package app.reducers

import app.userfeatures.NotificationsDebugSection

internal class PublishDebugItems(
    private val owner: NotificationsDebugSection,
) {

    suspend operator fun invoke() {
        val savedStrategies = owner.actions.getSavedNotificationStrategies()
        owner.selectedKeys.value = savedStrategies
    }
}
