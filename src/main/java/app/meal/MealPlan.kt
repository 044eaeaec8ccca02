/*
 * Carries a meal plan's identity, display strings, macro percentages and calorie range. It is
 * written to a Parcel field by field and rebuilt by ParcelCreator tag 1.
 */
package app.meal

import android.os.Parcel
import android.os.Parcelable

data class MealPlan(
    val id: Int,
    val dietId: Int,
    val name: String,
    val serviceName: String,
    val backgroundColorId: String,
    val coverUrl: String,
    val description: String,
    val proteinPercent: Int,
    val carbsPercent: Int,
    val fatPercent: Int,
    val caloriesLower: Int,
    val caloriesUpper: Int,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This write order must match the reads in ParcelCreator tag 1 exactly, because a Parcel
        // stores no field names; swapping two Int writes would silently swap their values.
        out.writeInt(id)
        out.writeInt(dietId)
        out.writeString(name)
        out.writeString(serviceName)
        out.writeString(backgroundColorId)
        out.writeString(coverUrl)
        out.writeString(description)
        out.writeInt(proteinPercent)
        out.writeInt(carbsPercent)
        out.writeInt(fatPercent)
        out.writeInt(caloriesLower)
        out.writeInt(caloriesUpper)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MealPlan> = ParcelCreator<MealPlan>(1)
    }
}
