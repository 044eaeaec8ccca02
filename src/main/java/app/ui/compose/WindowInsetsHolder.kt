/*
 * Window insets whose four sides come from one InsetsValues kept in Compose state, so setRect
 * replaces all sides at once and readers in composition or layout see the change. Density and
 * layout direction are ignored, and left and right are returned exactly as stored. Equality
 * compares the current rectangles, while the hash uses only the name.
 */
package app.ui.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class WindowInsetsHolder(
    rect: InsetsValues,
    val name: String
) : WindowInsets {

  /**
   * Reading this value inside composition or layout registers the reader, so a later setRect
   * triggers an update.
   */
  val rectState: MutableState<InsetsValues> = mutableStateOf(rect)

  override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
    return getRect().right
  }

  override fun getTop(density: Density): Int {
    return getRect().top
  }

  override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
    return getRect().left
  }

  override fun getBottom(density: Density): Int {
    return getRect().bottom
  }

  fun getRect(): InsetsValues {
    return rectState.value
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is WindowInsetsHolder) {
      return false
    }
    return getRect() == other.getRect()
  }

  fun setRect(r: InsetsValues) {
    rectState.value = r
  }

  override fun hashCode(): Int {
    return name.hashCode()
  }

  override fun toString(): String {
    return name + "(" + "left=" + getRect().left + ", " + "top=" + getRect().top + ", " + "right=" + getRect().right + ", " + "bottom=" + getRect().bottom + ")"
  }
}
