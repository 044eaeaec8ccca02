/*
 * Shows the recipes tab. One composable picks between the intro pager and the recipe list, based
 * on the list view model's isPremium flag, and turns that view model's one-off effects into
 * navigation, toasts and analytics events. Errors from the landing view model are collected while
 * the composable is on screen. Each one is classified using current connectivity, tracked, and
 * shown as a toast through that same view model. The selectedPage field is the only mutable state
 * kept here, and it stops repeated intro page events.
 */
package tech.torravel.fastingapp.ui.recipes.list

import analytics.AnalyticsComponent
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import configurations.ConfigurationsScreen
import dagger.hilt.android.AndroidEntryPoint
import errors.NoInternetError
import errors.RequestFailedError
import app.util2.UiHelpers.Companion.collectErrors
import fasteasy.dailyburn.fastingtracker.R
import app.analytics5.ZenletoUnlockGate
import intro.RecipesIntroScreen
import java.util.Locale
import javax.inject.Inject
import navigation.navigateSafe
import network.ApiException
import ui.base.BaseFragment
import screen.RecipeListScreen
import tech.torravel.fastingapp.ui.onboarding.recipes.RecipeOnboardingActivity
import tech.torravel.fastingapp.ui.recipes.landing_page.LandingRecipeViewModel
import tech.torravel.fastingapp.ui.recipes.list.model.RecipeListEffect
import tech.torravel.fastingapp.ui.recipes.list.model.RecipeListOpened
import toast.showToast
import tracking.trackError

@AndroidEntryPoint
class RecipeListFragment : BaseFragment() {
    private val recipeListViewModel: RecipeListViewModel by viewModels()
    /**
     * Owned explicitly by this fragment, so the intro screen and the error collector below work on
     * one shared instance.
     */
    private val landingViewModel: LandingRecipeViewModel by viewModels(ownerProducer = { this })

    @Inject
    lateinit var analyticsTracker: AnalyticsComponent

    @Inject
    lateinit var freemiumManager: ZenletoUnlockGate

    override val enabled: Boolean = true

    /**
     * -1 means no intro page has been reported yet. Reported pages start at 1, so the first
     * selection always fires an event.
     */
    private var selectedPage: Int = -1

