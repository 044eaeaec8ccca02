/*
 * Writes a pixel value into heightState from the callback argument. With classId 0 the argument is
 * LayoutCoordinates and its height is stored; with any other classId it is an Offset, and its y is
 * stored after truncating toward zero.
 */
package app.bodystatus2

import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableIntState

class SizeReporter(
  private val heightState: MutableIntState,
  private val classId: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (classId) {
      0 -> {
        val layoutCoordinates = value as LayoutCoordinates
        // The lower 32 bits of the packed size hold the height
        val height = layoutCoordinates.size.height
        heightState.intValue = height
      }
      else -> {
        val position = (value as Offset).y.toInt()
        heightState.intValue = position
      }
    }
  }
}
