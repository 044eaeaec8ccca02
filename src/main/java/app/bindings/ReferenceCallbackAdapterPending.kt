/*
 * Adapts a one-argument call to one of several bound targets chosen by kind. The constructor gives
 * FunctionReference an owner class, a method name and a JVM signature looked up from kind. invoke
 * casts the bound receiver and the argument to the types that kind expects and then makes the
 * call. Most kinds forward an event to a view model's handleEvent. Others handle a key event,
 * apply a delta, remove an item by id, report a throwable, run a suspend call, or navigate after a
 * list tap. A kind paired with a receiver or argument of the wrong type throws ClassCastException
 * at its first cast.
 */
package app.bindings

import android.view.KeyCharacterMap
import android.view.KeyEvent
import bodystatus.BodyStatusEvent
import contactus.ContactUsEvent
import coursenps.CourseNpsEvent
import coursepage.CoursePageEvent
import courseslist.CoursesListEvent
import coursesubscription.SubscriptionEvent
import app.dashboard.DashboardFragment
import dashboardcards.FastingCardEvent
import dashboardcards.HydrationCardEvent
import dashboardcards.MealTrackerEvent
import app.dashboard2.MyFastingPlanEvent
import app.debugmenu3.DataSyncFeature
import debugmenu.EnablePolicyConsentAction
import app.debugmenu3.PolicyConsentEnabler
import coroutine.core.ErrorReporter
import fasteasy.dailyburn.fastingtracker.R
import fasting.Fasting
import fastingedit.FastingEditingEvent
import fastingplans.FastingPlansEvent
import hydration.History
import hydration.HistoryForDate
import hydrationscreen.HydrationEvent
import insights.InsightItem
import insightscourses.CoursesEvent
import app.insights4.InsightsFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Ref
import app.state4.UiEvent
import productbundling.ProductBundlingEvent
import readlesson.ReadLessonEvent
import app.debug.flags.RemoteFlagSource
import app.loadingscreen.SuspendCreator
import tech.torravel.fastingapp.ui.bundling.product_bundling.ProductBundlingWfViewModel
import tech.torravel.fastingapp.ui.contact_us.ContactUsViewModel
import tech.torravel.fastingapp.ui.courses.details.CoursePageViewModel
import tech.torravel.fastingapp.ui.courses.list.CoursesListViewModel
import tech.torravel.fastingapp.ui.courses.nps.CourseNpsBottomSheetViewModel
import tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonViewModel
import tech.torravel.fastingapp.ui.courses.subscription.SubscriptionBottomSheetDialogViewModel
import tech.torravel.fastingapp.ui.fasting.body_status.BodyStatusViewModel
import tech.torravel.fastingapp.ui.fasting.edit.FastingEditingViewModel
import tech.torravel.fastingapp.ui.fasting.history.FastingHistoryFragment
import tech.torravel.fastingapp.ui.fasting.plans.FastingPlansViewModel
import tech.torravel.fastingapp.ui.hydration.HydrationFragment
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel
import tech.torravel.fastingapp.ui.hydration.daily_history.HydrationDailyHistoryFragment
import tech.torravel.fastingapp.ui.hydration.history.HydrationHistoryFragment
import tech.torravel.fastingapp.ui.insights.CoursesViewModel
import widgets.DashboardWidgetEvent

