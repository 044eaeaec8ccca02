/*
 * Converts Compose locale lists into Android platform LocaleList objects, both for text spans and
 * for a LocaleTarget.
 */
package text.locale

import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.LocaleList
import app.dispatch4.LocaleTarget

object LocaleHelper {

    fun toLocaleSpan(localeList: LocaleList): Any {
        return LocaleSpan(android.os.LocaleList(*localeList.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray()))
    }

    /**
     * Does the same conversion as toLocaleSpan, but passes the result to setTextLocales instead of
     * wrapping it in a span.
     */
    fun LocaleTarget.applyTextLocales(localeList: LocaleList) {
        setTextLocales(android.os.LocaleList(*localeList.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray()))
    }
}
