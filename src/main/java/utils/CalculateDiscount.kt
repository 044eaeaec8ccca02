package utils

import billing2.InAppProduct

/**
 * The share of the reference product's price that the offered product saves, in percent: 20.0 for
 * 7.99 against 9.99 (rounded by the caller).
 */
fun calculateDiscount(offered: InAppProduct, reference: InAppProduct): Double =
    (1 - offered.price / reference.price) * 100
