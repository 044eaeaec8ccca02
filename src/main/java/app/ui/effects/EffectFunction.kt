/*
 * Turns one-shot screen effects into Android actions: popping the back stack, navigating to graph
 * actions with argument bundles, toasts, dialogs, fragment results sent to the parent manager, and
 * system settings and view intents. On the hydration and meal screens it can also end a fast
 * through the bound service. Each EffectFunction is built with a variant and a receiver. invoke
 * casts the receiver to the screen or view model that variant serves and p1 to that screen's
 * effect type, then branches on the effect; p2 is never read. A variant paired with the wrong
 * receiver or effect type fails its cast with ClassCastException, and a variant with no branch
 * throws NoWhenBranchMatchedException.
 */
package app.ui.effects

import codec.BinaryCodec
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import app.dialog.EditMode
import extensions.showToast
import kotlin.coroutines.EmptyCoroutineContext
import androidx.lifecycle.flowWithLifecycle
import app.pedometer.util.currentDateTime
import app.fasting.ui2.SignalCollector
import tech.torravel.fastingapp.ui.main.MainViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.loading.MainLoadingPopupDelay
import app.onboarding.flow.FromLoading
import browser.openUrl
import app.webview.MoveBack
import app.webview.ReloadWebPage
import app.webview.ShowFileChooser
import app.webview.WebViewCommand
import tech.torravel.fastingapp.ui.contact_us.ContactUsFragment
import tech.torravel.fastingapp.ui.courses.list.CoursesListFragment
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.launch
import app.fasting.events2.EnqueuePopup
import app.fasting.events2.MoveToPrevScreenAction
import app.fasting.events2.ReactOnSavedHydrationLog
import app.fasting.events2.ShowHydrationDateTimeDialogue
import app.fasting.events2.ShowHydrationDescriptionDialogue
import app.fasting.events2.ShowPortionChooserDialogue
import app.fasting.events2.ShowStopFastingDialog
import app.hydration.ui.HydrationInfoDialogFragment
import app.hydration3.HydrationFragmentAction
import androidx.core.os.bundleOf
import extensions.showToast
import tech.torravel.fastingapp.ui.hydration.HydrationFragment
import android.app.Service
import java.lang.ref.Reference
import quasabex.stopFastingJob
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import tech.torravel.fastingapp.ui.journal.JournalFragment
import tech.torravel.fastingapp.ui.fasting.plans.FastingPlansFragment
import tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity

/**
 * Bound two-argument handler; [variant] selects which handler runs on [receiver]. The other
 * variants wait in EffectFunctionPending.kt until their screens are in the build (of variant 20, the
 * hydration screen, its close, saved, popup and dialog branches are here).
 */
class EffectFunction(val variant: Int, private val receiver: Any) : Function2<Any?, Any?, Any?> {

