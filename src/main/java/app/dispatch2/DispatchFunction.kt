/*
 * Runs many unrelated small callbacks through one class. The constructor stores three untyped
 * slots and an integer kind. invoke() switches on kind: it either computes and returns a value
 * directly, or hands side-effecting kinds to perform() and returns Unit. Kinds 11 and 12 go to
 * buildCertificateChain(). Every branch casts first, second and third to the types it expects, so
 * the creator must pair each kind with matching arguments in the matching slots; any mismatch
 * fails with ClassCastException only when the callback runs.
 */
package app.dispatch2

import app.analytics.AnalyticsOptions
import app.analytics.AnalyticsTracker
import analytics.Event
import app.analytics.core.AnalyticsUserProperties
import app.analytics.core.EventTracker
import app.analytics5.AnalyticsEvent2
import app.base.ScopeLauncher
import app.calendar.events.MoveToDetails
import app.dashboard.DashboardClickHandler
import app.dashboard.DashboardEffectsSuspend
import app.dashboard.InsightsClickTracker
import app.dashboard2.MoveToHydration
import app.dashboard2.OnInsightClicked
import app.dashboard2.ShowHydrationPopup
import app.dashboard3.FirstSelectedItemScroller
import debugmenu.SendNotificationsCoroutine
import app.debugmenu3.LegalPopupItem
import app.debugmenu3.RotationAnimationEffect
import app.dialog.EditMode
import app.dialog.FastingTimePickerDialog
import app.fasting.mvi.StartFasting
import app.format.FormatHolder
import app.meal.DailyMeal
import app.navigation3.LibraryState
import app.navigation3.UiEventCommand
import app.notification.strategy.BaseAction
import app.notifications.NotificationSettingsItem
import app.picker.key.PickerKey
import app.picker.text.PickerState
import app.recipe2.RecipeMealType
import recipes.MealTypeSelectionUpdater
import app.state4.BatchingReducer
import app.state4.ReducerBase
import app.state4.StateViewModel
import app.statistics.log.StatisticState
import app.util.format.MapFormatter
import app.util.sparse.ViewStringUtils
import app.ui7.WebViewController
import android.util.Log
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel
import tech.torravel.fastingapp.ui.dashboard.new_timer.FastingTimerViewModel
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel
import tech.torravel.fastingapp.ui.meal_plan.plan.MealPlanViewModel
import tech.torravel.fastingapp.ui.meal_plan.recipes.RecipeListViewModel
import java.io.ByteArrayInputStream
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Shared body of several small callbacks; [kind] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class DispatchFunction(
    val first: Any?,
    val third: Any?,
    val second: Any?,
    val kind: Int
) : kn.r_2(0), Function0<Any?> {

    /**
     * The argument order differs from the primary constructor's (first, third, second): scope goes
     * to first, listState to third and state to second. Kind 21 reads the slots back in exactly
     * that layout when it launches FirstSelectedItemScroller.
     */
    constructor(scope: dq.i0_2, state: StatisticState, listState: f0.i0_2) : this(scope, listState, state, 21)

    /**
     * Reached from invoke() for kinds 11 and 12. Kind 12 falls into the else branch.
     */
    fun buildCertificateChain(): List<*> {
        return when (kind) {
            11 -> {
                val cleaner = (first as zq.h_2).b
                // If b is null, or v0 returns null, the input list in third is used unchanged.
                val chain = cleaner?.v0(second as String, third as List<Certificate>) ?: third as List<Certificate>
                // Every entry is cast, so any certificate that is not an X509Certificate throws
                // ClassCastException rather than being skipped.
                chain.map { certificate -> certificate as X509Certificate }
            }
            else -> {
                // Unlike kind 11, b must be set here; a null b throws NullPointerException. The v0
                // result is returned without the X509 cast.
                val cleaner = (first as zq.h_2).b!!
                val chain = (third as zq.s_2).a()
                cleaner.v0((second as zq.a_2).h.d, chain)
            }
        }
    }

    /**
     * Called only from invoke() for kinds 4–8 and 13–23. Kind 23, and any other kind not listed
     * below, reaches the logging else branch.
     */
    fun perform() {
        when (kind) {
            4 -> {
                val owner = first as d2.p0_2
                val layoutDelegate = owner.k0
                // j is reset to 0 before the children are walked.
                layoutDelegate.j = 0
                val children = layoutDelegate.a.t()
                val childCount = children.i
                // The do-while runs its body before testing, so this guard is what keeps an empty
                // child list from reading content[0].
                if (childCount > 0) {
                    val content = children.d
                    var index = 0
                    do {
                        val child = (content[index] as androidx.compose.ui.node.a_2).m0.p!!
                        child.B = child.H
                        child.H = Int.MAX_VALUE
                        // Only InLayoutBlock is downgraded to NotUsed; any other L value is left
                        // as it is.
                        if (child.L == d2.j0_2.InLayoutBlock) {
                            child.L = d2.j0_2.NotUsed
                        }
                    } while (++index < childCount)
                }
                owner.v(d2.f_2.i)
                val lookahead = owner.m().u0
                if (lookahead != null) {
                    val placing = lookahead.B
                    val nodes = (second as d2.t0_2).a.m()
                    val size = nodes.size
                    for (position in 0 until size) {
                        val delegate = (nodes[position] as androidx.compose.ui.node.a_2).l0.c.Q0()
                        if (delegate != null) {
                            delegate.B = placing
                        }
                    }
                }
                (third as d2.x0_2).x0().d()
                if (owner.m().u0 != null) {
                    val nodes = (second as d2.t0_2).a.m()
                    val size = nodes.size
                    for (position in 0 until size) {
                        val delegate = (nodes[position] as androidx.compose.ui.node.a_2).l0.c.Q0()
                        if (delegate != null) {
                            delegate.B = false
                        }
                    }
                }
                var index = 0
                val placedChildren = owner.k0.a.t()
                val placedCount = placedChildren.i
                if (placedCount > 0) {
                    val content = placedChildren.d
                    do {
                        val child = (content[index] as androidx.compose.ui.node.a_2).m0.p!!
                        val previous = child.B
                        val current = child.H
                        // v0() runs only for children whose H stayed at the sentinel after having
                        // a real value. For example, B=3 and H=MAX calls v0(); B=3 and H=5 does
                        // not; B=MAX and H=MAX (already at the sentinel before the pass) does not.
                        if (previous != current && current == Int.MAX_VALUE) {
                            child.v0()
                        }
                    } while (++index < placedCount)
                }
                owner.v(d2.f_2.v)
            }
            5 -> {
                val view = first as e2.a_2
                // Both registrations are undone: the attach-state listener on the view, and the
                // c3_2 listener in the collection reached through ld.a_2.m(view).
                view.removeOnAttachStateChangeListener(third as e2.b3_2)
                val listener = second as e2.c3_2
                ld.a_2.m(view).a.remove(listener)
            }
            6 -> {
                val measurables = first as List<*>
                val state = third as e3.h0_2
                val scope = second as e3.z_2
                for (index in measurables.indices) {
                    // A measurable whose parent data is not an e3.v_2 yields null here.
                    val parentData = (measurables[index] as b2.m0_2).a() as? e3.v_2
                    if (parentData != null) {
                        // A fresh builder is created from parentData.d.a for each entry.
                        // parentData.e fills builder.b, and those functions are then applied to
                        // state in the order they were collected.
                        val builder = e3.m_2(parentData.d.a)
                        parentData.e.invoke(builder)
                        for (function in builder.b) {
                            function.invoke(state)
                        }
                    }
                    scope.A.add(parentData)
                }
            }
            7 -> {
                val navigatorState = third as n7.m_2
                val fragment = second as d5.b0_2
                // navigatorState.f.d.value must be Iterable. Each entry is passed to b, whether or
                // not the log line is written.
                for (entry in navigatorState.f.d.value as Iterable<*>) {
                    // The verbose check uses the "FragmentManager" tag, while the message itself
                    // is written under "FragmentNavigator".
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry " + entry + " due to fragment " + fragment + " viewmodel being cleared"
                        )
                    }
                    navigatorState.b(entry as n7.k_2)
                }
            }
            // c is assigned before second.d is set to true.
            8 -> {
                (first as q7.g_2).c = third as q7.y2_2
                (second as kn.e0_2).d = true
            }
            13 -> {
                // The event's insight is handed to InsightsClickTracker, which is launched as an
                // effect within the reducer context.
                val dashboardViewModel = first as DashboardViewModel
                val context = third as ReducerBase<*, *>
                val insight = (second as OnInsightClicked).insight
                StateViewModel.launchEffect(
                    dashboardViewModel,
                    context,
                    null,
                    false,
                    null,
                    InsightsClickTracker(dashboardViewModel, insight, null),
                    7
                )
            }
            14 -> {
                // In this kind the slots are reversed compared with kind 13: the view model is in
                // third and the context in second. Values not listed below do nothing.
                when (first as AnalyticsEvent2) {
                    AnalyticsEvent2.HYDRATION -> {
                        val dashboardViewModel = third as DashboardViewModel
                        val context = second as ReducerBase<*, *>
                        AnalyticsTracker.track(dashboardViewModel.analyticsTracker, "home__liquid_add__click", null, false, null, null, 30)
                        // The click is tracked before the popup event is processed.
                        dashboardViewModel.processEvent(context, ShowHydrationPopup, true)
                    }
                    AnalyticsEvent2.WEIGHT_IN -> {
                        val dashboardViewModel = third as DashboardViewModel
                        val context = second as ReducerBase<*, *>
                        AnalyticsTracker.track(dashboardViewModel.analyticsTracker, "home__add_weight__click", null, false, null, null, 30)
                        StateViewModel.launchEffect(
                            dashboardViewModel,
                            context,
                            null,
                            false,
                            null,
                            DashboardEffectsSuspend(dashboardViewModel, null, 3),
                            7
                        )
                    }
                    AnalyticsEvent2.MEAL -> {
                        val dashboardViewModel = third as DashboardViewModel
                        val context = second as ReducerBase<*, *>
                        // MEAL and INSIGHTS are not handled directly. Each passes its handler,
                        // built with 1 or 2 respectively, to featureGate.check together with its
                        // own AnalyticsEvent2.
                        val handler = DashboardClickHandler(dashboardViewModel, context, 1)
                        dashboardViewModel.featureGate.check(AnalyticsEvent2.MEAL, handler)
                    }
                    AnalyticsEvent2.INSIGHTS -> {
                        val dashboardViewModel = third as DashboardViewModel
                        val context = second as ReducerBase<*, *>
                        val handler = DashboardClickHandler(dashboardViewModel, context, 2)
                        dashboardViewModel.featureGate.check(AnalyticsEvent2.INSIGHTS, handler)
                    }
                    // HYDRATION_PUSH moves to hydration without recording a click event.
                    AnalyticsEvent2.HYDRATION_PUSH -> {
                        (third as DashboardViewModel).processEvent(second as ReducerBase<*, *>, MoveToHydration(), true)
                    }
                    else -> Unit
                }
            }
            15 -> {
                // Only START_FASTING does anything; every other value of first is ignored.
                if ((first as AnalyticsEvent2) == AnalyticsEvent2.START_FASTING) {
                    val fastingTimerViewModel = third as FastingTimerViewModel
                    val context = second as ReducerBase<*, *>
                    val properties = mapOf("started_fasting" to true)
                    val fastingHours = fastingTimerViewModel.fastingState?.plan?.fastingHours
                    val eatingHours = fastingTimerViewModel.fastingState?.plan?.eatingHours
                    // For a plan with fastingHours 16 and eatingHours 8 this gives "16:8". If
                    // fastingState or plan is null, string templates render the text "null:null".
                    val plan = "$fastingHours:$eatingHours"
                    val eventProperties = mapOf("fasting_plan" to plan) + properties
                    AnalyticsTracker.track(
                        fastingTimerViewModel.analyticsTracker,
                        "home__start_fast__click",
                        eventProperties,
                        true,
                        AnalyticsOptions(),
                        null,
                        16
                    )
                    AnalyticsUserProperties.setProperties(fastingTimerViewModel.analyticsTracker, properties)
                    // StartFasting is processed only after both analytics calls.
                    fastingTimerViewModel.processEvent(context, StartFasting, true)
                }
            }
            16 -> {
                // The rotation effect is launched on the scope in first, and then the third
                // callback is invoked.
                tm.a_2.W(first as dq.i0_2, null, null, RotationAnimationEffect(second as z.e_2, null), 3)
                (third as Function0<*>).invoke()
            }
            17 -> {
                // Positions of ticked boxes are collected. For example, boxes [on, off, on] give
                // [0, 2].
                val checkedIndices = (first as NotificationSettingsItem).checkBoxes.mapIndexedNotNull { index, checkBox ->
                    if (checkBox.isChecked) index else null
                }
                val actions = (third as LegalPopupItem).actions
                // Notifications are kept by position. Indices beyond the end of the list match
                // nothing, so a shorter list simply yields fewer notifications.
                val notifications = (second as List<BaseAction>).filterIndexed { index, _ ->
                    checkedIndices.contains(index)
                }
                val debugMenuViewModel = actions as DebugMenuViewModel
                ScopeLauncher.launch(
                    debugMenuViewModel,
                    false,
                    null,
                    SendNotificationsCoroutine(notifications, debugMenuViewModel, null),
                    7
                )
            }
            18 -> {
                // When canClose is set, UiEventCommand goes to the callback in third; otherwise
                // the web view steps back in its history instead.
                if ((first as LibraryState).canClose) {
                    (third as Function1<Any?, Any?>).invoke(UiEventCommand)
                } else {
                    (second as WebViewController).goBack()
                }
            }
            19 -> {
                val dailyMeal = second as DailyMeal
                (first as MealPlanViewModel).processEvent(
                    third as ReducerBase<*, *>,
                    MoveToDetails(dailyMeal.date, dailyMeal.mealType),
                    true
                )
            }
            20 -> {
                val recipeMealType = second as RecipeMealType
                (first as BatchingReducer).dispatch(MealTypeSelectionUpdater(recipeMealType, 0))
                val recipeListViewModel = third as RecipeListViewModel
                val apiKey = recipeMealType.apiKey
                AnalyticsTracker.track(
                    recipeListViewModel.analyticsTracker,
                    "recipes__filter__click",
                    ViewStringUtils.propertiesOf("meal_type", apiKey),
                    false,
                    null,
                    null,
                    28
                )
            }
            21 -> {
                tm.a_2.W(
                    first as dq.i0_2,
                    null,
                    null,
                    FirstSelectedItemScroller(second as StatisticState, third as f0.i0_2, null),
                    3
                )
            }
            22 -> {
                // Builds a map from picker id to the selected value. A later pair with the same id
                // overwrites an earlier one.
                val selectedValues = (first as List<Pair<*, *>>).associate { pair ->
                    (pair.first as PickerKey).id to (pair.second as PickerState).selectedValue.value
                }
                val format = third as FormatHolder
                val dates = format.dates
                val time: LocalDateTime = when (format.mode) {
                    // A missing hours, minutes or dates entry throws IllegalArgumentException.
                    // Non-numeric text throws NumberFormatException from toInt.
                    0 -> {
                        // 12-hour picker with an AM/PM column
                        val hours = selectedValues["hours"] as String?
                            ?: throw IllegalArgumentException("hour not found")
                        var hour = hours.toInt()
                        val minutes = selectedValues["minutes"] as String?
                            ?: throw IllegalArgumentException("minute not found")
                        val minute = minutes.toInt()
                        val period = selectedValues["period"] as String?
                        if ((period ?: "AM") == "AM") {
                            if (hour == 12) {
                                hour = 0
                            }
                        } else if (hour != 12) {
                            hour += 12
                        }
                        val date = selectedValues["dates"] as String?
                            ?: throw IllegalArgumentException("date not found")
                        // The date text is looked up in format.dates. An unknown key gives null,
                        // which LocalDateTime.of rejects. An hour or minute out of range makes
                        // LocalTime.of throw.
                        LocalDateTime.of(dates[date] as LocalDate?, LocalTime.of(hour, minute))
                    }
                    else -> {
                        // In any mode other than 0 there is no period column, so the hour is taken
                        // as-is and must already be 0–23.
                        val hours = selectedValues["hours"] as String?
                            ?: throw IllegalArgumentException("hour not found")
                        val hour = hours.toInt()
                        val minutes = selectedValues["minutes"] as String?
                            ?: throw IllegalArgumentException("minute not found")
                        val minute = minutes.toInt()
                        val date = selectedValues["dates"] as String?
                            ?: throw IllegalArgumentException("date not found")
                        LocalDateTime.of(dates[date] as LocalDate?, LocalTime.of(hour, minute))
                    }
                }
                val dialog = second as FastingTimePickerDialog
                // If the validator rejects the time, nothing is tracked or sent and the dialog
                // stays open.
                if (dialog.timeValidator(time)) {
                    val initial = dialog.initialDateTime
                    // The initial value is rebuilt to minute precision, dropping seconds and
                    // nanoseconds. An initial 08:30:45 and a picked 08:30 therefore count as
                    // unchanged.
                    val timeChanged = time != LocalDateTime.of(
                        initial.year,
                        initial.month,
                        initial.dayOfMonth,
                        initial.hour,
                        initial.minute
                    )
                    // Disabling tracking only suppresses the analytics event; the result is still
                    // delivered below.
                    if (!dialog.isTrackingDisabled) {
                        val changed = if (timeChanged) "yes" else "no"
                        val event = when (dialog.editMode) {
                            EditMode.CREATE -> "fasting_picker__start_time_set__click"
                            EditMode.UPDATE -> "fasting_picker__start_time_update__click"
                        }
                        AnalyticsTracker.track(
                            dialog.analyticsTracker,
                            event,
                            ViewStringUtils.propertiesOf("time_changed", changed),
                            false,
                            null,
                            null,
                            28
                        )
                    }
                    // The fallback key is used when the dialog has no requestKey.
                    val requestKey = dialog.requestKey ?: "key_picker_date"
                    val bundle = xc.h_2.x(Pair("arg_selected_date_time", time))
                    // The result is sent under "arg_selected_date_time" before v0() is called on
                    // the dialog.
                    dialog.G().e0(requestKey, bundle)
                    dialog.v0()
                }
            }
            else -> {
                val logger = (first as EventTracker).logger
                val tags = third as Set<*>
                val trackedEvent = second as xm.k_2
                val name = (trackedEvent.value as Pair<*, *>).first
                // The tracked value must be a Pair of name and optional property map.
                val properties = (trackedEvent.value as Pair<*, *>).second as Map<*, *>?
                var details: String? = null
                // With null properties, details stays null, so the line reads "Track event: name;
                // null". Otherwise the map is formatted after a newline by MapFormatter.
                if (properties != null) {
                    val builder = StringBuilder()
                    builder.append("\n")
                    MapFormatter.appendMap(builder, properties, 0)
                    details = builder.toString()
                }
                logger.log("Track event: $name; $details", tags)
            }
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // An index map is built over the IntRange held in listState.c.e together with the
                // current content, and both are passed to f0.n_2.
                val content = (first as w0.m3_2).value as f0.g_2
                val listState = third as f0.i0_2
                val indexMap = h0.e1_2(listState.c.e.value as IntRange, content)
                f0.n_2(listState, content, second as androidx.compose.foundation.lazy.b_2, indexMap)
            }
            1 -> i0.s_2(
                (first as w0.m3_2).value as jn.m_2,
                (third as w0.m3_2).value as Function1<Any?, Any?>,
                ((second as Function0<*>).invoke() as Number).toInt()
            )
            2 -> {
                val node = first as j0.m_2
                val rect = j0.m_2.Q0(node, third as b2.v_2, second as Function0<Any?>)
                // When Q0 gives no rectangle, the result is null.
                if (rect != null) {
                    val requester = node.c0 as b0.t_2
                    // The requester's j0 must not equal 0L at this point; the message ties that
                    // case to use before parents are placed.
                    if (z2.l_2.a(requester.j0, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val offset = requester.T0(requester.j0, rect)
                    // The rectangle is shifted by the negated components of offset.
                    rect.i(xc.h_2.i(-n1.c_2.d(offset), -n1.c_2.e(offset)))
                } else {
                    null
                }
            }
            3 -> p0.k4_2(first, third as z.o_2, second as Function1<Any?, Any?>)
            // These kinds are run for their side effects in perform(), and the caller receives
            // Unit.
            4, 5, 6, 7, 8, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23 -> {
                perform()
                Unit
            }
            9 -> {
                val classifier = (first as pp.b0_2).J0().e()
                // Only an ao.g_2 classifier can be resolved further; anything else throws un.v1_2.
                if (classifier !is ao.g_2) {
                    throw un.v1_2("Supertype not a class: $classifier")
                }
                val superClass = un.f2_2.k(classifier)
                    ?: throw un.v1_2("Unsupported superclass of $third: $classifier")
                val owner = second as un.a0_2
                val isSuperclass = owner.e.superclass == superClass
                val jClass = owner.e
                // If the class found is the direct superclass, its generic form is returned.
                if (isSuperclass) {
                    jClass.genericSuperclass
                } else {
                    // Java reflection lists getInterfaces() and getGenericInterfaces() in the same
                    // declaration order. The position found in one therefore selects the matching
                    // generic type in the other. A class that is neither superclass nor interface
                    // throws.
                    val index = jClass.interfaces.indexOf(superClass)
                    if (index < 0) {
                        throw un.v1_2("No superclass of $third in Java reflection for $classifier")
                    }
                    jClass.genericInterfaces[index]
                }
            }
            10 -> {
                val parser = first as zo.a0_2
                val stream = third as ByteArrayInputStream
                // The parser reads the byte stream using the extensions held in p.
                val extensions = ((second as np.o_2).b.a as lp.n_2).p
                (parser as zo.b_2).a(stream, extensions)
            }
            11, 12 -> buildCertificateChain()
            24 -> {
                val tracker = first as EventTracker
                val name = third as String
                val properties = second as Map<String, Any?>?
                val event = Event(name, properties)
                // The event goes to the observer first and is then passed to the mapper. Only the
                // mapper's result is returned.
                tracker.eventObserver.process(tracker, event)
                val mapped = tracker.eventMapper.process(tracker, event)
                // Null-valued properties are dropped, for example {a=1, b=null} becomes {a=1}. A
                // null property map stays null rather than becoming empty.
                val cleaned = mapped.properties
                    ?.filterValues { value -> value != null }
                    ?.map { (key, value) -> key to value!! }
                    ?.toMap()
                Pair(mapped.name, cleaned)
            }
            else -> {
                // Any kind not listed above yields this text, for example "the state did not
                // change after the event X.\nstate: Y", built from the reducer's event and
                // second.d.
                val event = (third as ReducerBase<*, *>).event
                "the state did not change after the event " + event.toString() + ".\nstate: " + (second as kn.i0_2).d
            }
        }
    }
}
