/*
 * Stateless suspend helpers that work only on their arguments. The first copies shared preferences
 * into a preferences map without overwriting keys it already holds. Another cancels the old
 * loading-screen job, and another logs read errors and emits empty preferences. The rest are small
 * combiners for lists, plans, courses, insight states and user changes.
 */
package app.preferences

import android.util.Log
import app.courses.CoursesState
import app.datastore2.MutablePreferences
import app.datastore2.Preferences
import app.datastore2.PreferenceKey
import app.insights.category.DefaultCategoryState
import app.insights.category.InsightsStateLoaded
import app.loadingscreen.LoadingScreenState
import app.loadingscreen.StateEmitter
import app.meal3.Plan
import app.meal3.User
import app.preferencekeys.booleanKey
import app.preferencekeys.intKey
import app.preferencekeys.longKey
import app.preferencekeys.stringKey
import app.sharedprefs.SharedPrefsSnapshot
import app.sync4.EmailValidator
import app.tasks.TimedState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

internal object SessionMigration {
  // Copies shared preferences the store does not hold yet and returns a frozen copy of the result.
  @Suppress("UNCHECKED_CAST")
  suspend fun migrateSharedPreferences(
    sharedPrefsSnapshot: SharedPrefsSnapshot,
    currentPrefs: Preferences,
  ): MutablePreferences {
    // Names of keys already stored; shared preferences with these names are skipped, so stored
    // values win.
    val keys = currentPrefs.asMap().keys.map { it.name }
    val sharedPrefs = sharedPrefsSnapshot.prefs.all
      .filterNot { (key, _) -> sharedPrefsSnapshot.keys?.contains(key) == false }
      .mapValues { (_, value) -> if (value is Set<*>) value.toSet() else value }
      .filterNot { (key, _) -> keys.contains(key) }

    val newPrefs = MutablePreferences(currentPrefs.asMap().toMutableMap(), false)

    // The key type follows the value's runtime class; a value of any type other than the six
    // listed is skipped.
    sharedPrefs.forEach { (key: String, value: Any?) ->
      when (value) {
        is Float -> newPrefs[PreferenceKey<Float>(key)] = value
        is Int -> newPrefs[intKey(key)] = value
        is Long -> newPrefs[longKey(key)] = value
        is String -> newPrefs[stringKey(key)] = value
        is Boolean -> newPrefs[booleanKey(key)] = value
        is Set<*> -> newPrefs[PreferenceKey<Set<String>>(key)] = value as Set<String>
        else -> {}
      }
    }

    return MutablePreferences(newPrefs.asMap().toMutableMap(), true)
  }

  /**
   * Cancels the old state's controller job, then falls back to the given initial state.
   */
  suspend fun resetLoadingScreen(
    state: LoadingScreenState,
    initial: LoadingScreenState,
  ): LoadingScreenState {
    (state.stateEmitter.controller as Job).cancel(null)
    return initial
  }

  /**
   * Logs the failure, then emits empty preferences so the collector receives a value instead of
   * the error.
   */
  suspend fun logReadError(collector: FlowCollector<MutablePreferences>, error: Throwable) {
    Log.e("FirebaseSessionsRepo", "Error reading stored session data.", error)
    collector.emit(MutablePreferences(true))
  }

  suspend fun emitMergedLists(
    collector: FlowCollector<List<Any?>>,
    arrays: Array<List<Any?>>,
  ) {
    // Concatenates in array order, e.g. [a, b] and [c] give [a, b, c].
    collector.emit(arrays.toList().flatten())
  }

  /**
   * Appends the plan as one extra element at the end of the list.
   */
  suspend fun mergePlan(weekDays: List<Any?>, plan: Plan): List<Any?> = weekDays + plan

  suspend fun pairCourses(
    usageList: List<Any?>,
    weeklyState: CoursesState,
  ): Pair<List<Any?>, CoursesState> = usageList to weeklyState

  /**
   * Loaded when there are no insights or the first one's state is finished; otherwise the default
   * category state.
   */
  suspend fun chooseInsightsState(
    stateEmitter: StateEmitter,
    insights: List<TimedState>,
  ): Any = if (insights.isEmpty() || insights.first().state.isFinished()) {
    InsightsStateLoaded(stateEmitter)
  } else {
    DefaultCategoryState
  }

  /**
   * True if the email changed to a valid non-null value or the name changed; an email change to
   * null or to an invalid value gives false on its own.
   */
  suspend fun emailOrNameChanged(
    currentUser: User,
    newUser: User,
  ): Boolean = (
    currentUser.email != newUser.email && newUser.email?.let { EmailValidator.isValid(it) } == true
  ) || currentUser.name != newUser.name
}
