/*
 * Returns the first LiquidType, in declaration order, whose category matches, and throws
 * NoSuchElementException when none does.
 */
package app.fasting.model

import hydration2.HydrationCategory

fun LiquidType.Companion.findByLiquidCategory(liquidCategory: HydrationCategory): LiquidType {
  return LiquidType.values().first { it.liquidCategory == liquidCategory }
}
