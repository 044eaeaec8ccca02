package app.debug3

import app.activity.BaseActivity
import coroutine.core.CoroutineUtils
import kotlinx.coroutines.flow.Flow

class AppRestartCoroutine(
            private val flow: Flow<Unit>,
            private val visible: Boolean,
            private val activity: BaseActivity
        ) {


        /**
         * Every Unit that reaches the collector triggers a relaunch. When visible is true,
         * emissions go through CoroutineUtils.distinct first.
         */
        suspend fun run() {
            return (if (visible) CoroutineUtils.distinct(flow) else flow).collect(AppRestartCollector(activity))
        }
    }
