/*
 * Estimates a daily goal from a Mifflin–St Jeor style BMR, scaled by activity level and 0.8, and
 * adds 300 during pregnancy.
 */
package app.hydration2

object WaterGoalCalculator {
    @JvmStatic
    fun calculateDailyGoal(params: WaterGoalInput): Float {
        val age = params.age
        val weight = params.weight
        val height = params.heightCm
        val isMale = !params.isFemale

        // For weight 70, height 175, age 30, male: 700 + 1093.75 − 150 + 5 = 1648.75.
        val bmr = 10 * weight + 6.25 * height - 5 * age + if (isMale) 5 else (-161)

        val afActiv_goalWithoutPregnancy = bmr * params.activityLevel * 0.8

        return (if (params.isPregnancy) {
            afActiv_goalWithoutPregnancy + 300
        } else {
            afActiv_goalWithoutPregnancy
        }).toFloat()
    }
}
