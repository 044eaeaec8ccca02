/*
 * Click handler for the personal screen. Action 0 navigates to the download-data destination. Any
 * other action value logs the delete-data click and launches DeleteDataAction on the fragment's
 * view model.
 */
package app.personal

import android.view.View
import app.utils.AppUtils
import fasteasy.dailyburn.fastingtracker.R
import navigation.NavigationUtils
import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment
import viewmodel.launchRequest

class PersonalClickListener(
    val fragment: PersonalFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                NavigationUtils.navigateTo(
                    AppUtils.findNavController(fragment),
                    R.id.action_personal_to_download_data
                )
            }
            else -> {
                // The event is logged before the request is launched, so the click is recorded
                // even if the deletion later fails.
                fragment.analytics.logEvent("personal_details__delete_data__click")
                val viewModel = fragment.viewModel
                viewModel.launchRequest(action = DeleteDataAction(viewModel))
            }
        }
    }
}
