/*
 * Debug section titled "Take Screenshots" holding one button with the same label, whose click
 * calls takeScreenshots on the view model.
 */
package app.debugmenu3

import android.content.Context
import menu.DebugMenuBuilder as DebugBuilder
import section.BaseSection
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

class TakeScreenshotsItem(private val actions: DebugMenuViewModel): BaseSection("take_screenshots", "Take Screenshots") {
    override suspend fun content(b: DebugBuilder, context: Context) {
        b.addButton("Take Screenshots") {
            actions.takeScreenshots()
        }
    }
}
