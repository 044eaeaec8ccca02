package app.user2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The profile's paid-status check as a flow: one value, PaidStatusCheckCoroutine's.
 */
fun checkPaidStatus(): Flow<Boolean> = flow { PaidStatusCheckCoroutine()(this) }
