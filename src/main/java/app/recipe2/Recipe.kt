/*
 * Summary of a recipe: id, display text, cooking level, cover URL, default servings, cooking time,
 * saved flag, nutrients and meal types. @Parcelize writes each property into the parcel, so
 * Nutrients has to be Parcelable too.
 */
package app.recipe2

import android.os.Parcelable
import java.time.Duration
import kotlinx.parcelize.Parcelize

@Parcelize
data class Recipe(
  val id: Int,
  val title: String,
  val serviceName: String,
  val servingName: String,
  val cookingLevelResId: Int,
  val cookingLevel: String,
  val coverUrl: String,
  val defaultServingSize: Int,
  val cookingTime: Duration,
  val isSaved: Boolean,
  val nutrients: Nutrients,
  val mealTypes: List<RecipeMealType>
) : Parcelable
