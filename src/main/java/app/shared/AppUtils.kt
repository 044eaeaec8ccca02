/*
 * Builds the intents and argument bundles that open screens, offers small string helpers, turns a
 * date range into week-aligned calendar rows, and, on an instance, maps API user models and merges
 * five UI states into one dashboard state. The companion holds the shared instance, which
 * getInstance creates on first use. buildPastCalendarWeeks feeds buildCalendarWeeks with today as
 * the availability bound, and each week row is filled from the days of the widened range.
 */
package app.shared

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.deeplink.DeeplinkAction
import app.meal3.OnboardingFlow
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.onboarding.plans.PlanOnboardingActivity
import app.pedometer.util.today
import app.core2.DateRange
import app.core2.LanguageUtils
import app.enummap.UserEntityMapper
import app.fasting.model.ProfileField
import feedback.FeedbackType
import app.insights.InsightsTab
import app.insights3.AvailabilityType
import app.journal.JournalDayOfWeek
import app.journal.JournalWeek
import app.mapper.Mapper
import app.recipe2.Recipe
import app.story.Story
import app.sync4.DateUtils
import units.UnitSystem
import app.util2.UiHelpers
import androidx.core.os.bundleOf
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale
import tech.torravel.fastingapp.data.network.model.UserApiModel
import app.core2.EmptyLabel
import app.core2.LabelProvider
import app.core2.ResourceText
import app.dashboard2.DashboardScreenState
import app.dashboard2.DashboardState
import app.dashboard2.MealTrackerState
import app.dashboard2.MyFastingPlanState
import app.dashboard2.PermissionEvent
import app.dashboard2.ToolbarState
import app.dashboard2.WeightWidgetState
import app.fasting.mvi.DataState
import app.fasting.mvi.FastingState
import app.state4.UiState
import app.text.TextFactory
import fasteasy.dailyburn.fastingtracker.R

/**
 * Acts as a Mapper over untyped values, so callers pass and receive Any? and map casts the input
 * itself.
 */
