/*
 * Delegate returning calories: kind 0 gives a daily goal built on the basal rate from kind 1, and
 * any other kind gives that basal rate.
 */
package app.hydration.functions

import app.meal3.User
import kotlin.properties.ReadOnlyProperty
import kotlin.math.roundToInt
import app.fasting.model.ActivityLevel
import app.fasting.model.Gender
import kotlin.reflect.KProperty

class DailyCalorieGoal(
    val kind: Int,
    val user: User,
) : ReadOnlyProperty<Any?, Double> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Double = when (kind) {
        0 -> {
            val minimum = if (user.gender == Gender.MALE) 1700.0 else 1350.0
            val activityLevel = user.activityLevel ?: ActivityLevel.MODERATELY_ACTIVE
            val bmr = DailyCalorieGoal(1, user).getValue(null, User::calorieDeficitDaily)
            // E.g. a male with weight 80, height 180 and age 30 has 1125 + 800 - 150 + 5 = 1780; a
            // level value of 1.5 gives 2670 - 550 = 2120, above the 1700 floor.
            val goal = bmr * activityLevel.value - 550.0
            if (goal > minimum) goal else minimum
        }
        else -> {
            // Mifflin-St Jeor basal metabolic rate
            val weight = user.roundedWeight
            val height = user.heightOrDefault.roundToInt()
            val age = user.age
            height * 6.25 + 10 * weight - age * 5 + (if (user.gender == Gender.MALE) 5 else -161)
        }
    }
}
