package app.settings

/**
 * Outcome of one purchase flow.
 */
sealed class PurchaseResult

/** The store reported the purchase. */
data class SuccessResult(val purchase: ConflictReport) : PurchaseResult()

/** No purchase came back; [responseCode] is the store's code when there was one. */
data class ErrorResult(val responseCode: Int?) : PurchaseResult()
