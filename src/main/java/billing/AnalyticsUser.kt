/*
 * Describes a user by gender, age, BMI and optional email, and derives a text age bucket and BMI
 * category.
 */
package billing

import app.fasting.model.Gender

data class AnalyticsUser(val gender: Gender, val age: Int, val bmi: Float, val email: String?) {

    /**
     * Each bucket includes its lower bound, so age 24 gives "18-24" and 25 gives "25-34"; the
     * ranges cover every Int.
     */
    val ageRange: String?
        get() = when (age) {
            in Int.MIN_VALUE until 18 -> "<18"
            in 18 until 25 -> "18-24"
            in 25 until 35 -> "25-34"
            in 35 until 45 -> "35-44"
            in 45 until 55 -> "45-54"
            in 55 until 65 -> "55-64"
            in 65..Int.MAX_VALUE -> "65-100"
            else -> null
        }

    val bmiCategory: String
        get() {
            return when {
                // Thresholds are tested in ascending order, so 24.9 is "normal" while exactly 25
                // is "overweight".
                bmi < 18.5f -> "low"
                bmi < 25f -> "normal"
                bmi < 30f -> "overweight"
                else -> "obese"
            }
        }


}
