/*
 * Debug section that offers one button per supported language plus a Default button.
 */
package app.debugmenu3

import android.content.Context
import app.core2.LanguageUtils
import menu.DebugMenuBuilder as DebugBuilder
import section.BaseSection
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

class LanguagesItem(private val actions: DebugMenuViewModel) : BaseSection("languages", "Languages") {
    override suspend fun content(b: DebugBuilder, context: Context) {
        // Buttons follow SUPPORTED_LANGUAGES order; each label string is also the exact value
        // passed to setLanguage.
        LanguageUtils.SUPPORTED_LANGUAGES.forEach { lang ->
            b.addButton(lang) {
                actions.setLanguage(lang)
            }
        }
        b.addButton("Default") {
            actions.resetLanguage()
        }
    }
}
