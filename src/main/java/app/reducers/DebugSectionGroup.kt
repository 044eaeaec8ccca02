package app.reducers

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The sections of the debug menu's user features item, each with the title (and optional icon)
 * that its UserSectionData shows.
 */
enum class DebugSectionGroup(val title: String, val icon: ImageVector? = null) {
    UserFeatures("User features"),
    Notifications("Notifications"),
    Features("Features"),
    Info("Info"),
}