open class AppUtils : Mapper<Any?, Any?> {
    companion object {

        /**
         * Filled lazily by getInstance; as a public mutable field it can also be set directly, and
         * getInstance then returns that value.
         */
        @JvmField
        var instance: AppUtils? = null

        @JvmField
        var fallbackInstance: AppUtils? = null

        @JvmStatic()
        public fun createMainIntent(context: Context, extras: Bundle?): Intent {
          val intent = Intent(context, MainActivity::class.java)
          // Extras are copied only when a bundle is given, so a null leaves the intent with no
          // extras.
          if (extras != null) {
          	intent.putExtras(extras)
          }
          return intent
        }

        @JvmStatic()
        public fun createPlanOnboardingIntent(context: Context, flow: OnboardingFlow, launchAction: DeeplinkAction?): Intent {
          // The launch action may be null and is still put under its key; the receiving screen
          // reads both values by these key strings.
          return Intent(context, PlanOnboardingActivity::class.java)
            .putExtra("extra_flow", flow)
            .putExtra("arg_launch_action", launchAction)
        }

        @JvmStatic()
        public fun createUserFieldArgs(userField: ProfileField, units: UnitSystem, currentValue: Double): Bundle {
          return bundleOf(Pair("arg_user_field", userField), Pair("arg_units", units), Pair("arg_current_value", currentValue))
        }

        @JvmStatic()
        @Synchronized()
        public fun getInstance(): AppUtils {
          if (instance == null) {
            instance = AppUtils()
          }
          return instance!!
        }

        @JvmStatic()
        public fun createRecipeArgs(calories: Float?, mealType: String?, recipe: Recipe): Bundle {
          // The calories value goes under the calories coefficient key, and null calories or meal
          // type are stored as null entries.
          return bundleOf(Pair("arg_recipe", recipe), Pair("arg_meal_type", mealType), Pair("arg_calories_coefficient", calories))
        }

        @JvmStatic()
        public fun createRatingArgs(feedbackType: FeedbackType?, rating: Int, sessionNumber: Int): Bundle {
          var args = Bundle()
          args.putSerializable("type", feedbackType)
          args.putInt("rating", rating)
          // The session number is stored under the "period" key, not under a key named after the
          // session.
          args.putInt("period", sessionNumber)
          return args
        }

        @JvmStatic()
        public fun createStoryArgs(story: Story, nextStories: List<*>, openFrom: InsightsTab, streak: Int = 1, favoriteArticlesAmount: Int = 0): Bundle {
          // Unless the caller says otherwise, streak is 1 and the favourite article count is 0.
          return bundleOf(Pair("arg_block", story), Pair("arg_blocks", nextStories), Pair("arg_open_from", openFrom), Pair("arg_streak", streak), Pair("arg_favorite_articles_amount", favoriteArticlesAmount))
        }

        @JvmStatic()
        public fun splitCommaList(input: String?): List<String>? {
          if (input != null) {
            // Pieces are not trimmed and empty pieces are kept, so "a,,b" gives ["a", "", "b"] and
            // "" gives [""]; only null input returns null.
            var split = input.split(",")
            val list = ArrayList<String>(split.size)
            val iterator = split.iterator()
          	while (iterator.hasNext()) {
              list.add(iterator.next())
            }
            return list.toList()
          }
          return null
        }

        @JvmStatic()
        public fun splitWords(str: String): Array<String> {
          val result = ArrayList<String>()
          for (word in str.split(' ')) {
          	if (word.length > 1) {
          		result.add(word)
          	}
          }
          return result.toTypedArray()
        }

        @JvmStatic()
        internal fun buildCalendarWeeks(range: DateRange, availableFrom: LocalDate, availableTo: LocalDate, availableType: AvailabilityType): ArrayList<JournalWeek> {
        	val homeDates = range.toMutableList()
          val firstDayOfWeek = UiHelpers.getFirstDayOfWeek()
          // DayOfWeek.minus wraps around the week, so a Monday start gives Sunday as the last day.
          val lastDayOfWeek = firstDayOfWeek.minus(1L)
        	var start = range.first()
          // The start is walked back to the locale's first weekday, and the end is walked forward
          // to the day before it; for a Wednesday to Friday range with Monday first, the result
          // runs Monday to Sunday, one full week.
          while (start.dayOfWeek != firstDayOfWeek) {
            start = start.minusDays(1)
            homeDates.add(0, start)
          }

        	var end = range.last()
          while (end.dayOfWeek != lastDayOfWeek) {
            end = end.plusDays(1)
            homeDates.add(0, end)
          }
          val newRange = DateRange(start, end)

          // Since both ends are aligned to week bounds, the days are split into groups of seven,
          // one group per row.
          val chunkList = newRange.toList().chunked(7)

          val journalWeekList = ArrayList<JournalWeek>(chunkList.size)
          for (chunk in chunkList) {
            val firstDate = chunk.first()
            val journalDateList = ArrayList<JournalDayOfWeek>(chunk.size)
            for (date in chunk) {
            	val isToday = date == today()
              // PAST enables days before availableFrom plus today, and FUTURE enables days after
              // it plus today. ONLY_IN_RANGE enables availableFrom and days strictly between the
              // bounds, so availableTo itself stays disabled: from Monday to Wednesday enables
              // Monday and Tuesday.
              val enabled = when (availableType) {
                AvailabilityType.PAST -> date.isBefore(availableFrom) || isToday
                AvailabilityType.FUTURE -> date.isAfter(availableFrom) || isToday
                AvailabilityType.ONLY_IN_RANGE -> (date.isAfter(availableFrom) && date.isBefore(availableTo)) || date.isEqual(availableFrom)
              }
              val epochMillis = DateUtils.localDateToEpochMillis(date)
              // Day names are short forms in the app's current language, not the device locale.
              val dayName = date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale(LanguageUtils.getCurrentLanguage()))
              val dayNumber = date.dayOfMonth
              journalDateList.add(JournalDayOfWeek(epochMillis, dayName, dayNumber, false, false, enabled, isToday))
            }
            // Days are keyed by their dayTimestamp, and if two days share a key the later one
            // wins.
            val calendarDayMap = journalDateList.associateBy { it.dayTimestamp }
            // The row's start time is midnight of its first day in the system default zone.
            val startTimestamp = firstDate.atStartOfDay()
            			.atZone(ZoneId.systemDefault())
            			.toInstant()
            			.toEpochMilli()
            journalWeekList.add(JournalWeek(calendarDayMap, false, startTimestamp))
          }

        	return journalWeekList
        }

