package app.coroutines2

import actions.CurrentDateAction
import actions.MealPlanStateAction
import actions.SelectedPlanAction
import actions.WeekListAction
import android.content.Intent
import checks.NullChecks
import collectors.ModelCollector
import flows.MappedFlow
import flows.StateAction
import flowutils.emitValue
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lesson.LessonContentTask
import mealplan.MealPlanListTransform
import operators.TransformingFlow
import pipeline.FlowStage
import properties.writeProperty
import recorder.RecordingRequest
import recorder.ScreenRecorderController
import tech.torravel.fastingapp.ui.bundling.product_bundling.ProductBundlingWfViewModel
import tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonViewModel
import tech.torravel.fastingapp.ui.dashboard.StepsCounterViewModel
import tech.torravel.fastingapp.ui.insights.CoursesViewModel
import tech.torravel.fastingapp.ui.meal_plan.list.MealPlanListViewModel
import tech.torravel.fastingapp.ui.meal_plan.plan.MealPlanViewModel
import tech.torravel.fastingapp.ui.meal_plan.recipes.RecipeListViewModel
import tech.torravel.fastingapp.ui.meal_plan.renew.RenewMealPlanViewModel
import tech.torravel.fastingapp.ui.tooltip.TutorialViewModel
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecorderService

// The kinds of ViewModelTask other than 2 and 5 (moved whole from it): their classes and view model members are
// declared nowhere, out of the build, or scrambled (gq, dq); they move back into ViewModelTask when those compile.
/**
 * Two-argument suspend block whose work is selected by [kind]; [target] is the captured object
 * the selected block works on.
 */
class ViewModelTaskPending(
    private val target: Any?,
    val kind: Int,
) : suspend (Any?, Any?) -> Unit {

    /**
     * No branch reads first or second; the work depends only on kind and target.
     */
    override suspend fun invoke(first: Any?, second: Any?) {
        // Each kind casts target to a different type, so a kind must be paired with the matching
        // target; otherwise the cast throws ClassCastException.
        when (kind) {
            0 -> (target as DismissController).onDismiss()

            1 -> {
                // the captured value is checked when the block is created, the block itself sees none
                NullChecks.requireValue(target)
                NullChecks.requireValue(null)
            }

            3 -> {
                val model = target as ProductBundlingWfViewModel
                writeProperty(model.propertyInteractor.propertyStore.productBundlingWfDismissed, true)
            }

            4 -> {
                val model = target as ReadLessonViewModel
                // Only the second element of the returned pair, the lesson content flow, is used.
                val lesson = model.getLessonFlowUseCase.execute(model.lessonId())
                val lessonFlow = lesson.second
                model.coroutineScope.launch(
                    EmptyCoroutineContext,
                    block = LessonContentTask(lessonFlow, false, null, model),
                )
            }

            6 -> {
                val model = target as StepsCounterViewModel
                emitValue(model.isUserAllowedToCountSteps, true)
            }

            7 -> {
                val model = target as CoursesViewModel
                val courses = model.getCoursesFlowInteractor.execute()
                val categoryId = courses.first
                val coursesFlow = courses.second
                // Stored on the model before the fetch, because the fetch reads model.categoryId
                // rather than the local value.
                model.categoryId = categoryId
                val mappedFlow = MappedFlow(coursesFlow, 0)
                model.observe(StateAction(2, null), mappedFlow)
                // first page of ten courses for the selected category
                model.fetchCoursesInteractor.repository.fetchCourses(model.categoryId, 1, 10)
            }

            8 -> {
                val model = target as MealPlanListViewModel
                val configFlow = model.mealPlanConfigInteractor.observeConfig()
                val transformingFlow = TransformingFlow(configFlow, 24, model)
                val transform = MealPlanListTransform(model, null)
                val transformedFlow = gq.i0_2(transformingFlow, transform, 2)
                val stage = FlowStage(transformedFlow, 6)
                val mappedFlow = MappedFlow(stage, 6)
                val collector = ModelCollector(23, model)
                // collect suspends this block while the flow emits, so nothing can follow it in
                // this branch.
                mappedFlow.collect(collector)
            }

            9 -> {
                val model = target as MealPlanViewModel
                val mealPlanFlow = dq.l0_2.z0(model.dailyMealPlanInteractor.observeMealPlan())
                model.observe(MealPlanStateAction(model, null), mealPlanFlow)
                val currentDateFlow = model.currentDateFlowInteractor.observeCurrentDate()
                model.observe(CurrentDateAction(2, null), currentDateFlow)
                val selectedPlan = model.selectedFastingPlanFlowInteractor.repository.selectedPlan
                // asStateFlow exposes the selected plan read-only; a StateFlow hands its current
                // value to a new collector first.
                val selectedPlanFlow = selectedPlan.asStateFlow()
                model.observe(SelectedPlanAction(2, null), selectedPlanFlow)
                val weekList = model.weekListByDateRangeInteractor.repository.weekList
                model.observe(WeekListAction.INSTANCE, weekList)
            }

            10 -> {
                val model = target as RecipeListViewModel
                model.recipesInteractor.loadRecipes(false)
            }

            11 -> {
                val model = target as RenewMealPlanViewModel
                model.renewMealPlanInteractor.renew(null)
            }

            // withContext suspends until the tutorial dismissal finishes, so this block completes
            // only after it.
            12 -> withContext(dq.f2_2.e, TutorialDismissBlock(target as TutorialViewModel, null))

            else -> {
                val controller = target as ScreenRecorderController
                val request = controller.pendingRequest as RecordingRequest
                // The pending request gets its result before the recorder service is stopped.
                request.onResult(request.outputs.first())
                // asks the recorder service to stop recording
                val context = controller.launcher.context
                val intent = Intent(context, RecorderService::class.java)
                intent.setAction("com.fitcoach.recorder.action.RECORDING_STOP")
                context.startService(intent)
                // Resetting the index to -1 and cancelling and clearing the job leaves no
                // recording marked active after the stop.
                controller.activeIndex = -1
                controller.recordingJob?.cancel(null)
                controller.recordingJob = null
            }
        }
    }
}
