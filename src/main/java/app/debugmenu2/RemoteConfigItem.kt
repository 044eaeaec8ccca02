/*
 * Builds the remote config debug section: a toggle stored in DebugPreferences, a button that shows
 * the config, and a nested entry that reads and updates single values.
 */
package app.debugmenu2

import android.content.Context
import app.debugmenu.prefs.DebugPreferences
import section.BaseSection
import menu.DebugMenuBuilder as SectionBuilder
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

internal class RemoteConfigItem(
    val actions: DebugMenuViewModel,
    val debugPrefsManager: DebugPreferences,
) : BaseSection(
    sectionId = "remote_config",
    displayName = "Remote config",
) {
    override suspend fun content(
        builder: SectionBuilder,
        context: Context,
    ) {
        // The toggle's start state is read once when the section is built, and each flip is
        // written with setForceRemoteConfig.
        builder.addToggle(
            key = "enable debug config",
            initialValue = debugPrefsManager.isForceRemoteConfig,
            onValueChanged = { debugPrefsManager.setForceRemoteConfig(it) },
        )
        builder.addButton(
            buttonTitle = "Show config",
            onButtonClick = actions::showRemoteConfig,
        )
        // The view model's update and read methods become the two callbacks of the nested entry.
        builder +=
            RemoteConfigValueItem(
                actions::updateRemoteConfigValue,
                actions::readRemoteConfigValue,
            )
    }
}