        @JvmStatic()
        internal fun buildPastCalendarWeeks(appUtils: AppUtils, range: DateRange): ArrayList<JournalWeek> {
          // With availableFrom set to today, the PAST rule enables every earlier day and today;
          // range.last() matters only to ONLY_IN_RANGE, so it has no effect here.
          return buildCalendarWeeks(range, today(), range.last(), AvailabilityType.PAST)
        }

        @JvmStatic()
        public fun normalize(rawText: String): String {
          val stringBuilder = StringBuilder(100)
          // Lowercasing with the root locale keeps the result the same on every device language;
          // then only letters, digits and plain spaces are kept, so "Hello, World!" becomes "hello
          // world".
          val lowerCase = rawText.lowercase(Locale.ROOT)
          for (i in 0..lowerCase.lastIndex) {
            val c = lowerCase[i]
            if ((Character.isLetterOrDigit(c) || c == ' ')) {
              stringBuilder.append(c)
            }
          }
          return stringBuilder.toString()
        }

        @JvmStatic()
        public fun joinWithCommas(strings: List<*>?): String? {
          // A null list gives null, and an empty list joins to "", which takeIf also turns into
          // null; null elements become the text "null".
          return strings?.joinToString(",") { it.toString() }?.takeIf { !it.isNullOrEmpty() }
        }
      }

    override fun mapList(list: List<Any?>): List<Any?> {
      return super.mapList(list)
    }

    override fun map(from: Any?): Any? {
      // The cast throws for null or any value that is not a UserApiModel.
      return UserEntityMapper().map(from as UserApiModel)
    }

    public fun combineStates(state1: UiState, state2: UiState, state3: UiState, state4: UiState, state5: UiState): DashboardScreenState {
      // Parameter order is fixed: each cast throws ClassCastException if a state of another type
      // is passed in that slot.
      state1 as DashboardState
      state2 as PermissionEvent
      state3 as MealTrackerState
      state4 as MyFastingPlanState
      state5 as FastingState
      // Only a DataState carries isFasting, so for any other FastingState the fasting flag stays
      // null.
      val dataState = state5 as? DataState
      val isFasting = dataState?.isFasting
      val currentDurationString = TextFactory.resourceText(R.string.format_hour_without_space, state4.fastingPlanWindow.toString())
      var nextTimerTitleStringRes: ResourceText? = TextFactory.resourceText(if (isFasting == true) {
        R.string.dashboard_title_fasting
      } else {
        R.string.dashboard_title_eating
      })
      // When fasting status is unknown, the title is dropped and the toolbar shows EmptyLabel
      // instead of the eating title.
      if (isFasting == null) {
        nextTimerTitleStringRes = null
      }
      val emptyLabel: LabelProvider = EmptyLabel.INSTANCE
      // A window of 16 shows the hour format with "16", while a negative window falls back to
      // EmptyLabel.
      val fastingPhaseStringRes = if (state4.fastingPlanWindow >= 0) currentDurationString else null
      // Most fields come from the dashboard state, and the weight widget and toolbar are built
      // from it and the computed labels.
      return DashboardScreenState(WeightWidgetState(state1.currentWeightValue, state1.currentWeightResId), state1.insightsState, state1.scrollToPosition, state5, state1.hydrationData, state2, state1.libraryState, state3, state4, state1.reminderPermissionState, ToolbarState(nextTimerTitleStringRes ?: emptyLabel, fastingPhaseStringRes ?: emptyLabel), state1.showProductBundlingWf, state1.showFastingChallengeBanner, state1.prompt)
    }

}
