/*
 * Applies each value emitted by a profile flow to ProfileFragment's views, with the constructor's
 * type choosing how the untyped value is cast and rendered. Booleans toggle visibility or progress
 * (types 0–3), a String opens a link (4), a User fills the header (5) and UserStatisticData fills
 * the statistics rows (6). Any other type tracks an event and opens a String URL with a VIEW
 * intent. Every branch calls l0_2.x0 with the current coroutine context before touching views, and
 * a value of the wrong class makes the cast throw.
 */
package app.profile

import android.content.Intent
import android.net.Uri
import coroutine.core.l0_2
import fasteasy.dailyburn.fastingtracker.R
import gq.j_2
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import links.openLink
import tech.torravel.fastingapp.ui.profile.ProfileFragment
import app.meal3.User

// Renders one kind of profile state; type selects which one.
class ProfileStateCollector(
    private val fragment: ProfileFragment,
    private val type: Int,
) : j_2<Any?> {

    override suspend fun b(value: Any?) {
        // i starts at 8 (View.GONE) and is the hidden visibility for the companion views in types
        // 1 and 3 and for the weight-loss message in type 6, where it drops to 0 (View.VISIBLE)
        // only once the message is filled.
        var i = 8
        val z = false
        when (type) {
            0 -> {
                l0_2.x0(coroutineContext)
                val booleanValue = value as Boolean
                return fragment.getBinding()
                    .viewDonation
                    .setVisibility(if (booleanValue) 0 else 8)
            }

            1 -> {
                l0_2.x0(coroutineContext)
                val booleanValue2 = value as Boolean
                // The item and its companion view share one visibility, so true shows both (0) and
                // false hides both (8).
                fragment.getBinding()
                    .itemCancelSubscription
                    .setVisibility(if (booleanValue2) 0 else 8)
                fragment.binding!!
                    .viewCancelSubscription
                    .setVisibility(if (booleanValue2) 0 else i)
                return
            }

            2 -> {
                l0_2.x0(coroutineContext)
                val loading = (value as Boolean)
                return fragment.getBinding()
                    .itemCancelSubscription
                    .setProgress(loading)
            }

            3 -> {
                l0_2.x0(coroutineContext)
                val booleanValue3 = value as Boolean
                fragment.getBinding()
                    .itemFaq
                    .setVisibility(if (booleanValue3) 0 else 8)
                fragment.binding!!
                    .viewFaq
                    .setVisibility(if (booleanValue3) 0 else i)
                return
            }

            4 -> {
                l0_2.x0(coroutineContext)
                val str = value as String
                fragment.requireContext()
                    .openLink(str)
                return
            }

            5 -> {
                l0_2.x0(coroutineContext)
                val user = value as User
                val model = fragment.viewModel
                model.launch { loadUserData(model) }
                fragment.updateAvatarImage()
                // With a null name, the header falls back to the profile_your_progress string.
                fragment.binding!!
                    .nameText
                    .setText(
                        user.name
                            ?: fragment.getString(R.string.profile_your_progress)
                    )
                // The flag becomes true only for platform 3 and false for any other value, even
                // after an earlier true; ProfileClickHandler forwards it as arg_is_web_user.
                fragment.hasPendingAvatarUpdate = if (user.platform == 3) true else z
                return
            }

            6 -> {
                l0_2.x0(coroutineContext)
                val userStatisticData = value as UserStatisticData
                fragment.binding!!
                    .startWeightProperty
                    .setValueText(
                        fragment.buildWeightLabel(
                            userStatisticData.startWeight,
                            userStatisticData.units
                        )
                    )
                fragment.binding!!
                    .currentWeightProperty
                    .setValueText(
                        fragment.buildWeightLabel(
                            userStatisticData.weight,
                            userStatisticData.units
                        )
                    )
                fragment.binding!!
                    .goalWeightProperty
                    .setValueText(
                        fragment.buildWeightLabel(
                            userStatisticData.targetWeight,
                            userStatisticData.units
                        )
                    )
                fragment.binding!!
                    .totalFastProperty
                    .setValueText(userStatisticData.fastingCount.toString())
                // Durations arrive in milliseconds and toHours truncates, so 5,400,000 ms (1.5 h)
                // shows as 1 and anything under an hour shows as 0.
                fragment.binding!!
                    .totalHoursProperty
                    .setValueText(
                        fragment.buildHoursLabel(
                            TimeUnit.MILLISECONDS.toHours(userStatisticData.fastingDurationForAllTheTime)
                        )
                    )
                fragment.binding!!
                    .longestFastProperty
                    .setValueText(
                        fragment.buildHoursLabel(
                            TimeUnit.MILLISECONDS.toHours(userStatisticData.maxFastingDuration)
                        )
                    )

                // The labels are read back after being set above, so they hold buildWeightLabel's
                // output for the current and start weights.
                val valueText = fragment.binding!!.currentWeightProperty.getValueText()
                val valueText2 = fragment.binding!!.startWeightProperty.getValueText()
                val textView = fragment.binding!!.tvMessage
                // The message stays hidden unless the weight went down since the start.
                if (userStatisticData.units != null) {
                    val d2 = userStatisticData.startWeight
                    val d3 = userStatisticData.weight
                    // A loss means start is strictly above current: start 80 and current 75 passes
                    // and shows the difference of 5 formatted in units, while equal weights or a
                    // gain keep the message hidden.
                    if (d2 != null && d3 != null && !(d2 <= d3)) {
                        if (valueText != null) {
                            if (valueText2 != null) {
                                // The message is set only when A, called on the start label with
                                // the current label and false, returns false; otherwise i stays 8.
                                if (!valueText2.A(valueText, false)) {
                                    fragment.binding!!.tvMessage
                                        .setText(
                                            fragment.getString(
                                                R.string.profile_you_have_lost,
                                                fragment.buildWeightLabel(
                                                    d2 - d3,
                                                    userStatisticData.units
                                                )
                                            )
                                        )
                                    i = 0
                                }
                            }
                        }
                    }
                }
                // Visibility is assigned once, at the end, so any check that fails in the nested
                // ifs leaves the message GONE.
                textView.visibility = i
                return
            }

            else -> {
                l0_2.x0(coroutineContext)
                val s = value as String
                fragment.getAnalyticsTracker()
                    .trackEvent("manage_subscription__success__load")
                // The String is parsed as a Uri and launched with an implicit ACTION_VIEW intent,
                // so the system picks the app that handles it.
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(s)
                fragment.startActivity(intent)
                return
            }
        }
    }
}
