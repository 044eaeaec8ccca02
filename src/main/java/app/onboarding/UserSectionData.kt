/*
 * One user section with a title and defaulted icon, options, enabled and switchRequired flags.
 */
package app.onboarding

import androidx.compose.ui.graphics.vector.ImageVector

data class UserSectionData(
    val title: String,
    val icon: ImageVector? = null,
    val options: List<UserSectionOption> = emptyList(),
    val enabled: Boolean = false,
    val switchRequired: Boolean = true
)
