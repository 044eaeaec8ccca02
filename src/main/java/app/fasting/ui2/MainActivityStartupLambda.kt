package app.fasting.ui2

import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.main.MainActivity
import kotlinx.coroutines.flow.distinctUntilChanged

internal class MainActivityStartupLambda(
    private val flow: Flow<Any?>,
    private val timeout: Boolean,
    private val activity: MainActivity
) {
    /**
     * Passes 3 to MainActivityEventHandler; the resume, stop and destroy variants pass 4, 5 and 6.
     */
    suspend operator fun invoke() {
        (if (timeout) flow.distinctUntilChanged() else flow)
            .collect(MainActivityEventHandler(activity, 3))
    }
}
