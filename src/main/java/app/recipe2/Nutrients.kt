/*
 * Holds a recipe's calories and nutrient amounts as doubles; @Parcelize generates the Parcelable
 * code, which Recipe needs to parcel its nutrients field.
 */
package app.recipe2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Nutrients(
  val calories: Double,
  val fat: Double,
  val saturatedFat: Double,
  val carbs: Double,
  val sugar: Double,
  val fibre: Double,
  val protein: Double,
  val salt: Double,
) : Parcelable
