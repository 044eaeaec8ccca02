package app.reducers

import app.userfeatures.DebugSectionTwo

internal class PublishDebugItemsAfterUpdate(
    private val owner: DebugSectionTwo,
) {

    suspend operator fun invoke() {
        val savedStrategies = owner.actions.getSavedNotificationStrategies()
        // Replaces the whole selection with the saved strategies instead of merging them.
        owner.selectedKeys.value = savedStrategies
    }
}
