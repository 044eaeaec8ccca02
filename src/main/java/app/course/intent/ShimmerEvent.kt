/*
 * Labeled event whose id adds the prefix "shimmer-" to shimmerId, so "a" becomes "shimmer-a".
 */
package app.course.intent

data class ShimmerEvent(
  val shimmerId: String
) : LabeledEvent("shimmer-$shimmerId", "shimmer")
{
  override fun toString(): String = "Shimmer(shimmerId=$shimmerId)"
}
