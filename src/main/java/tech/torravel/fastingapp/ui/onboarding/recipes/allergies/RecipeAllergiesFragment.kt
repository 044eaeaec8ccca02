/*
 * Shows the recipe-onboarding allergy picker and reacts to its shared view model's events. Once
 * per composition, it routes errors to a tracked event plus a toast, using the device's
 * connectivity to choose between the server-error and no-internet messages. Finished selections go
 * out as an onboarding result, and next-screen events trigger navigation. Loading state and
 * selected allergies are collected into Compose state, and user actions go straight back to the
 * view model.
 */
package tech.torravel.fastingapp.ui.onboarding.recipes.allergies

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import errorhandling.handleErrors
import extensions.showToast
import failures.NetworkFailure
import failures.ServerFailure
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import network.ApiException
import tech.torravel.fastingapp.ui.onboarding.recipes.RecipeOnboardingViewModel
import tracking.trackErrorEvent
import ui.base.BaseFragment
import ui.RecipeAllergiesScreen

class RecipeAllergiesFragment : BaseFragment() {

    /**
     * Scoped to the activity, so other fragments in the same activity that use this view model
     * share its selections and flows.
     */
    private val viewModel: RecipeOnboardingViewModel by activityViewModels()

    @Composable
    override fun ScreenContent() {
        // The Unit key starts these collectors once when the screen enters composition and cancels
        // them when it leaves.
        LaunchedEffect(Unit) {
            handleErrors(viewModel.errorFlow) { error ->
                if (error !is NetworkFailure) {
                    val connectivityManager =
                        requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val capabilities = connectivityManager?.activeNetwork
                        ?.let { network -> connectivityManager.getNetworkCapabilities(network) }
                    // A missing manager, no active network, or a network with none of these four
                    // transports, such as Ethernet alone, counts as disconnected.
                    val isConnected = capabilities != null && (
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
                        )
                    // With a working connection the error is reported as a server error
                    if (isConnected) {
                        if (error is ServerFailure) {
                            // A ServerFailure whose throwable is not an ApiException is tracked
                            // with code 1.
                            val code = (error.throwable as? ApiException)?.code ?: 1
                            trackErrorEvent("error", code, analytics, "ob_recipes_complete__error")
                        }
                        requireContext().showToast(R.string.server_error)
                        return@handleErrors true
                    }
                }
                // Reached for NetworkFailure or when disconnected, and tracked with code 0.
                trackErrorEvent("error", 0, analytics, "ob_recipes_complete__error")
                requireContext().showToast(R.string.no_internet_error)
                true
            }

            // Each collect suspends indefinitely, so the two flows need separate coroutines to run
            // side by side.
            launch {
                viewModel.finishOnboardingFlow.collect { allergies ->
                    currentCoroutineContext().ensureActive()
                    sendOnboardingResult(
                        result = mapOf("Allergies" to allergies.map { it.nameId }),
                    )
                }
            }

            launch {
                viewModel.openNextScreenFlow.collect {
                    currentCoroutineContext().ensureActive()
                    navigator.navigateNext()
                }
            }
        }

        val state by viewModel.loadingState.collectAsState()
        // Needs an initial value because this is a plain Flow rather than a StateFlow.
        val selectedAllergies by viewModel.selectedAllergies.collectAsState(initial = emptyList())

        RecipeAllergiesScreen(
            state = state,
            selectedAllergyIds = selectedAllergies,
            onAllergySelect = viewModel::selectAllergy,
            onButtonClick = viewModel::sendOnboardingResult,
        )
    }
}
