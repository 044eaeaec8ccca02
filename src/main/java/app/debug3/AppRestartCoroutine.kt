package app.debug3

import androidx.core.app.ComponentActivity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

class AppRestartCoroutine(
            private val flow: Flow<Unit>,
            private val visible: Boolean,
            private val activity: ComponentActivity
        ) {


        /**
         * Every Unit that reaches the collector triggers a relaunch. When visible is true,
         * emissions go through distinctUntilChanged first.
         */
        suspend fun run() {
            return (if (visible) flow.distinctUntilChanged() else flow).collect(AppRestartCollector(activity))
        }
    }
