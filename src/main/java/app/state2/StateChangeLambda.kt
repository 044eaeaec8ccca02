/*
 * Applies one Boolean, fixed at construction, to the state object or Compose scope passed to
 * invoke. The chosen caseIndex sets the type the argument is cast to, and the result is a modified
 * copy, a replacement state, or Unit after writing into a scope. Helper methods group indexes that
 * share a receiver type, and any index a helper does not name falls to its else branch. An
 * argument of the wrong type for the index fails at the cast.
 */
package app.state2

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.dashboard2.DashboardState
import app.dashboard2.PromptUi
import app.debugmenu3.DataSyncState
import app.debugmenu3.DisabledState
import app.debugmenu3.EnabledState
import app.diet.mvi.DeleteAccountState
import app.diet.mvi.IdleState
import app.diet.mvi.LoadingState
import app.diet.selection.DietConfigurationState
import app.event.RecipeDetailsState
import app.fasting.event.PlanState
import app.fasting.events.JournalState
import app.calendar.events.MealPlanState
import app.ingredient.IngredientsConfigurationsState
import app.navigation3.LibraryState
import app.recipes.mvi.SavedRecipeListState
import app.subscription.SubscriptionEmpty
import app.subscription.SubscriptionLoaded
import app.subscription.SubscriptionUiState
import app.ui.webpage.LegalPopupPoliciesState
import app.ui.webpage.WebPageState
import app.web.links.LinksState
import app.webview.ContactUsLoading
import app.webview.ContactUsSource
import app.webview.ContactUsSuccess
import allergy.AllergiesState
import app.insights.readmode.InsightsReadModeState
import j2.t_2
import lambda.LambdaBase
import graphics.canvas.j0_2
import kotlin.jvm.functions.Function1

/**
 * Several merged single-argument lambdas; [caseIndex] selects which one runs,
 * and each one applies [flag] to the state or scope it receives.
 */
