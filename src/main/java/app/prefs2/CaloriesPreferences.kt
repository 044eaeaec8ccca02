/*
 * Declares persisted settings as properties. Each one is built from the result of dataStore(), a
 * typed DataStore key from the companion object, and either a default value, a serializer or
 * mapper, or nothing at all. Plain strings, ints, longs and booleans go through preference with a
 * default. Structured values such as lists, maps, dates and days of the week go through
 * mappedPreference with a serializer and are kept under string or long keys. Four settings use
 * nullablePreference, which takes only a key. The key's name and type together decide which stored
 * entry a property reads and writes.
 */
package app.prefs2

import android.content.Context
import app.coroutine6.preference
import app.coroutine6.GsonValueMapper
import androidx.datastore.preferences.core.*
import preferences.BasePreferences
import config.DebugConfig
import serialization.DateSerializer
import tech.torravel.fastingapp.domain.model.enums.Medication
import app.coroutine6.mappedPreference
import app.coroutine6.nullablePreference
import java.time.DayOfWeek
import java.time.LocalTime

/**
 * Each property below calls dataStore() again instead of caching it. Adding a setting takes two
 * steps: a key in the companion object, then a property here whose default has the same Kotlin
 * type as that key. For example, a Long default goes with longPreferencesKey.
 */
class CaloriesPreferences(context: Context) : BasePreferences(context), DebugConfig {
    override val prefsName = "prefs_calories"

    /**
     * The empty-string default goes with a string key. preference takes its value type from the
     * default, so a literal of another type would not match stringPreferencesKey.
     */
    val authToken = preference(dataStore(), authTokenKey, "")
    /**
     * The default of -1 is the value seen for userId before anything has been written under
     * pref_user_id. The same holds for abControl.
     */
    val userId = preference(dataStore(), userIdKey, -1)
    /**
     * The serialized value is kept under a string key. ItemSerializer therefore has to turn the
     * value into text and back.
     */
    val tempUser = mappedPreference(dataStore(), tempUserKey, ItemSerializer)

    val sentFeatureFlags = mappedPreference(
        dataStore(), sentFeatureFlagsKey, StringMapSerializer
    )
    val rateUs = preference(dataStore(), rateUsKey, true)
    val isCheckedHydrationDb = preference(
        dataStore(), checkedHydrationDbKey, false
    )
    val lastRateUsAttemptDate = preference(dataStore(), lastRateUsAttemptDateKey, "")
    /**
     * The default starts at 1, not 0 like rateUsShowCount. Code reading this before any write sees
     * 1.
     */
    val rateUsPeriodAttempt = preference(dataStore(), rateUsPeriodAttemptKey, 1)
    val abControl = preference(dataStore(), abControlKey, -1)
    val rateUsSuccessful = preference(dataStore(), rateUsSuccessfulKey, false)
    val pregnant = preference(dataStore(), pregnantKey, false)
    val defaultFastingTime = preference(dataStore(), defaultFastingTimeKey, 0)
    val rateUsShowCount = preference(dataStore(), rateUsShowCountKey, 0)
    /**
     * The value is stored under a string key, so GsonValueMapper is handed the DayOfWeek class to
     * map between that text and a DayOfWeek.
     */
    val weightInDay = mappedPreference(
        dataStore(), weightInDayNotificationKey, GsonValueMapper(DayOfWeek::class)
    )
    val needToFetchHydrationHistory =
        preference(dataStore(), needToFetchHydrationHistoryKey, true)
    val needToFetchFastingHistory = preference(dataStore(), needToFetchFastingHistoryKey, true)
    /**
     * The default is held in nanoseconds of the day: 09:00 gives 9 × 3,600 × 1,000,000,000 =
     * 32,400,000,000,000. The notification times further down use seconds instead, so values must
     * not be moved between them without converting.
     */
    val firstMealTime = preference(
        dataStore(), firstMealTimeKey, LocalTime.of(9, 0).toNanoOfDay()
    )
    val needToShowOnboardingPlan =
        preference(dataStore(), needToShowOnboardingPlanKey, true)
    val isEnableDraftForInsights =
        preference(dataStore(), isEnableDraftForInsightsKey, false)
    val isSkipInternalOnboarding =
        preference(dataStore(), isSkipInternalOnboardingKey, false)
    val needToSyncMarketingId = preference(dataStore(), needToSyncMarketingIdKey, true)
    val needToShowInAppCoach = preference(dataStore(), needToShowInAppCoachKey, false)
    val showedToday = preference(dataStore(), showedTodayKey, false)
    val countActiveDays = preference(dataStore(), countActiveDaysKey, 0)
    /**
     * DateSerializer maps the date to a long here because lastActiveDayKey is a long key.
     * legalAgreedDateTime also uses a long key, but passes 1 instead of 2.
     */
    val lastActiveDay = mappedPreference(
        dataStore(), lastActiveDayKey, DateSerializer(2)
    )
    val triggerVersion = preference(dataStore(), triggerVersionKey, 0)

