/*
 * Applies each value from a collected flow to one UI or view-model object, and an integer kind
 * chooses which branch runs. The value and the target both arrive untyped and are cast inside the
 * branch, so a collector whose kind and target do not match fails with ClassCastException on its
 * first value. Branches update views, navigate, forward the value to another object, or schedule
 * background work. Most branches first check that the collecting coroutine is still active, so no
 * work happens after the collector's scope is cancelled.
 */
package app.ui.collectors

import android.content.Context
import animations.animateLayoutChange
import app.binding.EmailConsentBinding
import app.binding.FragmentEmailIntroduceBinding
import app.core2.ToastUtils
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EnterEmailFragment
import android.webkit.WebView
import app.ui7.WebViewCommand
import androidx.navigation.fragment.findNavController
import app.actions.ClickDispatcher
import app.binding.FragmentFastingPlanPreviewBinding
import app.fasting.model.FastingDuration
import fasteasy.dailyburn.fastingtracker.R
import fasting.FastingPlan
import images.toBackgroundRes
import mappers.toFastingDuration
import planresources.expertTextRes
import planresources.iconRes
import planresources.titleRes
import tech.torravel.fastingapp.ui.fasting.plans.preview.FastingPlanPreviewFragment
import app.common.SharedHelpers.Companion.fastingArgs
import navigation.safeNavigate as navigateIfDestinationExists
import tech.torravel.fastingapp.ui.hydration.HydrationFragment
import tech.torravel.fastingapp.ui.meal.MealFragment

import app.ui.compose2.BaseViewModelActivity
import app.download.LoaderManager
import app.download.PriorityHolder
import app.fasting.state.FastingStateBase
import app.fasting.state.HandleAppUpdateType
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import events.emitEvent
import app.meal3.User
import app.viewmodel.DataSyncSection
import androidx.work.WorkInfo
import tech.torravel.fastingapp.ui.insights.category.InsightsCategoryViewModel
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import nps.npsGroupOf
import tech.torravel.fastingapp.ui.nps.NpsDialog
import tech.torravel.fastingapp.workers.UpdateUserWorker

/**
 * Collects flow values and hands each one to [target]; [kind] selects how the value is applied.
 */
