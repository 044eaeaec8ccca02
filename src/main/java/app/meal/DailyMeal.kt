/*
 * Pairs a recipe with a meal type, an optional time and a calorie coefficient, and flattens them
 * into a Parcel that ParcelCreator tag 0 reads back.
 */
package app.meal

import android.os.Parcel
import android.os.Parcelable
import app.recipe2.Recipe
import java.time.LocalTime

data class DailyMeal(
    val recipe: Recipe,
    val mealType: MealType,
    val time: LocalTime?,
    val caloriesCoefficient: Float,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The recipe's fields go first so that the read order in tag 0 matches.
        recipe.writeToParcel(out, flags)
        out.writeString(mealType.name)
        out.writeSerializable(time)
        out.writeFloat(caloriesCoefficient)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DailyMeal> = ParcelCreator<DailyMeal>(0)
    }
}
