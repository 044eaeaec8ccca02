/*
 * Maps a profile field to its picker provider and passes along the stored value. Age and step goal
 * truncate that value to Int. Height and all three weight kinds keep the Double and also take the
 * unit system.
 */
package app.profile2

import android.app.Activity
import android.content.Context
import app.fasting.model.ProfileField
import units.UnitSystem

class UserFieldFactory(context: Activity) {

    val context: Context = context

    /**
     * Any other ProfileField value throws IllegalArgumentException naming the field.
     */
    fun createField(userField: ProfileField, units: UnitSystem, value: Double): MeasurementProvider {
        return when (userField) {
            ProfileField.AGE -> AgeField(context, value.toInt())
            ProfileField.HEIGHT -> HeightField(context, value, units)
            ProfileField.WEIGHT, ProfileField.START_WEIGHT, ProfileField.TARGET_WEIGHT ->
                WeightField(context, value, units)
            ProfileField.STEP_GOAL -> StepGoalField(context, value.toInt())
            else -> throw IllegalArgumentException("Don't support userField: ${userField.name}")
        }
    }

}
