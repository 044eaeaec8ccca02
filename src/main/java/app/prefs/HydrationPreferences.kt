package app.prefs

import android.content.Context
import java.time.LocalDate
import preference.PreferenceDelegate

/**
 * Настройки водного баланса.
 */
class HydrationPreferences(context: Context) {

    /**
     * MODE_PRIVATE keeps this file readable only by this app.
     */
    val prefs = context.getSharedPreferences("prefs_hydration", Context.MODE_PRIVATE)

    // Использовать ли рекомендуемое значение.
    var useRecommendation by PreferenceDelegate(prefs, true, "pref_use_recommendation", Boolean::class)

    // Дополнительное количество спиртного за день в мл и oz и дата, к которой оно записано.
    var additionalDailyAlcoholMl by PreferenceDelegate(prefs, 0f, "pref_additional_daily_alcohol_ml", Float::class)
    /**
     * Millilitres and ounces use separate keys; nothing here keeps them in step.
     */
    var additionalDailyAlcoholOz by PreferenceDelegate(prefs, 0f, "pref_additional_daily_alcohol_oz", Float::class)
    /**
     * The default is evaluated at construction, so an unset date reads as that day.
     */
    var additionalDailyDate by PreferenceDelegate(prefs, LocalDate.now(), "pref_additional_daily_date", LocalDate::class)
}