    /**
     * ListJsonSerializer is given the element class, Medication, so the list can be kept as text
     * under a string key. treatDays does the same with DayOfWeek.
     */
    val medications = mappedPreference(
        dataStore(), medicationsKey, ListJsonSerializer(Medication::class.java)
    )

    val treatDays = mappedPreference(
        dataStore(), treatDaysKey, ListJsonSerializer(DayOfWeek::class.java)
    )

    /**
     * Unlike medications and treatDays, only the MutableList class is passed here, with no element
     * type.
     */
    val triggers = mappedPreference(
        dataStore(), triggersKey, GsonValueMapper(MutableList::class)
    )

    /**
     * No default is supplied, unlike the seconds-based times below. The property is built with
     * only its long key.
     */
    val trackWeightNotificationTime = nullablePreference(
        dataStore(), trackWeightNotificationTimeKey
    )
    /**
     * The default is stored in seconds of the day: 09:15 gives 9 × 3,600 + 15 × 60 = 33,300.
     * toSecondOfDay returns an Int, so toLong is needed to match the long key.
     */
    val dailyInsightsNotificationTime = preference(
        dataStore(), dailyInsightsNotificationTimeKey, LocalTime.of(9, 15).toSecondOfDay()
            .toLong()
    )

    /**
     * The default is 08:00, which gives 28,800 seconds. That is the start of the range that
     * endTrackHydrationNotificationTime closes.
     */
    val startTrackHydrationNotificationTime = preference(
        dataStore(), startTrackHydrationNotificationTimeKey, LocalTime.of(8, 0).toSecondOfDay()
            .toLong()
    )
    /**
     * The default is 22:00, which gives 79,200 seconds. With the 08:00 start, the default range
     * covers 50,400 seconds, or 14 hours.
     */
    val endTrackHydrationNotificationTime = preference(
        dataStore(), endTrackHydrationNotificationTimeKey, LocalTime.of(22, 0).toSecondOfDay()
            .toLong()
    )
    /**
     * A duration is held as a time of day: 02:00 gives 7,200 seconds. So the default interval is
     * two hours in the same seconds unit as the start and end.
     */
    val intervalTrackHydrationNotificationTime = preference(
        dataStore(), intervalTrackHydrationNotificationTimeKey, LocalTime.of(2, 0).toSecondOfDay()
            .toLong()
    )
    /**
     * Notification toggles default to true and are read under separate boolean keys. Turning one
     * off does not change the stored times.
     */
    val oneHourBeforeFastNotificationEnabled =
        preference(dataStore(), oneHourBeforeFastNotificationKey, true)
    val fastingStartNotificationEnabled =
        preference(dataStore(), fastingStartNotificationKey, true)
    val goalReachedNotificationEnabled =
        preference(dataStore(), goalReachedNotificationKey, true)
    val longFastingNotificationEnabled =
        preference(dataStore(), longFastingNotificationKey, true)
    val overfulfilledGoalNotificationEnabled =
        preference(dataStore(), overfulfilledGoalNotificationKey, true)
    val weightNotificationEnabled = preference(dataStore(), weightNotificationKey, true)
    val hydrationNotificationEnabled =
        preference(dataStore(), hydrationNotificationKey, true)
    val dailyInsightsNotificationEnabled =
        preference(dataStore(), dailyInsightsNotificationKey, true)
    /**
     * Like trackWeightNotificationTime, this long key has no default. stepsNotificationEnabled, by
     * contrast, defaults to true.
     */
    val stepsNotificationTime = nullablePreference(
        dataStore(), stepsNotificationTimeKey
    )
    val stepsNotificationEnabled = preference(dataStore(), stepsNotificationKey, true)
    val mainScreenDonationClosed = preference(
        dataStore(), mainScreenDonationClosedKey, false
    )
    val needToShowDailyInsightsNotification =
        preference(dataStore(), needToShowDailyInsightsNotificationKey, true)
    val shouldUpdateRecipes = preference(dataStore(), shouldUpdateRecipesKey, false)
    val forceOpenRecipes = preference(dataStore(), forceOpenRecipesKey, false)
    val forceOpenKetoMealPlan = preference(dataStore(), forceOpenKetoMealPlanKey, false)
    val forceOpenStepsInStatistics =
        preference(dataStore(), forceOpenStepsInStatisticsKey, false)
    /**
     * This boolean is built without a default, unlike most flags here, which pass false or true.
     * notificationPermissionInteractionNumber counts separately from zero.
     */
    val notificationPermissionAllowed = nullablePreference(
        dataStore(), notificationPermissionAllowedKey
    )
    val notificationPermissionInteractionNumber =
        preference(dataStore(), notificationPermissionInteractionNumberKey, 0)
    val notificationChangedByTriggers =
        preference(dataStore(), notificationChangedByTriggersKey, false)
    /**
     * Kept under a long key through DateSerializer(1), alongside firstAppOpenedDate, which is kept
     * as a plain string with an empty default.
     */
    val legalAgreedDateTime = mappedPreference(
        dataStore(), legalAgreedDateTimeKey, DateSerializer(1)
    )
    val shouldShowDashboardTutorial =
        preference(dataStore(), shouldShowDashboardTutorialKey, false)
    val lastShownFlexibleAppUpdateVersion =
        preference(dataStore(), lastShownFlexibleAppUpdateVersionKey, "")
    val firstAppOpenedDate = preference(dataStore(), firstAppOpenedDateKey, "")
    val allowRemindersPopUpShown =
        preference(dataStore(), allowRemindersPopUpShownKey, false)
    /**
     * The config goes through FeatureSerializer and is kept as text under a string key.
     */
    val mealPlanConfig = mappedPreference(
        dataStore(), mealPlanConfigKey, FeatureSerializer
    )
    val mealCount = preference(dataStore(), mealCountKey, 0)
    val productBundlingWfDismissed =
        preference(dataStore(), productBundlingWfDismissedKey, false)
    /**
     * Only the key is passed, with no default. pelvenoRemindersInitialized is a separate flag that
     * defaults to false.
     */
    val pelvenoRemindersEnabled =
        nullablePreference(dataStore(), pelvenoRemindersEnabledKey)
    val pelvenoRemindersInitialized =
        preference(dataStore(), pelvenoRemindersInitializedKey, false)
    val fastingChallengeShowed =
        preference(dataStore(), fastingChallengeShowedKey, false)

