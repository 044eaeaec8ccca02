/*
 * Holds the state of a recipe banner as a StateFlow that starts at Loading. Initialisation checks
 * two features. If neither is enabled the banner is Disabled; otherwise it waits on recipeGate and
 * then watches a recipe-loading flag and two other flags. Whenever recipes are loading, the state
 * goes back to Loading; once loading ends, either flag being true marks the banner Disabled.
 */
package tech.torravel.fastingapp.ui.dashboard

import androidx.compose.material3.o3_2

import banner.AnalyticsTracker
import banner.RecipeMapper

import base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import features.FeatureManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import model.Feature

import recipes.AppComponent
import recipes.RecipeFlagsCombiner
import recipes.RepositoryComponent

import repository.RecipeRepository

import settings.SettingsComponent

import state.RecipeBannerState

import sync.RecipeGate

@HiltViewModel
internal class RecipeBannerViewModel @Inject constructor(
    private val appComponent: AppComponent,
    private val repositoryComponent: RepositoryComponent,
    private val settingsComponent: SettingsComponent,
    private val analyticsTracker: AnalyticsTracker,
    private val recipeRepository: RecipeRepository,
    private val dispatcher: o3_2,
    private val recipeMapper: RecipeMapper,
    private val recipeGate: RecipeGate,
    private val featureManager: FeatureManager,
) : BaseViewModel(0) {

    /**
     * Only this class writes the state; bannerStateFlow exposes it read-only.
     */
    private val bannerState = MutableStateFlow<RecipeBannerState>(RecipeBannerState.Loading)

    val bannerStateFlow: StateFlow<RecipeBannerState> = bannerState.asStateFlow()

    init {
        launchCoroutine {
            if (!featureManager.isAnyEnabled(Feature.RECIPE_LIBRARY, Feature.ALL_FEATURES)) {
                bannerState.value = RecipeBannerState.Disabled
            } else {
                // All flows and the collector run in this launched coroutine's scope, so they live
                // only as long as that scope does.
                observeRecipes(this)
            }
        }
    }

    private suspend fun observeRecipes(scope: CoroutineScope) {
        // No flow is built until recipeGate.await returns.
        recipeGate.await()
        // Eagerly starts collecting at once. The recipe flow starts at true (loading), and the two
        // other flags start at false.
        val recipesFlow = combine(
            repositoryComponent.recipeStore.recipeFlag.asFlow(),
            repositoryComponent.recipeSource.observe(),
            RecipeFlagsCombiner(null)
        ).stateIn(scope, SharingStarted.Eagerly, true)
        val appFlagFlow = appComponent.appStore.appFlag.asFlow()
            .stateIn(scope, SharingStarted.Eagerly, false)
        val settingsFlagFlow = settingsComponent.settingsStore.settingsFlag.asFlow()
            .stateIn(scope, SharingStarted.Eagerly, false)
        val bannerHidden = combine(
            recipesFlow,
            appFlagFlow,
            settingsFlagFlow
        ) { isLoading, isAppFlagSet, isSettingsFlagSet ->
            if (isLoading) showLoading() else isAppFlagSet || isSettingsFlagSet
        }
        scope.launch {
            bannerHidden.collect { isHidden ->
                if (isHidden) {
                    bannerState.value = RecipeBannerState.Disabled
                }
            }
        }
    }

    private suspend fun showLoading(): Boolean {
        bannerState.emit(RecipeBannerState.Loading)
        return false
    }
}
