/*
 * Routes a click on one profile row to its action, with the constructor's type fixed per row.
 * Types 2–4, 8 and 9 only navigate, 0 and 6 navigate with one argument, 5 opens a link, and 7
 * navigates after logging. Type 1 and the fallback launch view-model work. Analytics events are
 * sent only for types 0, 1, 7 and the fallback, and any type outside 0–9 lands in the fallback,
 * the manage-subscription action.
 */
package app.profile

import android.view.View
import fasteasy.dailyburn.fastingtracker.R
import kotlin.Pair
import java.io.File
import links.openLink
import navigation.navigateIfDestinationExists
import app.ui5.q_2
import tech.torravel.fastingapp.ui.profile.ProfileFragment
import xc.h_2

// Handles clicks on the profile items; type selects the item.
class ProfileClickHandler(
    private val fragment: ProfileFragment,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                fragment.getAnalyticsTracker().trackEvent("profile__add_photo__click")
                // arg_avatar_exist is read from the file system on every click, for example false
                // before any photo has been saved to avatarFilePath.
                val pairs = arrayOfNulls<Pair<String, Any>>(1)
                pairs[0] = Pair("arg_avatar_exist", File(fragment.avatarFilePath).exists())
                val bundle = h_2.x(pairs)

                q_2.x0(fragment)
                    .navigateIfDestinationExists(R.id.action_profile_to_choose_photo, bundle)
            }

            1 -> {
                fragment.getAnalyticsTracker().trackEvent("profile__faq__click")
                val model = fragment.viewModel
                model.launch { faqLink(model) }
            }

            2 -> {
                q_2.x0(fragment)
                    .navigateIfDestinationExists(R.id.action_profile_to_fasting_history)
            }

            3 -> {
                q_2.x0(fragment)
                    .navigateIfDestinationExists(R.id.action_profile_to_weight_list)
            }

            4 -> {
                q_2.x0(fragment)
                    .navigateIfDestinationExists(R.id.action_profile_to_hydration_history)
            }

            5 -> {
                fragment.context?.openLink("https://vendor.example/trusted-sources.html")
            }

            6 -> {
                val pairs = arrayOfNulls<Pair<String, Any>>(1)
                // arg_is_web_user is filled from hasPendingAvatarUpdate, which
                // ProfileStateCollector sets to true only when the loaded User has platform 3.
                pairs[0] = Pair("arg_is_web_user", fragment.hasPendingAvatarUpdate)
                val bundle = h_2.x(pairs)

                q_2.x0(fragment)
                    .navigateIfDestinationExists(R.id.action_profile_to_legal, bundle)
            }

            7 -> {
                fragment.getAnalyticsTracker().trackEvent("profile__contact_us__click")
                q_2.x0(fragment)
                    .navigateIfDestinationExists(R.id.action_profile_to_contact_us)
            }

            8 -> {
                q_2.x0(fragment)
                    .navigateIfDestinationExists(R.id.action_profile_to_reminders)
            }

            9 -> {
                q_2.x0(fragment)
                    .navigateIfDestinationExists(R.id.action_profile_to_personal)
            }

            else -> {
                // Reached for type 10 and any other value not matched above; the event is tracked
                // before cancelSubscription is launched on the view model.
                fragment.getAnalyticsTracker().trackEvent("profile__manage_subscription__click")
                val model = fragment.viewModel
                model.launch { cancelSubscription(model) }
            }
        }
    }
}