    /**
     * The strings here are the names of the stored entries. Renaming one leaves the value saved
     * under the old name unread, and the property falls back to its default or nullable state.
     * Changing a key's type, for example from int to long, would no longer match what is already
     * stored under that name.
     */
    companion object {
        val authTokenKey = stringPreferencesKey("pref_auth_token")
        val userIdKey = intPreferencesKey("pref_user_id")
        val tempUserKey = stringPreferencesKey("pref_temp_user")
        val sentFeatureFlagsKey = stringPreferencesKey("pref_sent_feature_flags")
        val rateUsKey = booleanPreferencesKey("pref_rate_us")
        val needToFetchFastingHistoryKey =
            booleanPreferencesKey("pref_need_to_fetch_fasting_history")
        val needToFetchHydrationHistoryKey =
            booleanPreferencesKey("pref_need_to_fetch_hydration_history")
        val needToSyncMarketingIdKey =
            booleanPreferencesKey("pref_need_to_sync_marketing_id")
        val needToShowInAppCoachKey =
            booleanPreferencesKey("pref_need_to_show_in_app_coach")
        val lastRateUsAttemptDateKey =
            stringPreferencesKey("pref_last_rate_us_attempt_date")
        val rateUsPeriodAttemptKey =
            intPreferencesKey("pref_rate_us_period_attempt")
        val abControlKey = intPreferencesKey("pref_ab_control")
        val rateUsSuccessfulKey = booleanPreferencesKey("pref_rate_us_successful")
        val needToShowOnboardingPlanKey =
            booleanPreferencesKey("pref_need_to_show_onboarding_plan")
        val isEnableDraftForInsightsKey =
            booleanPreferencesKey("pref_is_enable_draft_for_insights")
        val isSkipInternalOnboardingKey =
            booleanPreferencesKey("pref_is_skip_internal_onboarding")
        val rateUsShowCountKey = intPreferencesKey("pref_rate_us_show_count")
        val firstMealTimeKey = longPreferencesKey("pref_first_meal_time")
        // The key prefixes are not uniform ("pref_", "prefs_", and none for the donation key).
        // Each string has to stay exactly as written to keep reaching existing data.
        val trackWeightNotificationTimeKey =
            longPreferencesKey("prefs_track_weight_notification_time")
        val startTrackHydrationNotificationTimeKey =
            longPreferencesKey("prefs_start_track_hydration_notification_time")
        val dailyInsightsNotificationTimeKey =
            longPreferencesKey("prefs_daily_insights_notification_time")
        val endTrackHydrationNotificationTimeKey =
            longPreferencesKey("prefs_end_track_hydration_notification_time")
        val intervalTrackHydrationNotificationTimeKey =
            longPreferencesKey("prefs_interval_track_hydration_notification_time")
        val oneHourBeforeFastNotificationKey =
            booleanPreferencesKey("prefs_is_enabled_one_hour_before_fast_notification")
        val fastingStartNotificationKey =
            booleanPreferencesKey("prefs_is_enabled_fasting_start_notification")
        val goalReachedNotificationKey =
            booleanPreferencesKey("prefs_is_enabled_goal_reached_notification")
        val overfulfilledGoalNotificationKey =
            booleanPreferencesKey("prefs_is_enabled_overfulfilled_goal_notification")
        val longFastingNotificationKey =
            booleanPreferencesKey("prefs_is_enabled_long_fasting_notification")
        val weightNotificationKey =
            booleanPreferencesKey("prefs_is_enabled_weight_notification")
        val hydrationNotificationKey =
            booleanPreferencesKey("prefs_is_enabled_hydration_notification")
        val dailyInsightsNotificationKey =
            booleanPreferencesKey("prefs_is_enabled_daily_insights_notification")
        val needToShowDailyInsightsNotificationKey =
            booleanPreferencesKey("prefs_need_to_show_daily_insights_notification")
        val stepsNotificationKey =
            booleanPreferencesKey("prefs_is_enabled_steps_notification")
        val stepsNotificationTimeKey =
            longPreferencesKey("prefs_steps_notification_time")
        val weightInDayNotificationKey =
            stringPreferencesKey("prefs_weight_in_day_notification")
        val pregnantKey = booleanPreferencesKey("prefs_pregnant")
        val defaultFastingTimeKey =
            intPreferencesKey("prefs_default_fasting_time")
        val medicationsKey = stringPreferencesKey("prefs_medications")
        val triggersKey = stringPreferencesKey("prefs_triggers")
        val checkedHydrationDbKey =
            booleanPreferencesKey("prefs_is_checked_hydration_db")
        val treatDaysKey = stringPreferencesKey("prefs_treat_days")
        // This name has no "pref_" or "prefs_" prefix. It must be matched as it stands.
        val mainScreenDonationClosedKey =
            booleanPreferencesKey("is_main_screen_donation_closed")
        val showedTodayKey = booleanPreferencesKey("pref_showed_today")
        val countActiveDaysKey = intPreferencesKey("pref_count_active_days")
        // Both this and legalAgreedDateTimeKey are long keys, even though their properties go
        // through DateSerializer. The serializer's output has to be a Long.
        val lastActiveDayKey = longPreferencesKey("pref_last_active_day")
        val triggerVersionKey = intPreferencesKey("pref_trigger_version")
        val shouldUpdateRecipesKey =
            booleanPreferencesKey("pref_should_update_recipes")
        val forceOpenRecipesKey = booleanPreferencesKey("pref_force_open_recipes")
        val forceOpenKetoMealPlanKey =
            booleanPreferencesKey("pref_force_open_keto_meal_plan")
        val forceOpenStepsInStatisticsKey =
            booleanPreferencesKey("pref_force_open_steps_in_statistics")
        val notificationPermissionAllowedKey =
            booleanPreferencesKey("pref_notification_permission_allowed")
        val notificationPermissionInteractionNumberKey =
            intPreferencesKey("pref_notification_permission_interaction_number")
        val notificationChangedByTriggersKey =
            booleanPreferencesKey("pref_notification_changed_by_triggers")
        val legalAgreedDateTimeKey =
            longPreferencesKey("pref_legal_agreed_date_time")
        // This is a string key, matching the empty-string default of
        // lastShownFlexibleAppUpdateVersion.
        val lastShownFlexibleAppUpdateVersionKey =
            stringPreferencesKey("prefs_last_shown_flexible_app_update_version")
        val shouldShowDashboardTutorialKey =
            booleanPreferencesKey("pref_should_show_dashboard_tutorial")
        val firstAppOpenedDateKey = stringPreferencesKey("pref_first_app_opened_date")
        val allowRemindersPopUpShownKey =
            booleanPreferencesKey("pref_allow_reminders_pop_up_shown")
        val mealPlanConfigKey = stringPreferencesKey("pref_meal_plan_config")
        val mealCountKey = intPreferencesKey("pref_meal_count")
        val productBundlingWfDismissedKey =
            booleanPreferencesKey("pref_product_bundling_wf_dismissed")
        // This is a boolean key whose property uses nullablePreference, so no default is tied to
        // it here.
        val pelvenoRemindersEnabledKey =
            booleanPreferencesKey("pref_is_pelveno_reminders_enabled")
        val pelvenoRemindersInitializedKey =
            booleanPreferencesKey("pref_is_pelveno_reminders_initialized")
        // This is the last key. Each property above refers to one of these companion keys by name.
        val fastingChallengeShowedKey =
            booleanPreferencesKey("pref_is_fasting_challenge_showed")
    }
}
