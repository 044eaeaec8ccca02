package app.paging

import app.fasting.refresh.CurrentDateProvider
import javax.inject.Inject

/**
 * Only exposes the injected CurrentDateProvider and adds no behaviour.
 */
class CurrentDateHolder @Inject constructor(
    val currentDateProvider: CurrentDateProvider,
)
