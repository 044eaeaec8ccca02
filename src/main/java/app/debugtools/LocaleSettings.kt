package app.debugtools

import app.debug3.DebugCommandHandler
import java.util.Locale

/**
 * Holds the locales supported by the app and the callback that sets the language.
 *
 * @param supportedLocales List of locales supported by the app.
 * @param setLanguage Callback that sets the selected language.
 */
class LocaleSettings(
    supportedLocales: List<Locale>,
    setLanguage: DebugCommandHandler
) : LocaleCallback {
    /**
     * Compiles only because DebugCommandHandler is a Function1.
     */
    val setLanguage: Function1<*, *> = setLanguage
    val supportedLocales: List<Locale> = supportedLocales
}
