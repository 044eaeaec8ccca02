/*
 * A debug menu section that edits a stored set of feature group keys and a flag, both through the
 * view model's debugPrefManager. Its options are all the FeatureGroup keys. Each write stores the
 * set, then republishes the stored value to selectedKeys, so the checks on screen follow what was
 * saved. Creating the view loads the stored selection and syncs the switch in coroutines before
 * the base view is built.
 */
package app.userfeatures

import android.content.Context
import android.view.View
import app.meal3.FeatureGroup
import app.reducers.DebugSection
import app.reducers.DebugSectionGroup
import app.reducers.SyncSwitchFromModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

/**
 * The user features section: its switch is the debug user features flag, its options the feature
 * group keys kept in the debug user features set (which DebugFeatureProvider serves while the
 * flag is on).
 */
internal class DebugSectionOne(
    val actions: DebugMenuViewModel,
) : DebugSection(
    id = "user_features",
    section = DebugSectionGroup.UserFeatures,
    optionsKeys = FeatureGroup.entries.mapTo(arrayListOf()) { it.key },
    hasSwitch = true,
) {
    override fun isSwitchOn(): Boolean = actions.debugPrefManager.isDebugUserFeaturesEnabled()

    // This is true only when every FeatureGroup key is in the stored set. Extra stored keys do not
    // affect it.
    override fun isAllEnabled(): Boolean =
        FeatureGroup.entries.all { it.key in actions.debugPrefManager.debugUserFeatures }

    override suspend fun setAll(enabled: Boolean) {
        // Enabling stores every key. Disabling stores an empty set, which also drops any stored
        // key that is not a FeatureGroup key.
        actions.debugPrefManager.debugUserFeatures =
            if (enabled) FeatureGroup.entries.mapTo(HashSet()) { it.key } else emptySet()
        selectedKeys.value = actions.debugPrefManager.debugUserFeatures.toList()
    }

    override suspend fun setOption(key: String, enabled: Boolean) {
        val features = actions.debugPrefManager.debugUserFeatures
        // Set plus and minus make repeats harmless: adding a key that is already stored, or
        // removing an absent one, leaves the set as it was.
        actions.debugPrefManager.debugUserFeatures = if (enabled) features + key else features - key
        selectedKeys.value = actions.debugPrefManager.debugUserFeatures.toList()
    }

    override suspend fun setSwitch(enabled: Boolean) {
        // The view model's flag is written first, then the base section's switch state is updated.
        actions.setLocalDebugFlag(enabled)
        super.setSwitch(enabled)
    }

    override fun createView(context: Context, coroutineScope: CoroutineScope): View {
        coroutineScope.launch { selectedKeys.value = actions.debugPrefManager.debugUserFeatures.toList() }
        coroutineScope.launch { SyncSwitchFromModel(this@DebugSectionOne)() }
        return super.createView(context, coroutineScope)
    }
}
