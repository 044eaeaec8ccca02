/*
 * A debug section over notification strategies. Its options are the simple class names of the view
 * model's strategy list, and the checked names are stored in debugNotifications. Each option
 * change writes that value, then runs PublishDebugItemsAfterUpdate on this section. Switch changes
 * are written through setDebugNotificationsEnabled, while creating the view only shows the stored
 * flag.
 */
package app.userfeatures

import android.content.Context
import android.view.View
import app.reducers.DebugSection
import app.reducers.DebugSectionGroup
import app.reducers.PublishDebugItems
import app.reducers.PublishDebugItemsAfterUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

/**
 * The debug notifications section: its switch is the debug notifications flag, its options the
 * notification strategies of the view model's list (by class name), the checked ones saved as the
 * debug notifications.
 */
internal class NotificationsDebugSection(
    val actions: DebugMenuViewModel,
) : DebugSection(
    id = "notifications",
    section = DebugSectionGroup.Notifications,
    optionsKeys = strategyKeys(actions),
    hasSwitch = true,
) {
    override fun isSwitchOn(): Boolean = actions.debugPrefManager.isDebugNotificationsEnabled

    /**
     * containsAll ignores order and extra saved names, and it is true when the strategy list is
     * empty.
     */
    override fun isAllEnabled(): Boolean = actions.getSavedNotificationStrategies().containsAll(strategyKeys(actions))

    override suspend fun setAll(enabled: Boolean) {
        // Enabling stores the keys computed from the strategy list at this moment.
        actions.debugNotifications = if (enabled) strategyKeys(actions) else emptyList()
        PublishDebugItemsAfterUpdate(this)()
    }

    override suspend fun setOption(key: String, enabled: Boolean) {
        val saved = actions.debugNotifications
        actions.debugNotifications = if (enabled) saved + key else saved - key
        PublishDebugItemsAfterUpdate(this)()
    }

    override suspend fun setSwitch(enabled: Boolean) {
        actions.setDebugNotificationsEnabled(enabled)
        super.setSwitch(enabled)
    }

    override fun createView(context: Context, coroutineScope: CoroutineScope): View {
        coroutineScope.launch { PublishDebugItems(this@NotificationsDebugSection)() }
        // This goes through showSwitch rather than setSwitch, so the stored flag is displayed
        // without calling setDebugNotificationsEnabled again.
        coroutineScope.launch { showSwitch(isSwitchOn()) }
        return super.createView(context, coroutineScope)
    }

    /** Shows the stored switch without writing it back. */
    private suspend fun showSwitch(enabled: Boolean) {
        // Calling super skips this class's override, which is what keeps the flag from being
        // written back.
        super.setSwitch(enabled)
    }

    private companion object {
        /**
         * The keys are rebuilt on each call from the current list. A null entry throws at the !!,
         * and two strategies with the same simple class name give one shared key.
         */
        fun strategyKeys(actions: DebugMenuViewModel): ArrayList<String> =
            actions.debugNotificationsStrategyList.strategyList.mapTo(arrayListOf()) { it!!.javaClass.simpleName }
    }
}
