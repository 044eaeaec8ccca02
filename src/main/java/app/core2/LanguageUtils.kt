/*
 * Holds a process-wide language code, seeded from the default locale; the setter accepts any
 * string without checking SUPPORTED_LANGUAGES.
 */
package app.core2

import java.util.Locale

object LanguageUtils {
    private var currentLanguage = Locale.getDefault().language
    val SUPPORTED_LANGUAGES = listOf("en", "de", "es", "fr", "it", "pt", "uk")

    fun getCurrentLanguage(): String = currentLanguage

    fun setCurrentLanguage(language: String) {
        currentLanguage = language
    }
}
