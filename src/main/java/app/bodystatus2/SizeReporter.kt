package app.bodystatus2

import core.callback.v_2
import kotlin.jvm.internal.Lambda
import n1.c_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableIntState
import w0.v2_2

class SizeReporter(
  private val heightState: MutableIntState,
  private val classId: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
  override fun invoke(value: Any?) {
    // classId decides which type value is cast to, so a mismatched value throws
    // ClassCastException.
    when (classId) {
      0 -> {
        val layoutCoordinates = value as v_2
        // The lower 32 bits of the packed size hold the height
        val height = (layoutCoordinates.z() and 0xffffffffL).toInt()
        (heightState as v2_2).h(height)
      }
      else -> {
        val position = c_2.e((value as Offset).a).toInt()
        (heightState as v2_2).h(position)
      }
    }
  }
}
