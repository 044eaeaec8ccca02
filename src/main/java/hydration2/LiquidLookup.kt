/*
 * Returns null when no amount matches both the liquid and the millilitres.
 */
package hydration2

object LiquidLookup {
    fun findByLiquidAndVolume(ml: Int, liquid: String): HydrationAmount? =
        HydrationAmount.entries.find { v -> ((v.liquid == liquid) && (v.millilitres == ml)) }
}
