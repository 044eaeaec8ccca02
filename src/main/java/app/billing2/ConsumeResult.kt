package app.billing2

import p5.g_2

/**
 * Результат потребления покупки.
 *
 * @property billingResult Результат "потребления" покупки.
 * @property purchaseToken Токен покупки, которая должна быть "потреблена".
 */
data class ConsumeResult(
    val billingResult: g_2,
    val purchaseToken: String?
)