    @Composable
    override fun ScreenContent() {
        ConfigurationsScreen(
            viewModel = recipeListViewModel,
            handleEffect = ::handleEffect
        )

        // Keyed on Unit, so collection starts when the composable enters composition and is
        // cancelled when it leaves, not restarted on each recomposition.
        LaunchedEffect(Unit) {
            collectErrors(landingViewModel.errorFlow) {
                val connectivityManager = requireContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

                // A null manager, no active network or missing capabilities all leave actNw null,
                // which counts as offline below.
                val nw = connectivityManager?.activeNetwork
                val actNw = if (connectivityManager != null && nw != null) {
                    connectivityManager.getNetworkCapabilities(nw)
                } else null

                // Only Wi-Fi, cellular, Wi-Fi Aware or VPN transports count as connected. An
                // active network with only other transports is treated as offline.
                val hasNetwork = actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_VPN))

                when {
                    // An offline device is reported as a no-internet error even when the error has
                    // another type. The tracked code is 0 in that case.
                    it is NoInternetError || !hasNetwork -> {
                        trackError("error", 0, analyticsTracker, "ob_recipes_start__error")
                        landingViewModel.showLandingToast(R.string.no_internet_error)
                    }
                    else -> {
                        // Only request failures are tracked in this branch. They use the
                        // ApiException code, or 1 when the cause is anything else. Every error
                        // reaching this branch still gets the server error toast.
                        if (it is RequestFailedError) {
                            trackError(
                                "error",
                                (it.throwable as? ApiException)?.code ?: 1,
                                analyticsTracker,
                                "ob_recipes_start__error"
                            )
                        }
                        landingViewModel.showLandingToast(R.string.server_error)
                    }
                }

                // Returned for every error, whichever branch ran.
                true
            }
        }

        val viewState = recipeListViewModel.state.collectAsState()

        // Because the state is collected, a change to this flag swaps the whole screen on the next
        // recomposition.
        if (viewState.value.isPremium) {
            RecipesIntroScreen(
                freemiumManager = freemiumManager,
                landingViewModel = landingViewModel,
                openRecipeOnboarding = {
                    startActivity(
                        RecipeOnboardingActivity.createIntent(requireContext(), it)
                    )
                },
                openPaywall = {
                    analyticsTracker.trackEvent("recipes__personalise_list__click", null)
                    showToast(requireContext(), it)
                },
                onPageSelected = {
                    // Intro pages are reported 1-based, once per page change
                    val page = it + 1
                    if (selectedPage != page) {
                        // For example, pager index 2 gives page 3, which is stored so the same
                        // page is not reported twice in a row.
                        selectedPage = page
                        // Locale.US keeps the digits ASCII whatever the device locale is, giving
                        // names such as recipes_intro_3__screen__load.
                        val eventName = String.format(
                            Locale.US,
                            "recipes_intro_%d__screen__load",
                            selectedPage
                        )
                        analyticsTracker.trackEvent(
                            requestName = eventName,
                            params = null
                        )
                    }
                },
                openRecipePro = {
                    analyticsTracker.trackEvent("recipes__personalise_list__click", null)
                }
            )
        } else {
            // Runs each time this branch enters composition, including after switching back from
            // the intro screen, so RecipeListOpened can be sent more than once.
            LaunchedEffect(key1 = Unit) {
                recipeListViewModel.handleEvent(RecipeListOpened)
            }
            RecipeListScreen(
                freemiumManager = freemiumManager,
                viewState = viewState.value,
                handleFreemiumEvent = recipeListViewModel::handleEvent
            )
        }
    }

    /**
     * Receives the effects passed through ConfigurationsScreen. It handles navigation, analytics,
     * toast and error-tracking effects, and returns nothing to the view model.
     */
    private fun handleEffect(effect: RecipeListEffect) {
        when (effect) {
            is RecipeListEffect.OpenRecipeDetails -> {
                // The recipe and meal type travel as navigation arguments under these keys.
                // Renaming a key changes what the details destination receives.
                val bundle = bundleOf(
                    "arg_recipe" to effect.recipe,
                    "arg_meal_type" to effect.mealType
                )
                // Every navigation in this method goes through navigateSafe with an action id from
                // R.
                findNavController().navigateSafe(
                    resId = R.id.action_to_recipe_details,
                    args = bundle
                )
            }
            RecipeListEffect.OpenProfile -> {
                findNavController().navigateSafe(
                    resId = R.id.action_to_profile
                )
            }
            RecipeListEffect.OpenConfigurations -> {
                findNavController().navigateSafe(
                    resId = R.id.action_to_recipes_configurations
                )
            }
            RecipeListEffect.OpenSavedRecipes -> {
                findNavController().navigateSafe(
                    resId = R.id.action_to_saved_recipe_list
                )
            }
            is RecipeListEffect.FilterClick -> {
                analyticsTracker.trackEvent(
                    requestName = "recipes__filter__click",
                    params = mapOf(
                        "meal_type" to effect.mealType
                    )
                )
            }
            is RecipeListEffect.ScreenLoad -> {
                // Screen loads are the only events here sent through trackScreenEvent with force
                // set.
                analyticsTracker.trackScreenEvent(
                    requestName = "recipes__screen__load",
                    params = mapOf(
                        "meal_type" to effect.mealType
                    ),
                    force = true,
                )
            }
            is RecipeListEffect.ErrorLoad -> {
                // The code comes from the effect itself, unlike the landing error path, which
                // derives it from the exception.
                trackError("error", effect.code, analyticsTracker, "recipes__screen_error__load")
            }
            is RecipeListEffect.SaveClick -> {
                // Save and unsave events send the same four parameters and differ only in the
                // event name, so changes to one should be mirrored in the other.
                analyticsTracker.trackEvent(
                    requestName = "recipes__save__click",
                    params = mapOf(
                        "recipe_id" to effect.recipe.id,
                        "recipe_name" to effect.recipe.name,
                        "cooking_time" to effect.recipe.cookingTime.toMinutes(),
                        "cooking_level" to effect.recipe.cookingLevel,
                    )
                )
            }
            is RecipeListEffect.UnsaveClick -> {
                analyticsTracker.trackEvent(
                    requestName = "recipes__unsave__click",
                    params = mapOf(
                        "recipe_id" to effect.recipe.id,
                        "recipe_name" to effect.recipe.name,
                        "cooking_time" to effect.recipe.cookingTime.toMinutes(),
                        "cooking_level" to effect.recipe.cookingLevel,
                    )
                )
            }
            is RecipeListEffect.ShowMessage -> {
                // Message and error message effects are shown identically, as a toast of the given
                // string resource.
                showToast(requireContext(), effect.messageRes)
            }
            is RecipeListEffect.ShowErrorMessage -> {
                showToast(requireContext(), effect.messageRes)
            }
            is RecipeListEffect.SavedRequestError -> {
                // Saved-recipe request failures are tracked under their own event name, with the
                // code carried by the effect.
                trackError("error", effect.code, analyticsTracker, "saved__request_error")
            }
        }
    }
}
