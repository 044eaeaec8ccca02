package app.fasting.model

import fasteasy.dailyburn.fastingtracker.R

/**
 * Ordered from least to most active. value is the calorie factor on the BMR, hydrationValue the
 * factor on the water goal.
 */
enum class ActivityLevel(
    val apiKey: String,
    override val titleRes: Int,
    val value: Double,
    val hydrationValue: Double,
) : TitledItem {
    SEDENTARY("sedentary", R.string.activity_level_sedentary, 1.2, 1.2),
    LIGHTLY_ACTIVE("lightly_active", R.string.activity_level_lightly_active, 1.375, 1.375),
    MODERATELY_ACTIVE("moderately_active", R.string.activity_level_moderately_active, 1.55, 1.55),
    VERY_ACTIVE("very_active", R.string.activity_level_very_active, 1.725, 1.725),
    EXTREMELY_ACTIVE("extremely_active", R.string.activity_level_extremely_active, 1.9, 1.9),
}
