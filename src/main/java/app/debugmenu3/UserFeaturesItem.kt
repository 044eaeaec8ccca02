/*
 * Debug section titled "User Features" that assembles five nested sections, each given the same
 * view model instance.
 */
package app.debugmenu3

import android.content.Context
import menu.DebugMenuBuilder as DebugBuilder
import section.BaseSection
import app.reducers.DebugFeaturesToggle
import app.userfeatures.DebugSectionOne
import app.userfeatures.NotificationsDebugSection
import app.reducers.FeaturesSection
import app.reducers.InfoSection
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

class UserFeaturesItem(private val userActions: DebugMenuViewModel) : BaseSection("user_features", "User Features") {
    override suspend fun content(
        b: DebugBuilder,
        context: Context
    ) {
        // Sections are added in this call order, starting with DebugSectionOne and ending with
        // InfoSection.
        b.add(DebugSectionOne(userActions))
        b.add(NotificationsDebugSection(userActions))

        b.add(FeaturesSection(userActions))
        b.add(DebugFeaturesToggle(userActions))
        b.add(InfoSection(userActions))
    }
}