    /**
     * Returns true for variant 25 and Unit for every other variant. Variants 20, 25, 26, 27, 28
     * and 9 return inside their branch; the rest fall through to the shared return at the end.
     * Most branches drop effects they do not list through an empty else.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Dispatch uses only the variant number, and each number appears in exactly one branch, so
        // the order of the branches does not change which handler runs.
        when (variant) {
            // The contact-us screen (ContactUsViewModel's effects): back, the file chooser for the form's
            // attachments (any type, several at once) and reloading the page.
            4 -> {
                // The receiver is cast before the command is inspected, so a wrong receiver fails
                // even for commands this branch would ignore.
                val fragment = receiver as ContactUsFragment
                // Commands other than the three listed fall to the else branch and do nothing.
                when (p1 as WebViewCommand) {
                    is MoveBack -> NavHostFragment.findNavController(fragment).popBackStack()
                    is ShowFileChooser -> {
                        // GET_CONTENT asks the system for existing content to open, rather than
                        // for new content to be created.
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        intent.type = "*/*"
                        // The launcher is registered by the fragment, so the chosen items reach
                        // that launcher's result callback, not this handler.
                        fragment.filePickerLauncher.launch(intent)
                    }
                    is ReloadWebPage -> fragment.webViewController?.reload()
                    else -> Unit
                }
            }
            // The course page (CoursePageViewModel's effects): back, all courses, the welcome toast, and a lesson
            // opened in the reader with its course and module.
            5 -> {
                val effect = p1 as app.coursepage2.ScreenEvent
                val modal = receiver as tech.torravel.fastingapp.ui.courses.details.CoursePageFragment
                when (effect) {
                    // The singleton effects are matched by equality with their INSTANCE objects;
                    // the lesson effect carries data, so it is matched by type instead.
                    app.coursepage2.MoveToPrevScreen.INSTANCE -> NavHostFragment.findNavController(modal).popBackStack()
                    app.coursepage2.MoveToSeeAllScreen.INSTANCE -> {
                        // Opens the all-courses list with no arguments; variant 8's FinishCourse
                        // and variant 21 use the same action id.
                        NavHostFragment.findNavController(modal).navigate(R.id.action_insights_to_see_all_courses)
                    }
                    app.coursepage2.ShowWelcomeToast.INSTANCE -> app.core2.ToastUtils.showDefaultToast(
                        modal.requireContext(), R.string.course_welcome_message
                    )
                    is app.coursepage2.MoveToLessonScreen -> {
                        // Variant 8's OpenLesson uses the same helper, so both ways into the
                        // reader hand it the lesson, course id and module id in one bundle layout.
                        val args = app.common.SharedHelpers.lessonArgs(effect.lesson, effect.courseId, effect.moduleId)
                        // Null NavOptions leaves animations and pop behaviour to whatever the
                        // graph declares for this action.
                        NavHostFragment.findNavController(modal).navigate(
                            R.id.action_course_page_to_read_lesson,
                            args,
                            null
                        )
                    }
                    else -> {}
                }
            }
            // The all-courses list handles back, a course's page and the upcoming-course sheet.
            // Both course routes pass the course under arg_course.
            6 -> {
                val effect = p1 as app.course.intent.NavigationEvent
                val fragment = receiver as CoursesListFragment
                when (effect) {
                    app.course.intent.MoveBack.INSTANCE -> NavHostFragment.findNavController(fragment).popBackStack()
                    is app.course.intent.MoveToCourseScreen -> {
                        // The course travels in the bundle under arg_course, the same key variant
                        // 21 and the dashboard's MoveToCourse use for the course page.
                        val navController = NavHostFragment.findNavController(fragment)
                        navController.navigate(
                            R.id.action_courses_see_all_to_course_page,
                            androidx.core.os.bundleOf("arg_course" to effect.course),
                            null
                        )
                    }
                    is app.course.intent.ShowUpcomingCourseBottomSheet -> {
                        // Same action and key as variant 21's upcoming-course branch, so the sheet
                        // receives the same argument whichever list opened it.
                        val navController = NavHostFragment.findNavController(fragment)
                        val course = effect.course
                        navController.navigate(
                            R.id.action_to_course_subscription_dialog,
                            androidx.core.os.bundleOf("arg_course" to course),
                        )
                    }
                    else -> {}
                }
            }
            // The lesson reader (ReadLessonViewModel's effects): the next lesson in a new reader, the close-lesson
            // warning, a toast (with its format argument when there is one), finishing the course for all courses,
            // and close.
            8 -> {
                val effect = p1 as readlesson.ReadLessonEffect
                val modal = receiver as tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonFragment
                when (effect) {
                    is readlesson.ReadLessonEffect.OpenLesson -> {
                        val args = app.common.SharedHelpers.lessonArgs(effect.lesson, effect.courseId, effect.moduleId)
                        val navController = NavHostFragment.findNavController(modal)
                        // Navigates from the reader to a new reader, so the earlier lesson stays
                        // below it on the back stack unless the graph's action pops it.
                        navController.navigate(R.id.action_read_to_read, args)
                    }
                    // The warning gets result-style arguments for CLOSE_LESSON, built by the same
                    // helper the meal screen uses for its break-fasting confirmation.
                    readlesson.ReadLessonEffect.ShowCloseWarning -> NavHostFragment.findNavController(modal).navigate(
                        R.id.action_read_lesson_to_compose_warning,
                        app.fasting4.FastingHelpers.buildResultArgs(app.dialog.DialogArguments.CLOSE_LESSON)
                    )
                    is readlesson.ReadLessonEffect.ShowToast -> {
                        val context = modal.requireContext()
                        val formatArg = effect.moduleName
                        // Example: with moduleName null the resource text is shown as it is; with
                        // moduleName "Basics" that name fills the resource's format placeholder.
                        val message = if (formatArg == null) {
                            context.getString(effect.textResId)
                        } else {
                            context.getString(effect.textResId, formatArg)
                        }
                        // Shown with DEFAULT status, unlike the journal's error toasts, which pass
                        // ERROR.
                        app.core2.ToastUtils.showTypedToast(context, message, app.core2.ResultStatus.DEFAULT)
                    }
                    readlesson.ReadLessonEffect.FinishCourse -> {
                        // The pop comes first, so the all-courses action is resolved from the
                        // destination left on top rather than from the reader, and the finished
                        // reader does not stay below the list.
                        NavHostFragment.findNavController(modal).popBackStack()
                        val navController = NavHostFragment.findNavController(modal)
                        navController.navigate(R.id.action_insights_to_see_all_courses)
                    }
                    readlesson.ReadLessonEffect.Close -> NavHostFragment.findNavController(modal).popBackStack()
                    else -> {}
                }
            }
            // The insights tab's course list opens all courses, one course's page or the
            // upcoming-course sheet. The last two pass the course under arg_course, as variant 6
            // does.
            21 -> {
                val effect = p1 as app.courses.NavCommand
                val fragment = receiver as app.insights4.InsightsFragment
                when (effect) {
                    app.courses.MoveToAllCourses.INSTANCE -> {
                        // Opens all courses with no arguments, through the same action id as
                        // variants 5 and 8.
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_insights_to_see_all_courses)
                    }
                    is app.courses.MoveToCourseScreen -> {
                        val navController = NavHostFragment.findNavController(fragment)
                        navController.navigate(
                            R.id.action_insights_to_course_page,
                            androidx.core.os.bundleOf("arg_course" to effect.course),
                        )
                    }
                    is app.courses.ShowUpcomingCourseBottomSheet -> {
                        val navController = NavHostFragment.findNavController(fragment)
                        val course = effect.course
                        navController.navigate(
                            R.id.action_to_course_subscription_dialog,
                            androidx.core.os.bundleOf("arg_course" to course),
                        )
                    }
                    else -> {}
                }
            }
            25 -> {
                val error = p1 as Throwable
                val model = receiver as MainViewModel
                // The error is reported (the reminders-config tag it went with is not in the tree),
                // and MainActivity is signalled to leave the update to SyncRemindersConfigToRemoteWorker.
                BinaryCodec.report(error)
                // SignalCollector runs inside model.launch, so this handler returns without
                // waiting for the signal to be sent.
                model.launch { SignalCollector(model).run() }
                // This is the only branch that returns a Boolean; every other variant yields Unit.
                return true
            }
            // The loading screen: every listed effect first opens the main tabs with the loading
            // fragment's own arguments. The onboarding and link effects then start their target on
            // top.
            26 -> {
                val effect = p1 as loadingmodel.MainLoadingEffect
                val fragment = receiver as MainLoadingFragment
                // Started before the when, so it runs for every effect, including ones the when
                // ignores. The coroutine belongs to the fragment's lifecycleScope and ends with
                // that scope.
                fragment.lifecycleScope.launch { MainLoadingPopupDelay(fragment) }
                when (effect) {
                    is loadingmodel.OpenMain -> {
                        // The loading fragment's arguments are handed on unchanged, null included,
                        // to the bottom navigation.
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_loading_to_bottom_navigation, fragment.arguments, null)
                    }
                    is loadingmodel.OpenOnboarding -> {
                        // The main tabs are navigated to before the onboarding activity starts, so
                        // the activity left below onboarding already shows them.
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_loading_to_bottom_navigation, fragment.arguments, null)
                        val activity = fragment.requireActivity()
                        fragment.startActivity(
                            OnboardingActivity.generateIntent(activity, effect.data, FromLoading, null)
                        )
                    }
                    is loadingmodel.OpenLinkAfterLoading -> {
                        // Same navigation as the other two branches; then the link is opened from
                        // the fragment's context with openUrl.
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_loading_to_bottom_navigation, fragment.arguments, null)
                        val context = fragment.requireContext()
                        context.openUrl(effect.link)
                    }
                    else -> {}
                }
                return Unit
            }
            20 -> {
                val effect = p1 as app.fasting.events2.UiEvent
                val fragment = receiver as HydrationFragment
                // The hydration screen's effects whose classes are in the build; the fast's update waits with
                // variant 20 in EffectFunctionPending.
                when (effect) {
                    is MoveToPrevScreenAction -> NavHostFragment.findNavController(fragment).popBackStack()
                    is ReactOnSavedHydrationLog -> {
                        // Example: editMode true shows journal_changes_are_saved, and a new drink
                        // shows hydration_successful. The toast comes before both the fast update
                        // and the pop.
                        app.core2.ToastUtils.showDefaultToast(
                            fragment.requireContext(), if (effect.editMode) R.string.journal_changes_are_saved else R.string.hydration_successful
                        )
                        // A fast the user agreed to stop ends at the drink's time and the screen stays open: the
                        // running service saves the fast and reports it (ViewStateCollector kind 15 opens its
                        // completion). If the reference is null, or its referent is already gone, this is
                        // skipped silently. Outside a fast, the screen closes instead.
                        if (effect.needToStopFasting) {
                            val ref: Reference<*>? = fragment.serviceConnector.service
                            // If the reference holds something other than a QuasaBex, this
                            // cast throws ClassCastException.
                            val service = (if (ref != null) ref.get() as Service? else null) as QuasaBex?
                            if (service != null) {
                                val loggedAt = effect.stopFastingTime
                                // Launched in the service's own scope, so stopping the fast is not
                                // tied to the hydration fragment's lifecycle, and the handler
                                // returns before the stop finishes.
                                service.scope.launch { service.stopFastingJob(loggedAt) }
                            }
                        } else {
                            NavHostFragment.findNavController(fragment).popBackStack()
                        }
                    }
                    // The rate-us popup joins the popup queue.
                    is EnqueuePopup -> fragment.popupManager.dispatchStrategy(effect.popupStrategy.withFallback(fragment.popupStrategyComponentsProvider))
                    // A drink that breaks the running fast: yes stops the fast, no keeps it; either saves the drink.
                    is ShowStopFastingDialog -> hydrationdialogs.HydrationOptionsDialog().apply {
                        // The two callbacks are the same action class on the same fragment, told
                        // apart only by the kind number: 1 for the positive button and 2 for the
                        // negative.
                        onPositive = HydrationFragmentAction(fragment, 1)
                        onNegative = HydrationFragmentAction(fragment, 2)
                    }.show(fragment.childFragmentManager, null)
                    // The dialogs' arguments as FastingScreenFactories (out of the build) builds them.
                    is ShowHydrationDescriptionDialogue -> HydrationInfoDialogFragment().apply {
                        // Both strings are resolved from the fragment's resources when the effect
                        // arrives, so the dialog receives finished text rather than resource ids.
                        arguments = bundleOf("arg_title" to fragment.getString(R.string.hydration_info_title), "arg_description" to fragment.getString(R.string.hydration_info_description))
                    }.show(fragment.childFragmentManager, null)
                    // The picked amount comes back under key_picker_hydration (HydrationFragmentListener).
                    is ShowPortionChooserDialogue -> hydration.HydrationPickerDialog().apply {
                        // The recommended value is fixed at 0f. The picker is shown on the parent
                        // manager, unlike the two dialogs above, which use the child manager, so
                        // its result lands on the manager that holds the hydration fragment.
                        arguments = bundleOf("arg_units" to effect.units, "arg_from_screen" to effect.fromScreen, "arg_current_value" to effect.currentValue, "arg_recommend_value" to 0f)
                    }.show(fragment.parentFragmentManager, null)
                    // The time row: the picked time comes back under key_picker_date (HydrationFragmentListener 1);
                    // a time in the future is turned down with an error toast (ReducerLambda 22's rule; that file
                    // is out of the build).
                    is ShowHydrationDateTimeDialogue -> app.dialog.FastingTimePickerDialog.newInstance(
                        effect.dateTime, EditMode.CREATE, null, fragment.getString(R.string.fasting_set_time), true
                    ).apply {
                        // Returning false refuses the pick and returning true accepts it. Example:
                        // at 12:00, picking 12:05 shows the toast and is refused, while 12:00
                        // itself is not after now and is accepted.
                        validator = { time ->
                            if (time.isAfter(currentDateTime())) {
                                fragment.requireContext().showToast(R.string.toast_fast_start_time_invalid)
                                false
                            } else true
                        }
                    }.show(fragment.parentFragmentManager, null)
                    else -> {}
                }
                return Unit
            }
            // The dashboard's tab actions. Moves to other bottom tabs are sent up as fragment
            // results on the parent manager, under key_journal_click, key_statistic_click,
            // key_insights_click or key_meal_plan_click, for a listener there to act on. The other
            // actions navigate from the dashboard or start system screens.
            10 -> {
                val effect = p1 as app.dashboard2.TabAction
                val dashboard = receiver as app.dashboard.DashboardFragment
                when (effect) {
                    is app.dashboard2.MoveToJournal -> {
                        val bundle = androidx.core.os.bundleOf()
                        // The journal move carries no data; the result key alone tells the
                        // listener what to do.
                        dashboard.parentFragmentManager.setFragmentResult("key_journal_click", bundle)
                    }
                    is app.dashboard2.MoveToStatistics -> {
                        // needToOpenSteps travels under key_steps_in_statistics; variant 13 sends
                        // the same key with true fixed.
                        val bundle = androidx.core.os.bundleOf("key_steps_in_statistics" to effect.needToOpenSteps)
                        dashboard.parentFragmentManager.setFragmentResult("key_statistic_click", bundle)
                    }
                    is app.dashboard2.MoveToProfile -> {
                        NavHostFragment.findNavController(dashboard).navigate(R.id.action_to_profile)
                    }
                    is app.dashboard2.MoveToHydration -> {
                        val navController = NavHostFragment.findNavController(dashboard)
                        // Passes arg_try_open_rate_us true. ShowHydrationPopup below opens the
                        // same action with no arguments, so only this route sets the flag.
                        navController.navigate(
                            R.id.action_dashboard_to_hydration,
                            androidx.core.os.bundleOf("arg_try_open_rate_us" to true),
                        )
                    }
                    is app.dashboard2.MoveToApplicationSettings -> {
                        // A dashboard that is not attached to a context gets null here, and the
                        // effect is dropped.
                        val context = dashboard.context
                        if (context != null) {
                            // The package URI is built from the app's own package name, which
                            // points the system details screen at this app.
                            context.startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
                        }
                    }
                    is app.dashboard2.OpenWeightInDialog -> {
                        val units = effect.units
                        val bundle = app.shared.AppUtils.createUserFieldArgs(app.fasting.model.ProfileField.WEIGHT, units, effect.currentWeight)
                        // A weight edit goes to the compose field picker, with the profile field,
                        // the units and the current weight in one bundle.
                        NavHostFragment.findNavController(dashboard).navigate(R.id.action_dashboard_to_user_field_picker_compose, bundle)
                    }
                    is app.dashboard2.ShowHydrationPopup -> {
                        NavHostFragment.findNavController(dashboard).navigate(R.id.action_dashboard_to_hydration)
                    }
                    is app.dashboard2.OpenInsightsTab -> {
                        val bundle = androidx.core.os.bundleOf()
                        dashboard.parentFragmentManager.setFragmentResult("key_insights_click", bundle)
                    }
                    is app.dashboard2.OpenStoryScreen -> {
                        // Opened from the dashboard with MY_INSIGHTS and 0 in the fourth place;
                        // variant 22 passes streak + 1 in that same place when it moves to the
                        // next story.
                        val bundle = app.shared.AppUtils.createStoryArgs(
                            effect.story,
                            effect.storiesList,
                            app.insights.InsightsTab.MY_INSIGHTS,
                            0,
                            0,
                        )
                        NavHostFragment.findNavController(dashboard).navigate(R.id.action_dashboard_to_read_mode, bundle)
                    }
                    is app.dashboard2.MoveToAddMeal -> {
                        NavHostFragment.findNavController(dashboard).navigate(R.id.action_dashboard_to_meal)
                    }
                    is app.dashboard2.OpenLibraryScreen -> {
                        NavHostFragment.findNavController(dashboard).navigate(R.id.action_to_web_library_popup)
                    }
                    is app.dashboard2.MoveToAppRemindersSettings -> {
                        val context = dashboard.context
                        if (context != null) {
                            // The notification settings screen takes the package through
                            // EXTRA_APP_PACKAGE rather than a URI. As above, a null context drops
                            // the effect.
                            context.startActivity(Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.packageName))
                        }
                    }
                    is app.dashboard2.EnqueuePopup -> dashboard.showPopup(effect.popupStrategy)
                    is app.dashboard2.OpenContactUs -> {
                        NavHostFragment.findNavController(dashboard).navigate(R.id.action_dashboard_to_contact_us)
                    }
                    // The loaded product tour goes to the tour's view model, whose overlay the main tabs draw.
                    is app.dashboard2.SetupProductTour -> dashboard.getTutorialViewModel().sendEvent(app.overlay.OnNewTutorialController(effect.controller))
                    is app.dashboard2.MoveToProductBundlingWf -> {
                        NavHostFragment.findNavController(dashboard).navigate(R.id.action_dashboard_to_product_bundling_wf)
                    }
                    is app.dashboard2.OpenStoryScreenById -> {
                        val navController = NavHostFragment.findNavController(dashboard)
                        val storyId = effect.storyId
                        // Only the story id and IN_APP_COACH are passed here, with no story list,
                        // unlike OpenStoryScreen.
                        val openFrom = app.insights.InsightsTab.IN_APP_COACH
                        navController.navigate(
                            R.id.action_dashboard_to_read_mode,
                            androidx.core.os.bundleOf("arg_story_id" to storyId, "arg_open_from" to openFrom),
                        )
                    }
                    is app.dashboard2.MoveToMealPlan -> {
                        // isForceOpenRecipes goes up with the meal-plan tab result under
                        // arg_force_open_recipes.
                        val bundle = androidx.core.os.bundleOf("arg_force_open_recipes" to effect.isForceOpenRecipes)
                        dashboard.parentFragmentManager.setFragmentResult("key_meal_plan_click", bundle)
                    }
                    is app.dashboard2.MoveToCourse -> {
                        val course = effect.course
                        val navController = NavHostFragment.findNavController(dashboard)
                        // Reuses the insights tab's course-page action and the arg_course key,
                        // here from the dashboard.
                        navController.navigate(
                            R.id.action_insights_to_course_page,
                            androidx.core.os.bundleOf("arg_course" to course),
                        )
                    }
                    else -> {}
                }
            }
            // Fasting service commands on the dashboard: a saved fast opens its completion screen,
            // and a bound service starts collecting the service view model's state.
            11 -> {
                val effect = p1 as app.fasting.ServiceCommand
                val dashboard = receiver as app.dashboard.DashboardFragment
                when (effect) {
                    is app.fasting.HandleFastingSaved -> {
                        val savedFastingId = effect.savedFastingId
                        val bundle = androidx.core.os.bundleOf("arg_fasting_id" to savedFastingId)
                        // On enter the new screen slides in from the right and the dashboard
                        // slides out to the left; going back reverses both with the pop
                        // animations.
                        val builder = androidx.navigation.NavOptions.Builder()
                        builder.setEnterAnim(R.anim.slide_in_right)
                        builder.setExitAnim(R.anim.slide_out_left)
                        builder.setPopEnterAnim(R.anim.slide_in_left)
                        builder.setPopExitAnim(R.anim.slide_out_right)
                        val navOptions = builder.build()
                        // The completion screen gets the saved fasting's id under arg_fasting_id.
                        NavHostFragment.findNavController(dashboard).navigate(
                            R.id.fasting_complete, bundle, navOptions
                        )
                    }
                    is app.fasting.HandleServiceBound -> {
                        // Each HandleServiceBound starts one more collector. flowWithLifecycle
                        // collects only while the view is at least STARTED and restarts when it
                        // returns there. The job lives in the view lifecycle's scope, so it is
                        // cancelled when the view is destroyed.
                        val state = dashboard.getQuasaBexViewModel().state
                        // EmptyCoroutineContext adds nothing to the scope's own context.
                        val context = EmptyCoroutineContext
                        val minState = Lifecycle.State.STARTED
                        val owner = dashboard.viewLifecycleOwner
                        val flow = state.flowWithLifecycle(owner.lifecycle, minState)
                        owner.lifecycleScope.launch(context) { app.dashboard.ShareableFlowCollector(flow, false, dashboard).collect(this) }
                    }
                    else -> {}
                }
            }
            12 -> {
                val effect = p1 as app.fasting.mvi.FastingAction
                val dashboard = receiver as app.dashboard.DashboardFragment
                when (effect) {
                    is app.fasting.mvi.MoveToBodyStatus -> {
                        val bodyStatus = effect.bodyStatus
                        // The insight trigger is sent on every body-status open, before the
                        // navigation.
                        dashboard.insightTriggerViewModelDelegate.value.sendTrigger("first_body_status_check")
                        val navController = NavHostFragment.findNavController(dashboard)
                        navController.navigate(
                            R.id.action_fasting_to_body_status_a,
                            androidx.core.os.bundleOf("arg_body_status" to bodyStatus),
                        )
                    }
                    is app.fasting.mvi.OpenFeature -> if (effect.feature == app.analytics5.AnalyticsEvent2.START_FASTING) {
                        dashboard.insightTriggerViewModelDelegate.value.sendTrigger("first_fasting_start")
                        val viewModel = dashboard.getQuasaBexViewModel()
                        viewModel.sendEvent(app.fasting.OnFastingStartCalled.INSTANCE)
                        val context = dashboard.requireContext()
                        app.core2.ToastUtils.showDefaultToast(context, R.string.toast_fast_started)
                        // A newly started fast opens the start-time picker in CREATE mode at
                        // currentDateTime(). Editing passes the existing start time in UPDATE mode instead.
                        dashboard.showStartTimePicker(currentDateTime(), EditMode.CREATE)
                    }
                    is app.fasting.mvi.StopFasting -> dashboard.showFastingCompletion(effect.needToShowWarningDialogue)
                    is app.fasting.mvi.ShowStartFastingTimeDialogue -> {
                        dashboard.showStartTimePicker(effect.startFastingTime, EditMode.UPDATE)
                    }
                    is app.fasting.mvi.ShowEatingWindowDialogue -> {
                        val windowStart = effect.eatingStartTime
                        val navController = NavHostFragment.findNavController(dashboard)
                        navController.navigate(
                            R.id.action_fasting_to_eating_window,
                            app.common.SharedHelpers.eatingWindowArgs(windowStart, effect.eatingEndTime, "eating_window__screen__load"),
                        )
                    }
                    else -> {}
                }
            }
            13 -> {
                val effect = p1 as app.dashboard2.ScreenAction
                val dashboard = receiver as app.dashboard.DashboardFragment
                when (effect) {
                    app.dashboard2.OpenStatisticsTab.INSTANCE -> {
                        // Always asks the statistics tab to open steps, through the same key as
                        // the tab action's MoveToStatistics.
                        val bundle = androidx.core.os.bundleOf("key_steps_in_statistics" to true)
                        dashboard.parentFragmentManager.setFragmentResult("key_statistic_click", bundle)
                    }
                    app.dashboard2.StartStepsService.INSTANCE -> dashboard.checkPermissions(false)
                    else -> {}
                }
            }
            14 -> {
                val effect = p1 as app.dashboard2.DialogEvent
                val dashboard = receiver as app.dashboard.DashboardFragment
                when (effect) {
                    app.dashboard2.MoveToAddMeal2.INSTANCE -> {
                        NavHostFragment.findNavController(dashboard).navigate(R.id.action_dashboard_to_meal)
                    }
                    // Matched by equality with the lowercase instance object. This event only
                    // shows a toast and does not navigate.
                    app.dashboard2.ShowWarningDialog.instance -> {
                        val context = dashboard.requireContext()
                        app.core2.ToastUtils.showDefaultToast(context, R.string.dashboard_meal_exceeded_daily_calorie)
                    }
                    else -> {}
                }
            }
            15 -> {
                val effect = p1 as app.dashboard2.MyFastingPlanEvent
                val dashboard = receiver as app.dashboard.DashboardFragment
                // Only MoveToMyFastingPlan acts; any other event of this type is ignored.
                if (effect is app.dashboard2.MoveToMyFastingPlan) {
                    NavHostFragment.findNavController(dashboard).navigate(R.id.action_dashboard_to_fasting_protocol)
                }
            }
            16 -> {
                val effect = p1 as app.overlay.BaseItem
                val dashboard = receiver as app.dashboard.DashboardFragment
                // A tooltip scroll from the overlay is handed back to the dashboard's own view
                // model as OnScrollToTooltip; any other overlay item is ignored.
                if (effect is app.overlay.ScrollToTooltip) {
                    val viewModel = dashboard.getDashboardViewModel()
                    val event = app.dashboard2.OnScrollToTooltip(effect.tooltip)
                    viewModel.sendEvent(event)
                }
            }
            // The journal calendar opens the profile or a hydration, fasting or meal entry, and
            // shows error or deletion toasts.
            23 -> {
                val effect = p1 as app.fasting.events.CalendarEffect
                val fragment = receiver as JournalFragment
                when (effect) {
                    is app.fasting.events.MoveToProfileScreen -> {
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_to_profile)
                    }
                    is app.fasting.events.MoveToHydrationScreen -> {
                        val entry = effect.hydrationInfo
                        // The hydration screen receives the journal entry and R.id.journal in its
                        // arguments.
                        NavHostFragment.findNavController(fragment).navigate(
                            R.id.action_to_hydration,
                            app.hydration3.HydrationArguments.`createArguments$default`(
                                app.hydration3.HydrationArguments(),
                                entry,
                                R.id.journal,
                                null,
                                4
                            ),
                        )
                    }
                    is app.fasting.events.MoveToEditFastingScreen -> {
                        val fasting = effect.fasting
                        val navController = NavHostFragment.findNavController(fragment)
                        val fastingId = fasting.id
                        navController.navigate(
                            R.id.action_to_edit_fasting,
                            app.fasting4.FastingHelpers.buildFastingArgs(fastingId ?: "", true),
                        )
                    }
                    is app.fasting.events.MoveToMealScreen -> {
                        val mealInfo = effect.mealInfo
                        val navController = NavHostFragment.findNavController(fragment)
                        navController.navigate(
                            R.id.action_to_meal,
                            androidx.core.os.bundleOf("arg_meal_info" to mealInfo),
                        )
                    }
                    is app.fasting.events.ShowNoConnectionErrorMessage, is app.fasting.events.ShowServerErrorMessage -> {
                        // Both error effects share this branch. Example:
                        // ShowNoConnectionErrorMessage shows no_internet_error and
                        // ShowServerErrorMessage shows server_error, both with ERROR status.
                        val messageRes = if (effect is app.fasting.events.ShowNoConnectionErrorMessage) {
                            R.string.no_internet_error
                        } else {
                            R.string.server_error
                        }
                        app.core2.ToastUtils.showToast(fragment.requireContext(), messageRes, app.core2.ResultStatus.ERROR)
                    }
                    is app.fasting.events.ShowJournalCardDeletedMessage -> {
                        app.core2.ToastUtils.showDefaultToast(fragment.requireContext(), R.string.journal_card_deleted)
                    }
                    else -> {}
                }
            }
            28 -> {
                val effect = p1 as app.ui.events.BaseEvent
                val fragment = receiver as tech.torravel.fastingapp.ui.meal.MealFragment
                // The meal screen's effects: close, the error toast, the time picker, the fasting-break warnings and
                // the saved meal.
                when (effect) {
                    is app.ui.events.MoveToPrevScreen -> NavHostFragment.findNavController(fragment).popBackStack()
                    is app.ui.events.ShowErrorToast -> fragment.requireContext().showToast(effect.errorMessageId)
                    // The picked time comes back under key_picker_date (MealFragment's listener).
                    is app.ui.events.ShowDateTimeDialogue -> tech.torravel.fastingapp.ui.meal.FuelTimePickerDialog.newInstance(effect.dateTime).show(fragment.parentFragmentManager, null)
                    is app.ui.events.ShowWarningDialogue -> {
                        val warningType = effect.warningType
                        val confirmation = app.dialog.DialogArguments.MEAL_BREAK_FASTING_CONFIRMATION
                        // Only MEAL_BREAK_FASTING_CONFIRMATION goes to the small warning with
                        // result arguments. Every other warning type opens the big warning, which
                        // is always built with MEAL_BREAK_FASTING_WARNING rather than the effect's
                        // own type.
                        if (warningType == confirmation) {
                            val navController = NavHostFragment.findNavController(fragment)
                            navController.navigate(
                                R.id.action_meal_to_compose_warning,
                                app.fasting4.FastingHelpers.buildResultArgs(confirmation),
                            )
                        } else {
                            val navController = NavHostFragment.findNavController(fragment)
                            navController.navigate(
                                R.id.action_meal_to_compose_big_warning,
                                app.fasting4.FastingHelpers.buildTypeArgs(app.dialog.DialogArguments.MEAL_BREAK_FASTING_WARNING),
                            )
                        }
                    }
                    is app.ui.events.ShowSavedDialogue -> {
                        // Edits always get the "changes saved" text. A new entry gets the meal
                        // text only for the meal type MEAL, and every other meal type falls through to
                        // the snack text.
                        val messageRes = if (effect.editMode) {
                            R.string.journal_changes_are_saved
                        } else if (effect.mealAnswer == app.ui.events.FoodCategory.MEAL) {
                            R.string.meal_added_successfully
                        } else {
                            R.string.snack_added_successfully
                        }
                        val context = fragment.requireContext()
                        app.core2.ToastUtils.showDefaultToast(context, messageRes)
                        // This branch repeats the hydration pattern. A meal the user let end the running
                        // fast ends it at the meal's time and the screen stays open (the bound service saves
                        // the fast and reports it: ViewStateCollector kind 22 opens its completion).
                        // Otherwise the screen closes. A cleared or unbound service reference
                        // skips the update.
                        if (effect.breakFastingApproved) {
                            val ref: Reference<*>? = fragment.serviceConnector.service
                            val service = (if (ref != null) ref.get() as Service? else null) as QuasaBex?
                            if (service != null) {
                                val mealTime = effect.localDateTime
                                // As in the hydration branch, the stop runs in the service's scope
                                // rather than the fragment's, and the handler does not wait for
                                // it.
                                service.scope.launch { service.stopFastingJob(mealTime) }
                            }
                        } else {
                            // Closing happens only when no fast is being ended; the toast above
                            // has already been shown in both cases.
                            NavHostFragment.findNavController(fragment).popBackStack()
                        }
                    }
                    else -> {}
                }
                return Unit
            }
            // The upcoming-course sheet: apply sends the sheet's whole argument bundle back under
            // key_course_applied_click, then the sheet is dismissed.
            9 -> {
                val effect = p1 as coursesubscription.SubscriptionEffect
                val dialog = receiver as tech.torravel.fastingapp.ui.courses.subscription.SubscriptionBottomSheetDialog
                if (effect is coursesubscription.SubscriptionEffect.OpenApply) {
                    // requireArguments throws IllegalStateException if the sheet was shown without
                    // arguments.
                    val bundle = dialog.requireArguments()
                    dialog.parentFragmentManager.setFragmentResult("key_course_applied_click", bundle)
                    val context = dialog.context
                    // context is null once the sheet is detached; the result has still been sent,
                    // but no toast shows.
                    if (context != null) {
                        app.core2.ToastUtils.showDefaultToast(context, R.string.course_subscription_will_be_notified)
                    }
                }
                // Runs for every effect, not only OpenApply.
                dialog.dismiss()
                return Unit
            }
            // The insights read mode (InsightsReadModeViewModel's effects): close, or the next story of the list it was
            // opened with.
            22 -> {
                val effect = p1 as app.insights.readmode.StoryAction
                val fragment = receiver as tech.torravel.fastingapp.ui.insights.read_mode.InsightsReadModeFragment
                when (effect) {
                    // CloseScreen is matched by equality with its object and leaves the reader by
                    // popping.
                    readmodecontract.CloseScreen -> NavHostFragment.findNavController(fragment).popBackStack()
                    is app.insights.readmode.OpenNextStory -> {
                        val blockId = effect.storyId
                        val openFrom = effect.openFrom
                        val arguments = fragment.requireArguments()
                        // From API 33 the typed getSerializable is used; older systems offer only
                        // the untyped one.
                        val serializable: java.io.Serializable? = if (android.os.Build.VERSION.SDK_INT >= 33) {
                            arguments.getSerializable("arg_blocks", java.io.Serializable::class.java)
                        } else {
                            arguments.getSerializable("arg_blocks")
                        }
                        // A missing arg_blocks throws NullPointerException instead of closing the
                        // screen.
                        if (serializable == null) {
                            throw NullPointerException(Any::class.java.name + " is null")
                        }
                        // toMutableList makes a copy, so removing the read story leaves the
                        // fragment's own arguments unchanged.
                        val blocks = (serializable as List<*>).toMutableList()
                        // Drop the block that was just read
                        var readBlock: Any? = null
                        // Each element is cast to Story, and the first one whose id equals the
                        // read story's id is taken.
                        for (block in blocks) {
                            if ((block as app.story.Story).id == blockId) {
                                readBlock = block
                                break
                            }
                        }
                        val current = readBlock as app.story.Story?
                        if (current != null) {
                            // If the read story is not in the list, nothing is removed, and the
                            // first story in the list opens next.
                            blocks.remove(current)
                        }
                        // The next story is the first one left, not the one after the read story.
                        // Example: blocks A, B, C with A read open B with B, C; reading B opens C
                        // with C; reading C empties the list and closes the reader.
                        val next = blocks.firstOrNull() as app.story.Story?
                        if (next == null) {
                            NavHostFragment.findNavController(fragment).popBackStack()
                        } else {
                            // arg_streak reads as 0 when absent; each move to a next story passes
                            // one more.
                            val streak = fragment.requireArguments().getInt("arg_streak")
                            // openFrom!! throws NullPointerException when the effect has no
                            // origin. The shortened list goes along, so each story already read is
                            // absent from the next reader's list.
                            val args = app.shared.AppUtils.createStoryArgs(next, blocks, openFrom!!, streak + 1, 0)
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_read_to_read, args)
                        }
                    }
                    else -> {}
                }
            }

            // The fasting plans list handles back, a plan's details and the fasting duration
            // dialog. Both of the last two carry effect.fastingDuration, under arg_fasting_plan
            // and arg_fasting_time.
            19 -> {
                val effect = p1 as app.fasting.plans.FastingAction
                val fragment = receiver as FastingPlansFragment
                when (effect) {
                    is app.fasting.plans.MoveBack -> NavHostFragment.findNavController(fragment).popBackStack()
                    is app.fasting.plans.MoveToDetails -> {
                        val planId = effect.fastingDuration
                        val navController = NavHostFragment.findNavController(fragment)
                        navController.navigate(
                            R.id.action_fasting_plans_to_details,
                            androidx.core.os.bundleOf("arg_fasting_plan" to planId),
                        )
                    }
                    is app.fasting.plans.OpenFastingDurationDialog -> {
                        val fastingTime = effect.fastingDuration
                        val navController = NavHostFragment.findNavController(fragment)
                        navController.navigate(
                            R.id.action_fasting_plans_to_fasting_duration,
                            androidx.core.os.bundleOf("arg_fasting_time" to fastingTime),
                        )
                    }
                    else -> {}
                }
            }
            27 -> {
                val effect = p1 as subscriptioncontract.ManageSubscriptionEffect
                val dialog = receiver as tech.torravel.fastingapp.ui.lordetec.ManageSubscriptionDialog
                // The manage-subscription popup: close, or the store's subscription page in the app that views its
                // address, the popup dismissing itself after starting it.
                when (effect) {
                    is subscriptioncontract.ManageSubscriptionEffect.Close -> dialog.dismiss()
                    is subscriptioncontract.ManageSubscriptionEffect.RedirectToGoogleStore -> {
                        dialog.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(effect.url)))
                        // The popup dismisses itself only after startActivity returns.
                        dialog.dismiss()
                    }
                }
                return Unit
            }
            3 -> {
                val effect = p1 as app.navigation4.NavigationEvent
                val modal = receiver as tech.torravel.fastingapp.ui.bundling.product_bundling.ProductBundlingWfFragment
                // The product bundling offer: back closes it; the partner's deep link closes it and opens the app
                // or page that views the link, when one is installed.
                when (effect) {
                    app.navigation4.NavBackEvent.instance -> NavHostFragment.findNavController(modal).popBackStack()
                    is app.navigation4.NavigateByDeepLink -> {
                        // The back stack is popped before the link is checked, so the offer closes
                        // even when nothing can view the link.
                        NavHostFragment.findNavController(modal).popBackStack()
                        val context = modal.requireContext()
                        val url = effect.deepLincUrl
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        val packageManager = context.packageManager
                        // With flags 0 the query lists every activity that matches the view
                        // intent. An empty list skips startActivity instead of starting an intent
                        // that nothing handles.
                        val activities = packageManager.queryIntentActivities(intent, 0)
                        val isIntentSafe = activities.size > 0
                        if (isIntentSafe) {
                            context.startActivity(intent)
                        }
                    }
                    else -> {}
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Shared return for the branches that did not return earlier; they all yield Unit.
        return Unit
    }
}
