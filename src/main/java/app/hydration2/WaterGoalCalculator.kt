package app.hydration2

object WaterGoalCalculator {
    @JvmStatic
    fun calculateDailyGoal(params: BaseViewModel): Float {
        val age = params.age
        val weight = params.weight
        val height = params.height
        val isMale = params.isMale

        // Mifflin–St Jeor formula. For example, weight 70, height 175, age 30 and male give
        // 1648.75.
        val bmr = 10 * weight + 6.25 * height - 5 * age + if (isMale) 5 else (-161)

        val afActiv_goalWithoutPregnancy = bmr * params.activityFactor * 0.8

        // Pregnancy adds a flat 300 after the activity factor is applied.
        return (if (params.isPregnant) {
            afActiv_goalWithoutPregnancy + 300
        } else {
            afActiv_goalWithoutPregnancy
        }).toFloat()
    }
}