class ViewStateCollector(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {
    /**
     * Kinds 2, 5, 6, 10, 14, 15, 17, 20, 21, 22, 24, 27, 28 and the last branch (kind 29) are the ones whose classes
     * compile. The other kinds and the channel constructor of kind 1 moved whole to
     * ViewStateCollectorPending; they move back here when their screens compile. Until then they
     * fall to the last branch, as every kind without its own branch does.
     */
    override suspend fun emit(value: Any?) {
        // The kind is fixed at construction, so every value reaching one collector takes the same
        // branch.
        when (kind) {
            // The value must be Unit; send suspends the collector while the channel cannot accept
            // it, which holds the upstream flow back to the consumer's pace.
            2 -> {
                (target as Channel<Unit>).send(value as Unit)
            }

            5 -> {
                // ensureActive throws CancellationException if the coroutine was cancelled, which
                // stops collection before the target is touched; every branch except kinds 2 and 6
                // makes this check.
                coroutineContext.ensureActive()
                val state = value as FastingStateBase
                // States of any other type are ignored; only an update request carries a type to
                // pass to the session tracker.
                if (state is HandleAppUpdateType) {
                    (target as BaseViewModelActivity<*>).sessionTracker.requestUpdate(state.type)
                }
            }

            6 -> {
                // Only the four listed commands act on the web view; any other command value is
                // dropped.
                when (value as WebViewCommand) {
                    WebViewCommand.RELOAD -> (target as WebView).reload()
                    WebViewCommand.STOP_LOADING -> (target as WebView).stopLoading()
                    WebViewCommand.BACK -> (target as WebView).goBack()
                    WebViewCommand.FORWARD -> (target as WebView).goForward()
                    else -> {}
                }
            }

            10 -> {
                coroutineContext.ensureActive()
                // The data-sync state only records whether a user is present.
                val user = value as User?
                (target as DataSyncSection).changeState { copy(userExisted = user != null) }
            }

            14 -> {
                coroutineContext.ensureActive()
                val plan = value as FastingPlan
                val fragment = target as FastingPlanPreviewFragment
                // The fragment exposes its binding untyped, so it is cast to the preview layout's
                // binding class.
                val b = fragment.binding as FragmentFastingPlanPreviewBinding
                // The background, timer icon, subtitle and expert text are all chosen from the
                // plan's FastingDuration rather than from the plan itself.
                b.root.setBackgroundResource(plan.toFastingDuration().toBackgroundRes())
                b.ivTimer.setImageResource(plan.toFastingDuration().iconRes())
                // The fasting and eating windows fill the two format arguments of the plan string,
                // in that order.
                b.tvPlan.text = b.tvPlan.resources.getString(
                    R.string.plan_onboarding_fasting_plan,
                    plan.fastingWindow,
                    plan.eatingWindow,
                )
                // Tapping the toolbar's navigation icon pops this preview off the back stack.
                b.toolbar.setNavigationOnClickListener { fragment.findNavController().popBackStack() }
                b.tvTitle.text = fragment.getString(R.string.fasting_protocol_preview_header_title)
                b.tvSubtitle.text = fragment
                    .getString(plan.toFastingDuration().titleRes())
                b.viewExpert.expertText =
                    fragment
                        .getString(plan.toFastingDuration().expertTextRes())
                val duration = plan.toFastingDuration()
                val context: Context? = b.viewExpert.context
                // When the expert view has a context, its text is read again through that context
                // and its name, profession and avatar are filled in; without a context those three
                // stay unset.
                if (context != null) {
                    b.viewExpert.expertText = context.getString(duration.expertTextRes())
                    b.viewExpert.expertName = context.getString(R.string.fasting_plan_expert_name)
                    b.viewExpert.expertProfession = context.getString(R.string.fasting_plan_expert_profession)
                    b.viewExpert.setExpertAvatar(2131231158)
                }
                // Seven durations have food recommendation strings; for example, DURATION_16
                // selects fasting_plan_food_recommendations_16. Any other duration throws
                // IllegalArgumentException, which escapes emit and ends the collection.
                val recommendationRes = when (plan.toFastingDuration()) {
                    FastingDuration.DURATION_10 -> R.string.fasting_plan_food_recommendations_10
                    FastingDuration.DURATION_12 -> R.string.fasting_plan_food_recommendations_12
                    FastingDuration.DURATION_14 -> R.string.fasting_plan_food_recommendations_14
                    FastingDuration.DURATION_16 -> R.string.fasting_plan_food_recommendations_16
                    FastingDuration.DURATION_18 -> R.string.fasting_plan_food_recommendations_18
                    FastingDuration.DURATION_20 -> R.string.fasting_plan_food_recommendations_20
                    FastingDuration.DURATION_23 -> R.string.fasting_plan_food_recommendations_23
                    else -> throw IllegalArgumentException("No resources")
                }
                b.tvFastingRecommendation.text = fragment.getString(recommendationRes)
                // 8 is View.GONE and 0 is View.VISIBLE, so the choose button disappears for a plan
                // that is already selected.
                b.btnChoosePlan.visibility = if (plan.isSelected) 8 else 0
                // The click handler captures this plan, so each emission installs a listener bound
                // to the newest plan value.
                b.btnChoosePlan.setOnClickListener(ClickDispatcher(fragment, 2, plan))
            }

            15 -> {
                coroutineContext.ensureActive()
                // fastingArgs turns the string value into navigation arguments for the move from
                // the hydration screen to the fasting-complete destination.
                val args = fastingArgs(value as String)
                (target as HydrationFragment).findNavController()
                    .navigateIfDestinationExists(
                        R.id.action_hydration_to_fasting_complete,
                        args,
                    )
            }

            17 -> {
                coroutineContext.ensureActive()
                // The list is forced non-null, so a null value throws NullPointerException.
                // Loading is true only when the first entry is not finished: [RUNNING] gives true;
                // [SUCCEEDED] or an empty list gives false; [SUCCEEDED, RUNNING] gives false
                // because later entries are not checked.
                val list = value as List<WorkInfo>?
                (target as InsightsCategoryViewModel).mutableIsLoading.value =
                    list!!.isNotEmpty() && !list.first().state.isFinished
            }

            // The PriorityHolder is passed on unchanged; the loader manager decides how to act on
            // it.
            20 -> {
                coroutineContext.ensureActive()
                (target as LoaderManager).dispatchStrategy(value as PriorityHolder)
            }

            21 -> {
                coroutineContext.ensureActive()
                // The Boolean goes to emitEvent together with the shared flow target.
                emitEvent(
                    target as MutableSharedFlow<Boolean>,
                    value as Boolean,
                )
            }

            22 -> {
                coroutineContext.ensureActive()
                (target as MealFragment).findNavController()
                    .navigateIfDestinationExists(
                        R.id.action_meal_to_fasting_complete,
                        fastingArgs(value as String),
                    )
            }

            24 -> {
                coroutineContext.ensureActive()
                val dialog = target as NpsDialog
                val paramsViewModel = dialog.paramsViewModel
                // Consent and rating come from the dialog's feedback at the moment a value
                // arrives; the emitted value itself is not read in this branch.
                val consent = dialog.viewModel.feedback.consentReceived
                val npsGroup = npsGroupOf(dialog.viewModel.feedback.rating)
                // Sends the NPS answer to the backend once a network connection is available
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                // The worker receives consent as a boolean and the rating group as a string under
                // these two keys.
                val inputData = Data.Builder()
                    .putBoolean("arg_consent_nps", consent)
                    .putString("arg_nps_group", npsGroup)
                    .build()
                val request = OneTimeWorkRequest.Builder(UpdateUserWorker::class.java)
                    .setConstraints(constraints)
                    .setInputData(inputData)
                    .build()
                // Each emission enqueues a separate one-time request, so two emissions schedule
                // the worker twice.
                paramsViewModel.workManager.enqueue(request)
            }

            27 -> {
                coroutineContext.ensureActive()
                // Loading shows the progress bar (0 is View.VISIBLE) and makes the buttons
                // INVISIBLE (4) rather than GONE, so they keep their space in the layout; skip and
                // back stay disabled until loading ends.
                val loading = value as Boolean
                val b = target as EmailConsentBinding
                // animateLayoutChange runs on the root before any visibility is changed.
                b.root.animateLayoutChange()
                b.progressBar.visibility = if (loading) 0 else 8
                b.btnSure.visibility = if (loading) 4 else 0
                b.tvNotSure.visibility = if (loading) 4 else 0
                b.ivSkip.isEnabled = !loading
                b.ivBack.isEnabled = !loading
            }

            28 -> {
                coroutineContext.ensureActive()
                // Follows the same rules as kind 27, with a single Next button in place of the two
                // consent buttons.
                val loading = value as Boolean
                val b = target as FragmentEmailIntroduceBinding
                b.root.animateLayoutChange()
                b.progressBar.visibility = if (loading) 0 else 8
                b.btnNext.visibility = if (loading) 4 else 0
                b.ivSkip.isEnabled = !loading
                b.ivBack.isEnabled = !loading
            }

            else -> {
                coroutineContext.ensureActive()
                // Every kind without its own branch reaches this point, so the target must be an
                // EnterEmailFragment for any such kind.
                val fragment = target as EnterEmailFragment
                fragment.emailValidationError = true
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached to a context.
                ToastUtils.showToast(
                    fragment.requireContext(),
                    R.string.email_invalid,
                    R.drawable.bg_message_error,
                )
            }
        }
    }
}
