package app.reducers

internal class PublishDebugItemsAfterUpdate(
    private val owner: UserFeaturesDebugItem,
) {

    suspend operator fun invoke() {
        val savedStrategies = owner.actions.getSavedNotificationStrategies()
        // Replaces the whole selection with the saved strategies instead of merging them.
        owner.selectedKeys.value = savedStrategies
    }
}
