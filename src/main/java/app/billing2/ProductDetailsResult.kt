package app.billing2

import p5.g_2

/**
 * Результат биллинга вместе со списком деталей продуктов.
 */
data class ProductDetailsResult(
    val billingResult: g_2,
    val productDetailsList: List<*>?
)
