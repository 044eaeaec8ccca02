/*
 * Only wraps a FastingStartTimeStore and declares no methods of its own.
 */
package app.coroutines

import app.prefs3.FastingStartTimeStore

class FastingPrefsHolder(
    val prefs: FastingStartTimeStore
) {

}
