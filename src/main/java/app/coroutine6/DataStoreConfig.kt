/*
 * Bundles an Android Context with a Settings instance; appContext exposes that same context.
 */
package app.coroutine6

import android.content.Context
import app.painter.Settings

class DataStoreConfig(val context: Context, val settings: Settings) {
    val appContext = context
}