// Kinds other than 26 and 28 of ReferenceCallbackAdapter (moved whole from it): their screens and view models are out of
// the build; they move back into ReferenceCallbackAdapter when those come in.
abstract class ReferenceCallbackAdapterPending(
    val kind: Int,
    receiver: Any?
) : FunctionReference(1, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0), (Any?) -> Any? {

    /**
     * These helpers run inside the super-constructor call, before the instance exists, so they are
     * static and take kind as a parameter. FunctionReference uses the owner, name and signature
     * they return in equals, hashCode and toString.
     */
    companion object {
        @JvmStatic
        private fun ownerOf(kind: Int): Class<*> = when (kind) {
            29 -> CoursesViewModel::class.java
            28 -> InsightsFragment::class.java
            27 -> HydrationHistoryFragment::class.java
            26 -> HydrationDailyHistoryFragment::class.java
            25 -> HydrationViewModel::class.java
            24 -> FastingPlansViewModel::class.java
            23 -> FastingHistoryFragment::class.java
            22 -> FastingEditingViewModel::class.java
            21 -> BodyStatusViewModel::class.java
            20 -> PolicyConsentEnabler::class.java
            19, 18 -> DataSyncFeature::class.java
            17 -> DashboardFragment::class.java
            16 -> SubscriptionBottomSheetDialogViewModel::class.java
            15 -> ReadLessonViewModel::class.java
            14 -> CourseNpsBottomSheetViewModel::class.java
            13 -> CoursesListViewModel::class.java
            12 -> CoursePageViewModel::class.java
            11 -> ContactUsViewModel::class.java
            10 -> ProductBundlingWfViewModel::class.java
            9 -> RemoteFlagSource::class.java
            8 -> ErrorReporter::class.java
            7, 6 -> b0.z1_2::class.java
            5, 4, 3 -> ra.f_2::class.java
            2 -> SuspendCreator::class.java
            1 -> s0.m_2::class.java
            else -> m0.b2_2::class.java
        }

        @JvmStatic
        private fun nameOf(kind: Int): String = when (kind) {
            28 -> "onShowAllClicked"
            26, 27 -> "onItemClick"
            23 -> "onItemClicked"
            20 -> "enablePolicyConsent"
            19 -> "clearLocalData"
            18 -> "generate"
            10, 11, 12, 13, 14, 15, 16, 17, 21, 22, 24, 25, 29 -> "handleEvent"
            9 -> "getRawJson"
            8 -> "invoke"
            6, 7 -> "scrollBy"
            3 -> "removeEvent"
            4 -> "removeIdentify"
            5 -> "removeInterceptedIdentify"
            2 -> "create"
            1 -> "onPull"
            else -> "process"
        }

        @JvmStatic
        private fun signatureOf(kind: Int): String = when (kind) {
            28 -> "onShowAllClicked(Ltech/torravel/fastingapp/domain/model/insights/InsightItem;)V"
            27 -> "onItemClick(Ltech/torravel/fitapps_hydration/domain/model/History;)V"
            26 -> "onItemClick(Ltech/torravel/fitapps_hydration/domain/model/HistoryForDate;)V"
            23 -> "onItemClicked(Ltech/jalmelio/fitapps_fasting_core/domain/model/Fasting;)V"
            20 -> "enablePolicyConsent(Z)V"
            19 -> "clearLocalData(Ljava/lang/String;)V"
            18 -> "generate(Ljava/lang/String;)V"
            17 -> "handleEvent(Ltech/torravel/fitapps_arch/mvi/MviEvent;)V"
            10, 11, 12, 13, 14, 15, 16, 21, 22, 24, 25, 29 -> "handleEvent(Ltech/torravel/fitapps_arch/mvi/Event;)V"
            9 -> "getRawJson(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
            8 -> "invoke(Ljava/lang/Throwable;)V"
            6, 7 -> "scrollBy(F)F"
            3 -> "removeEvent(J)V"
            4 -> "removeIdentify(J)V"
            5 -> "removeInterceptedIdentify(J)V"
            2 -> "create(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
            1 -> "onPull\$material_release(F)F"
            else -> "process-ZmokQxo(Landroid/view/KeyEvent;)Z"
        }
    }

    /**
     * Kind 29, and every kind without its own branch, ends in the final else, which needs a
     * CoursesViewModel receiver and a CoursesEvent argument.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val keyEvent = (p1 as w1.b_2).a
            val input = receiver as m0.b2_2
            var command: r2.a_2? = null
            // Only a key-down whose unicodeChar is not a control character can become a text
            // command. Other events go on to the key-command lookup below.
            if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                val combiner = input.i
                val unicodeChar = keyEvent.unicodeChar
                var codePoint: Int?
                if ((KeyCharacterMap.COMBINING_ACCENT and unicodeChar) != 0) {
                    // dead key: keep the accent and combine it with the next key
                    combiner.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                    codePoint = null
                } else {
                    // A pending accent from an earlier dead key is cleared whatever key follows.
                    // If getDeadChar finds no combined character, it returns 0 and the plain
                    // character is typed alone.
                    val accent = combiner.a
                    if (accent != null) {
                        combiner.a = null
                        val combined = KeyCharacterMap.getDeadChar(accent, unicodeChar)
                        codePoint = if (combined != 0) combined else unicodeChar
                    } else {
                        codePoint = unicodeChar
                    }
                }
                // A dead key leaves codePoint null, so it makes no command and the press falls
                // through to the key-command lookup.
                if (codePoint != null) {
                    command = r2.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                }
            }
            val selectionState = input.f
            val editable = input.d
            var handled = false
            // A text command is applied only when editable. On a field that is not editable, the
            // command is dropped and the press reports unhandled, without trying the lookup.
            if (command != null) {
                if (editable) {
                    input.a(listOf(command))
                    selectionState.a = null
                    handled = true
                }
            } else if (vg.b_2.v(androidx.compose.ui.input.key.a_2.b(keyEvent), 2)) {
                val keyCommand = input.j.a(keyEvent)
                // Commands that edit text are skipped when the field is not editable. Commands
                // whose editsText is false still run.
                if (keyCommand != null && (!keyCommand.editsText || editable)) {
                    val consumed = Ref.BooleanRef()
                    // consumed starts true and the applied command may clear it. handled takes its
                    // final value, so a command can run and still report the key unhandled.
                    consumed.element = true
                    val applyCommand = f.c_2(keyCommand, input, consumed, 14)
                    val layoutResult = input.a.d()
                    val offsetMapping = input.g
                    val value = input.c
                    val selection: o0.g_2 = o0.t0_2(value, offsetMapping, layoutResult, selectionState)
                    applyCommand.invoke(selection)
                    // An update goes out through input.k only when the command left either
                    // compared part of its working selection different from the current value. A
                    // command that changed nothing therefore sends no update.
                    if (!l2.i0_2.a(selection.f, value.b) || selection.g != value.a) {
                        input.k.invoke(r2.z_2.a(value, selection.g, selection.f, 4))
                    }
                    input.h?.f = true
                    handled = consumed.element
                }
            }
            handled
        }
        // Kinds 1, 6 and 7 all route through dispatchDelta, which splits them by kind again.
        1 -> dispatchDelta((p1 as Number).toFloat())
        2 -> {
            // never returns normally
            d4.g_2.D(receiver)
            throw NullPointerException()
        }
        3, 4, 5 -> {
            // The id may arrive as any Number and is converted with toLong. removeById then
            // chooses the name that goes with kind 3, 4 or 5.
            removeById((p1 as Number).toLong())
            Unit
        }
        6, 7 -> dispatchDelta((p1 as Number).toFloat())
        8 -> {
            (receiver as ErrorReporter).report(p1 as Throwable)
            Unit
        }
        9 -> {
            @Suppress("UNCHECKED_CAST")
            val continuation = p1 as Continuation<Any?>
            // startCoroutineUninterceptedOrReturn returns either getRawJson's result or the
            // COROUTINE_SUSPENDED marker. invoke passes that back, so the caller suspends and is
            // later resumed through continuation.
            val source = receiver as RemoteFlagSource
            // runs the suspend call on the caller's continuation
            (source::getRawJson).startCoroutineUninterceptedOrReturn(continuation)
        }
        10 -> {
            (receiver as ProductBundlingWfViewModel).handleEvent(p1 as ProductBundlingEvent)
            Unit
        }
        11 -> {
            (receiver as ContactUsViewModel).handleEvent(p1 as ContactUsEvent)
            Unit
        }
        12 -> {
            (receiver as CoursePageViewModel).handleEvent(p1 as CoursePageEvent)
            Unit
        }
        13 -> {
            (receiver as CoursesListViewModel).handleEvent(p1 as CoursesListEvent)
            Unit
        }
        14 -> {
            (receiver as CourseNpsBottomSheetViewModel).handleEvent(p1 as CourseNpsEvent)
            Unit
        }
        15 -> {
            (receiver as ReadLessonViewModel).handleEvent(p1 as ReadLessonEvent)
            Unit
        }
        16 -> {
            (receiver as SubscriptionBottomSheetDialogViewModel).handleEvent(p1 as SubscriptionEvent)
            Unit
        }
        17 -> {
            // The event's runtime type picks one of the fragment's five view models. Any other
            // UiEvent is dropped without error, because the when has no else.
            val event = p1 as UiEvent
            val fragment = receiver as DashboardFragment
            when (event) {
                is DashboardWidgetEvent -> fragment.dashboardWidgetViewModel.handleEvent(event)
                is FastingCardEvent -> fragment.fastingCardViewModel.handleEvent(event)
                is HydrationCardEvent -> fragment.hydrationCardViewModel.handleEvent(event)
                is MealTrackerEvent -> fragment.mealTrackerViewModel.handleEvent(event)
                is MyFastingPlanEvent -> fragment.myFastingPlanViewModel.handleEvent(event)
            }
            Unit
        }
        18, 19 -> {
            // Kinds 18 and 19 share this path, and dispatchDataType decides by kind whether to
            // generate or to clear.
            dispatchDataType(p1 as String)
            Unit
        }
        20 -> {
            val enabled = p1 as Boolean
            val enabler = receiver as PolicyConsentEnabler
            tm.a_2.f0(EnablePolicyConsentAction(enabler, enabled, null))
            Unit
        }
        21 -> {
            (receiver as BodyStatusViewModel).handleEvent(p1 as BodyStatusEvent)
            Unit
        }
        22 -> {
            (receiver as FastingEditingViewModel).handleEvent(p1 as FastingEditingEvent)
            Unit
        }
        23 -> {
            val fasting = p1 as Fasting
            val fragment = receiver as FastingHistoryFragment
            val fastingId = fasting.id
            // A fasting with a null id leads to no analytics event and no navigation.
            if (fastingId != null) {
                fragment.analyticsTracker.trackEvent("fasting_history__edit__click")
                val navController = ok.q_2.x0(fragment)
                uc.w_2.J0(navController, R.id.action_fasting_history_to_edit_fasting,
                        n40.b_2.C(fastingId, false), 12)
            }
            Unit
        }
        24 -> {
            (receiver as FastingPlansViewModel).handleEvent(p1 as FastingPlansEvent)
            Unit
        }
        25 -> {
            (receiver as HydrationViewModel).handleEvent(p1 as HydrationEvent)
            Unit
        }
        27 -> {
            val history = p1 as History
            val fragment = receiver as HydrationHistoryFragment
            fragment.analyticsTracker.trackEvent("hydration_history__day__click")
            val navController = ok.q_2.x0(fragment)
            // The day's date is passed under the key arg_block, which the destination must read.
            val pairs = arrayOf(Pair("arg_block", history.date))
            uc.w_2.J0(navController, R.id.action_hydration_history_to_hydration_daily_history,
                    androidx.core.os.bundleOf(*pairs), 12)
            Unit
        }
        28 -> {
            val item = p1 as InsightItem
            val fragment = receiver as InsightsFragment
            val bundle = vg.b_2.q(item.categoryId, item.title)
            uc.w_2.J0(ok.q_2.x0(fragment), R.id.action_insights_to_category, bundle, 12)
            Unit
        }
        else -> {
            (receiver as CoursesViewModel).handleEvent(p1 as CoursesEvent)
            Unit
        }
    }

    /**
     * Kind 1 adds the delta to the receiver's stored distance and returns how much of it was
     * taken. Kind 6 and every other kind hand the delta to the receiver's a and return its result.
     */
    fun dispatchDelta(delta: Float): Float = when (kind) {
        1 -> {
            val state = receiver as s0.m_2
            var consumed = 0.0f
            // When state.c() is true, nothing is taken and 0 is returned.
            if (!state.c()) {
                val distance = state.f
                // The distance never drops below zero, so consumed can be smaller in size than the
                // delta. For example, with a distance of 10 and a delta of -15, the new distance
                // is 0 and the method returns -10.
                val newDistance = (distance.g() + delta).coerceAtLeast(0.0f)
                consumed = newDistance - distance.g()
                distance.h(newDistance)
                val threshold = state.g
                val position: Float
                // Up to the threshold, the position equals state.a(). Beyond it, with o equal to
                // the absolute value of a over b minus 1, clamped to 0..2, the position is
                // threshold times (1 + o - o²/4). A ratio of 2 gives o = 1 and 1.75 times the
                // threshold, and the clamp caps the position at twice the threshold.
                if (state.a() <= threshold.g()) {
                    position = state.a()
                } else {
                    val overshoot = (Math.abs(state.a() / state.b()) - 1.0f).coerceIn(0.0f, 2.0f)
                    val adjusted = overshoot - Math.pow(overshoot.toDouble(), 2.0).toFloat() / 4
                    val extra = threshold.g() * adjusted
                    position = threshold.g() + extra
                }
                state.e.h(position)
            }
            consumed
        }
        6 -> (receiver as b0.z1_2).a(delta)
        else -> (receiver as b0.z1_2).a(delta)
    }

    /**
     * Each removal holds the receiver's monitor, so it cannot interleave with other code that
     * synchronizes on the same object. Kinds 3 and 4 differ only in the name passed with the id.
     */
    fun removeById(id: Long) {
        when (kind) {
            3 -> {
                val helper = receiver as ra.f_2
                synchronized(helper) {
                    helper.n("events", id)
                }
            }
            4 -> {
                val helper = receiver as ra.f_2
                synchronized(helper) {
                    helper.n("identifys", id)
                }
            }
            else -> {
                val helper = receiver as ra.f_2
                synchronized(helper) {
                    // Kind 5 removes nothing while helper.v is below 4. For example, with v at 3
                    // the call returns without touching anything.
                    if (helper.v >= 4) {
                        helper.n("identify_interceptor", id)
                    }
                }
            }
        }
    }

    /**
     * Kind 18 generates data, and every other kind, such as 19, clears it. The type must equal
     * fasting or hydration exactly; any other string, including one in a different case, does
     * nothing.
     */
    fun dispatchDataType(type: String) {
        when (kind) {
            18 -> {
                val feature = receiver as DataSyncFeature
                val isFasting = type == "fasting"
                val generator = feature.dataGenerator
                if (isFasting) {
                    generator.generateFasting()
                } else if (type == "hydration") {
                    generator.generateHydration()
                }
            }
            else -> {
                val feature = receiver as DataSyncFeature
                val isFasting = type == "fasting"
                val generator = feature.dataGenerator
                if (isFasting) {
                    generator.clearFasting()
                } else if (type == "hydration") {
                    generator.clearHydration()
                }
            }
        }
    }
}
