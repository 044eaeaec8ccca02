package app.compose.lambda

import app.fasting.events.DayEntry

/**
 * Callbacks that ignore the entry they receive.
 */
class UnitArgumentLambda(
  @JvmField val variant: Int
) : kotlin.jvm.internal.Lambda<Unit>(1), (DayEntry) -> Unit {

  fun onEntry(entry: DayEntry) {
    // Every variant accepts the entry and does nothing with it.
  }

  /**
   * The instances differ only in variant. Each keeps its own identity but behaves the same.
   */
  override fun invoke(p1: DayEntry) {
    onEntry(p1)
  }

  companion object {
    @JvmField
    val TEXT_CLICK = UnitArgumentLambda(0)

    @JvmField
    val ICON_CLICK = UnitArgumentLambda(1)

    @JvmField
    val CARD_CLICK = UnitArgumentLambda(2)

    @JvmField
    val BADGE_CLICK = UnitArgumentLambda(3)

    @JvmField
    val ROW_CLICK = UnitArgumentLambda(4)

    @JvmField
    val FOOTER_CLICK = UnitArgumentLambda(5)
  }
}
