/*
 * Asks the activity's popups manager to start its loaders from a coroutine.
 */
package app.fasting.ui2

import tech.torravel.fastingapp.ui.main.MainActivity

class MainActivityCoroutine(
    private val activity: MainActivity
) {
    suspend fun run() {
        activity.popupsManager.startLoaders()
    }
}
