/*
 * Dispatches a DelayAction of 1000 through the fragment's viewModelFactory, then starts that
 * factory's loaders.
 */
package app.loading

import app.message.DelayAction
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingFragment

suspend fun CoroutineScope.MainLoadingPopupDelay(fragment: MainLoadingFragment) {
    fragment
        .viewModelFactory
        .dispatchStrategy(DelayAction(1000L))

     // Runs only after dispatchStrategy returns, on the same factory.
     fragment
        .viewModelFactory.startLoaders()

}
