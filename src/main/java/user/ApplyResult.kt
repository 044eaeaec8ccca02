package user

import android.os.Bundle
import app.fasting.model.ActivityLevel
import app.fasting.model.Gender
import app.fasting.model.ProfileField
import app.fasting.model.UnitBasedTitle
import app.fasting.model.WeightGoal
import app.meal3.MutableUser
import app.pedometer.util.today
import java.time.LocalDate

/**
 * The user with one field's result applied, as the personal screen's result listener applies it
 * (app.personal.PersonalResultListener): a selector's result ("arg_user_field" and
 * "arg_selected_item") sets the gender, units, goal or activity level; a picker's ("arg_user_field"
 * and "arg_value") the age (as January 1st of that many years ago), height, weights or step goal.
 * Other fields leave the user as it is.
 */
@Suppress("DEPRECATION")
fun MutableUser.applyResult(result: Bundle): MutableUser {
    val field = result.getSerializable("arg_user_field") as ProfileField?
        ?: throw NullPointerException("${ProfileField::class.java.name} is null")
    val item = result.getSerializable("arg_selected_item")
    val value = result.getDouble("arg_value")
    return when (field) {
        ProfileField.GENDER -> copy(gender = item as Gender)
        ProfileField.UNITS -> copy(units = (item as UnitBasedTitle).unitSystem)
        ProfileField.GOAL -> copy(goal = item as WeightGoal)
        ProfileField.ACTIVITY_LEVEL -> copy(activityLevel = item as ActivityLevel)
        ProfileField.AGE -> copy(birthday = LocalDate.of(today().year - value.toInt(), 1, 1))
        ProfileField.HEIGHT -> copy(height = value)
        ProfileField.WEIGHT -> copy(weight = value)
        ProfileField.START_WEIGHT -> copy(startWeight = value)
        ProfileField.TARGET_WEIGHT -> copy(targetWeight = value)
        ProfileField.STEP_GOAL -> copy(stepsGoal = value.toInt())
        else -> this
    }
}