class StateChangeLambda(
    val caseIndex: Int,
    val flag: Boolean
) : LambdaBase(1), Function1<Any?, Any?> {
    /**
     * Reached for indexes 5, 6 and 7. Index 5 sets isFeelingBloated, 6 sets isSkipDinnerEnabled,
     * and 7 rebuilds the current prompt with only isPrimary changed to flag, so a null prompt
     * stays null.
     */
    fun applyPromptState(receiver: DashboardState): DashboardState {
        return when (caseIndex) {
            5 -> receiver.copy(isFeelingBloated = flag)
            6 -> receiver.copy(isSkipDinnerEnabled = flag)
            else -> {
                val currentPrompt: PromptUi? = receiver.prompt
                val nextPrompt: PromptUi? = if (currentPrompt == null) {
                    null
                } else {
                    PromptUi(
                        id = currentPrompt.id,
                        stage = currentPrompt.stage,
                        promptType = currentPrompt.promptType,
                        title = currentPrompt.title,
                        subtitle = currentPrompt.subtitle,
                        contentId = currentPrompt.contentId,
                        isPrimary = flag,
                        buttons = currentPrompt.buttons
                    )
                }
                receiver.copy(prompt = nextPrompt)
            }
        }
    }

    /**
     * Index 26 sets infoAlertExpanded and, when flag is true, also resets errorMessageResId to -1;
     * with flag false the old resource id stays. Index 27 sets enableAllergen.
     */
    fun applyFlagState(receiver: AllergiesState): AllergiesState {
        return when (caseIndex) {
            26 -> receiver.copy(infoAlertExpanded = flag, errorMessageResId = if (flag) -1 else receiver.errorMessageResId)
            else -> receiver.copy(enableAllergen = flag)
        }
    }

    /**
     * Index 19 toggles the full edit mode of the timer list and index 20 the plain edit mode.
     */
    fun applyVisibilityState(receiver: PlanState): PlanState {
        return when (caseIndex) {
            19 -> receiver.copy(isTimerListFullEditMode = flag)
            else -> receiver.copy(isTimerListEditMode = flag)
        }
    }

    /**
     * With flag true, scale and alpha are both 1.0; with false both are 0.78. Index 9 stops after
     * these two writes. Index 10 also passes the product of receiver.f0.b(), 36 and receiver.e to
     * t.
     */
    fun applyGraphicsLayer(receiver: GraphicsLayerScope) {
        val scale: Float = if (flag) 1.0f else 0.78f
        val alpha: Float = if (!flag) 0.78f else 1.0f
        (receiver as j0_2).i(scale)
        receiver.j(alpha)
        when (caseIndex) {
            9 -> {}
            else -> {
                val density = receiver.f0.b()
                val dimension: Int = 36
                receiver.t(density * dimension * receiver.e)
            }
        }
    }

    /**
     * Shared by indexes 0, 1, 3, 4, 11, 12 and 24, which differ only in where the lambda is used;
     * each hands flag and the receiver to t_2.f.
     */
    fun applySemantics(receiver: SemanticsPropertyReceiver) {
        t_2.f(receiver, flag)
    }

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0, 1, 3, 4, 11, 12, 24 -> {
                applySemantics(p1 as SemanticsPropertyReceiver)
            }
            // The url of the received source is carried into the new state. Flag true gives the
            // loading state and false gives the success state.
            2 -> {
                val ref: ContactUsSource = p1 as ContactUsSource
                if (flag) {
                    ContactUsLoading(url = ref.url)
                } else {
                    ContactUsSuccess(url = ref.url)
                }
            }
            5, 6, 7 -> {
                applyPromptState(p1 as DashboardState)
            }
            // Save and restore options always get the same enabled or disabled value, and the
            // save-recipe prompt follows flag.
            8 -> {
                val dataState: DataSyncState = p1 as DataSyncState
                val saveOption = if (flag) {
                    EnabledState
                } else {
                    DisabledState
                }
                dataState.copy(saveOption = saveOption, restoreOption = saveOption, shouldSaveRecipePrompt = flag)
            }
            9, 10 -> {
                applyGraphicsLayer(p1 as GraphicsLayerScope)
            }
            13 -> {
                val readModeState: InsightsReadModeState = p1 as InsightsReadModeState
                val enableInsights: Boolean = flag
                readModeState.copy(enableInsights = enableInsights)
            }
            14 -> {
                val data: JournalState = p1 as JournalState
                val utmParams: Boolean = flag
                data.copy(utmParams = utmParams)
            }
            15 -> {
                val receiver = p1 as LegalPopupPoliciesState
                val aboutPage: Boolean = flag
                // Flag true marks the page as loading, false as succeeded.
                val webPageState: WebPageState = if (aboutPage) WebPageState.LOADING else WebPageState.SUCCEEDED
                receiver.copy(webPageState = webPageState)
            }
            16 -> {
                val itemRef: LibraryState = p1 as LibraryState
                // The flag is inverted here, so true passes false as the first copy argument.
                itemRef.copy(!flag)
            }
            17 -> {
                val clickedUrl: LinksState = p1 as LinksState
                clickedUrl.copy(isOnProgress = flag)
            }
            18 -> {
                val mealPlanState: MealPlanState = p1 as MealPlanState
                val loading: Boolean = flag
                mealPlanState.copy(isLoading = loading)
            }
            19, 20 -> {
                applyVisibilityState(p1 as PlanState)
            }
            21 -> {
                val source: DeleteAccountState = p1 as DeleteAccountState
                // Flag true gives the loading state and false the idle state, passed as the first
                // copy argument.
                val loadingState = if (flag) LoadingState else IdleState
                source.copy(loadingState)
            }
            22 -> {
                // The received state is only checked by the cast; the result depends on flag
                // alone.
                p1 as SubscriptionUiState
                if (flag) {
                    SubscriptionLoaded
                } else {
                    SubscriptionEmpty
                }
            }
            23 -> {
                val boolValue: RecipeDetailsState = p1 as RecipeDetailsState
                val loading: Boolean = flag
                // While loading (flag true), isError and isNoNetworkError are both cleared. With
                // flag false both keep their current values, so isError true stays true.
                val resultState: Boolean = if (!flag) boolValue.isError else false
                boolValue.copy(
                    isNoNetworkError = if (!flag) boolValue.isNoNetworkError else false,
                    isError = resultState,
                    isLoading = loading
                )
            }
            25 -> {
                val recipeRef: SavedRecipeListState = p1 as SavedRecipeListState
                // Starting a load clears the error resource to -1. With flag false the previous id
                // is kept and isLoading becomes false.
                val errorRes: Int = if (flag) -1 else recipeRef.errorMessageResId
                recipeRef.copy(errorMessageResId = errorRes, isLoading = flag)
            }
            26, 27 -> {
                applyFlagState(p1 as AllergiesState)
            }
            28 -> {
                val dietState: DietConfigurationState = p1 as DietConfigurationState
                dietState.copy(isSaving = flag)
            }
            else -> {
                // Every index not matched above, including 29 and any negative value, lands here
                // and must receive an IngredientsConfigurationsState.
                val ingredientsState: IngredientsConfigurationsState = p1 as IngredientsConfigurationsState
                val alwaysShowChallenge: Boolean = flag
                ingredientsState.copy(alwaysShowChallenge = alwaysShowChallenge)
            }
        }
    }
}
