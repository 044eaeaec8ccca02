package app.billing2

import p5.g_2

/**
 * Объединяет результат биллинга и список покупок в единый объект.
 */
data class PurchasesResult(
    val billingResult: g_2,
    val purchasesList: List<*>
)
