package app.reducers

import app.userfeatures.DebugSectionOne

internal class SyncSwitchFromModel(
    private val owner: DebugSectionOne,
) {

    suspend operator fun invoke() {
        val enabled = owner.actions.run {
            debugPrefManager.isDebugUserFeaturesEnabled()
        }
        // Copies the stored flag into the switch, so the section's enabled flag follows the preference.
        owner.setSwitch(enabled)
    }
}
