/*
 * Routes clicks from many screens through one View.OnClickListener, choosing behaviour by kind and
 * casting target to the type that branch needs, so a mismatched pair throws ClassCastException
 * only when the click happens. Branches close a dialog, call a callback or view model, show the
 * keyboard, or open the app's settings page. For story cards the branch first logs an analytics
 * event and then passes an action to runIfUnlocked.
 */
package ui.listeners

import android.view.View
import app.bodystatus2.ActionRunner as UnlockedAction
import app.analytics5.AnalyticsEvent2
import app.insights.InsightsTab
import app.insights.holder.BaseStoryViewHolder
import app.insights4.FragmentBinder
import app.insights4.InsightsFragment
import app.shared.AppUtils
import app.story.Category
import app.story.Story
import app.pedometer.jobs.PedometerPermissionDialog
import tech.torravel.fastingapp.ui.insights.category.InsightsCategoryFragment
import onboarding.BaseOnboardingBindingFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.cancellation_reasons.CancellationReasonsFragment
import timepicker2.TimePickerDialog as TimePickerDialog2
import app.binding.ObUserFieldBinding
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field.UserFieldFragment
import tech.torravel.fastingapp.ui.fasting.widget.MyScheduleView
import tech.torravel.fastingapp.ui.onboarding.zenleto.feedback_summary.FeedbackSummaryFragment

/**
 * One listener serves many buttons. kind selects the branch and target must match that branch's
 * cast. Only kinds 12, 13, 17, 18, 19, 20, 21 and 27 are here; the others wait in ClickDispatcherPending until their
 * targets compile, and any other kind does nothing.
 */
class ClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            27 -> {
                val dialog = target as PedometerPermissionDialog
                dialog.dismiss()
                val context: android.content.Context = dialog.requireActivity()
                // Open this app's system settings page.
                val intent = android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // Builds a URI of the form package:<package name>, which points the settings
                // screen at this app instead of a general list.
                intent.data = android.net.Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
            12 -> {
                val myScheduleView = target as MyScheduleView
                // With no listener set, the click does nothing.
                myScheduleView.onEatingWindowClickListener?.invoke()
            }
            13 -> {
                val dialog = target as TimePickerDialog2
                dialog.dismiss()
            }
            20 -> {
                (target as FeedbackSummaryFragment).requireActivity().onBackPressed()
            }
            17 -> {
                val holder = target as BaseStoryViewHolder
                val clickListener = holder.storyClickListener
                // A null or non-Story value fails this cast before any tracking happens.
                val story = holder.story as Story
                // The story click listener is handled here: kind 0 comes from the insights list,
                // any other kind from a category screen.
                val handler = clickListener as FragmentBinder
                val blockId = story.id
                val owner = handler.fragment
                when (handler.type) {
                    0 -> {
                        val insightsFragment = owner as InsightsFragment
                        // Looks up the story's category by id among the view model's current
                        // categories. If none matches, stories is empty and c_category_id is sent
                        // as null.
                        val category = (insightsFragment.insightsViewModel.categories.value as Iterable<*>)
                            .firstOrNull { (it as Category).id == story.categoryId } as Category?
                        val stories = category?.stories ?: emptyList()
                        val arguments = AppUtils.createStoryArgs(story, stories, InsightsTab.INSIGHTS)
                        val categoryId = category?.id
                        val params = mapOf("c_block_id" to blockId, "c_category_id" to categoryId)
                        insightsFragment.analyticsTracker.trackEvent("insights__block__click", params)
                        // The event is tracked before runIfUnlocked is called, so it is logged
                        // whatever the gate decides. This action carries code 7 and the prepared
                        // arguments.
                        insightsFragment.router.runIfUnlocked(
                            AnalyticsEvent2.INSIGHTS,
                            UnlockedAction(insightsFragment, 7, arguments)
                        )
                    }
                    else -> {
                        val categoryFragment = owner as InsightsCategoryFragment
                        // A categoryId of "-1" selects the saved-articles event, which carries
                        // only the block id. Any other id logs a category event with both ids.
                        if (categoryFragment.categoryId == "-1") {
                            val params = mapOf("c_block_id" to blockId)
                            categoryFragment.analyticsTracker.trackEvent("saved_articles__block__click", params)
                        } else {
                            val params = mapOf(
                                "c_category_id" to categoryFragment.categoryId,
                                "c_block_id" to blockId
                            )
                            categoryFragment.analyticsTracker.trackEvent("insight_category__block__click", params)
                        }
                        // Here the action gets code 8 and the Story itself instead of prebuilt
                        // arguments.
                        categoryFragment.freemiumManager.runIfUnlocked(
                            AnalyticsEvent2.INSIGHTS,
                            UnlockedAction(categoryFragment, 8, story)
                        )
                    }
                }
            }
            18 -> {
                val fragment = target as BaseOnboardingBindingFragment<*>
                // The screen view is tracked before openNextScreen, so it is recorded while this
                // screen is still current.
                fragment.trackScreenView()
                fragment.viewModel.openNextScreen()
            }
            21 -> {
                val fragment = target as UserFieldFragment
                // viewBinding is forced non-null, so a click after the binding has been cleared
                // throws instead of being ignored.
                val editText = (fragment.viewBinding!! as ObUserFieldBinding).editCurrentValue
                fragment.showKeyboard(editText)
            }
            19 -> {
                (target as CancellationReasonsFragment).viewModel.openNextScreen()
            }
        }
    }
}
