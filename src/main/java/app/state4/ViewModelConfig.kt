package app.state4

import kotlinx.coroutines.CoroutineDispatcher

/**
 * What a screen view model hands to [ViewModelHelper]: the dispatcher its work runs on and the
 * event logger, if any.
 */
class ViewModelConfig(
    val dispatcher: CoroutineDispatcher,
    val logger: EventLogger?
)
