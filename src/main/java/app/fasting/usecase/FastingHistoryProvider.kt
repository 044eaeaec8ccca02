/*
 * Holds a fasting history query and declares no members of its own.
 */
package app.fasting.usecase

import app.coroutines.FastingHistoryQuery

class FastingHistoryProvider(
    val getAllFastingHistoryInteractor: FastingHistoryQuery
)
