package extensions

import android.content.Context
import java.util.Locale

/** The first locale of the context's configuration. */
fun Context.getCurrentLocale(): Locale = resources.configuration.locales.get(0)
