/*
 * Renders the occasion result screen from flow values, choosing the handler by index. Index 0
 * takes a nullable Occasion and sets the subtitle. Any other index takes a
 * MonthlyWeightProgressData, fills the graph's weight badges, month labels and expected-result
 * marker, then writes the underlined final-date line. Each emission first checks that the
 * coroutine is still active, and the fragment's binding must be non-null at that point.
 */
package app.occasion

import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import spans.setSpanOnText
import app.core2.LanguageUtils
import app.core2.TextFormats
import app.fasting.model.Occasion
import kotlinx.coroutines.ensureActive
import fasteasy.dailyburn.fastingtracker.R
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.OccasionResultFragment
import weightprogress.MonthlyWeightProgressData

/**
 * Flow collector for OccasionResultFragment.
 * Index 0 shows the subtitle for the chosen occasion; any other index fills the
 * weight plan graph and the finale date text.
 */
class OccasionResultUiCollector(
    val index: Int,
    val fragment: OccasionResultFragment,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (index) {

            0 -> {
                // Throws CancellationException once the collecting job is cancelled, so no view is
                // touched afterwards.
                coroutineContext.ensureActive()
                val occasion = value as Occasion?
                val vb = fragment.binding!!
                if (occasion != null) {
                    // Occasion.NO hides the subtitle, though its text is still set.
                    vb.tvSubtitle1.isVisible = occasion != Occasion.NO
                    vb.tvSubtitle1.text = fragment.getString(
                        R.string.occasion_result_subtitle_1,
                        fragment.getString(occasion.occasionDescriptionResId)
                    )
                } else {
                    // A null occasion leaves the subtitle invisible while it still takes layout
                    // space.
                    vb.tvSubtitle1.isInvisible = true
                }
            }

            else -> {
                coroutineContext.ensureActive()

                // Any other value type fails here with ClassCastException.
                value as MonthlyWeightProgressData

                val progressData = value
                val vb = fragment.binding!!
                val units = fragment.signUpViewModel.currentState.getUnitsName(true)
                val progressList = progressData.progressList

                val graphBinding = vb.viewGraph.binding

                // The badge group is hidden first, and individual badges are then made visible
                // point by point below.
                graphBinding.badgeGroup.isVisible = false

                // Badges exist for indices 0 to 3 and month labels for 0 to 4, so a weighted point
                // at index 4 gets a month label but no badge.
                progressList.forEachIndexed { i, entry ->
                    if (entry.weight != null) {
                        val genericTextView = when (i) {
                            0 -> graphBinding.tvBadge1
                            1 -> graphBinding.tvBadge2
                            2 -> graphBinding.tvBadge3
                            3 -> graphBinding.tvBadge4
                            else -> null
                        }
                        if (genericTextView != null) {
                            genericTextView.isVisible = true
                            genericTextView.text = TextFormats.formatWeight(
                                genericTextView.context,
                                entry.weight,
                                units,
                            ).toString()
                        }
                    }

                    // Points past index 4 have no label; the labelled return skips to the next
                    // point, as continue would.
                    val genericTextView = when (i) {
                        0 -> graphBinding.tvMonth1
                        1 -> graphBinding.tvMonth2
                        2 -> graphBinding.tvMonth3
                        3 -> graphBinding.tvMonth4
                        4 -> graphBinding.tvMonth5
                        else -> null
                    } ?: return@forEachIndexed
                    genericTextView.isVisible = true
                    genericTextView.text = DateTimeFormatter
                        .ofPattern(
                            "MMM",
                            Locale(LanguageUtils.getCurrentLanguage())
                        )
                        .format(entry.date)
                }

                // The index of the last weighted point picks the marker. For example, a three-date
                // plan from OccasionPlanLoader ends at 2 (tvExpectedResult3), and a plan of five
                // or more months ends at 3 (tvExpectedResult4). An index of 0, 4 or -1 shows no
                // marker.
                val lastMonth = progressList.indexOfLast { it.weight != null }
                val genericTextView = when (lastMonth) {
                    1 -> graphBinding.tvExpectedResult2
                    2 -> graphBinding.tvExpectedResult3
                    3 -> graphBinding.tvExpectedResult4
                    else -> null
                }

                genericTextView?.isVisible = true

                // The target weight and the final date, written as abbreviated month, day and year
                // in the current language, fill the resource string's two format arguments.
                val finalDate = SpannableStringBuilder(
                    fragment.getString(
                        R.string.occasion_result_finale_date,
                        TextFormats.formatWeight(
                            fragment.requireActivity(),
                            progressData.targetWeight,
                            units,
                        ),
                        DateTimeFormatter
                            .ofPattern(
                                "MMM d, yyyy",
                                Locale(LanguageUtils.getCurrentLanguage())
                            )
                            .format(progressData.finalDate),
                    )
                )

                vb.tvFinaleDate.setText(
                    finalDate.apply {
                        // The underline span is applied with the builder's full text as the text
                        // to span.
                        setSpanOnText(
                            this,
                            this.toString(),
                            UnderlineSpan()
                        )
                    }
                )
            }
        }
    }
}
