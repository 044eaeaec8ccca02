/*
 * Holds recipe-onboarding state as flows: ingredient lists, allergy and filter selections, and
 * shared flows for one-off events. The filter and allergy lists are derived from a selected-value
 * state, so consumers see every option with a flag on the chosen ones. toggleSelection updates an
 * ingredient list by copying it rather than mutating it. It mirrors allergy items into a second
 * list and records selected ids per onboarding position, keyed by currentPosition.
 */
package tech.torravel.fastingapp.ui.onboarding.recipes

import androidx.lifecycle.viewModelScope
import onboardingdata.OnboardingRepository
import analytics.Analytics
import flowutils.emitValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import repositories.AllergyRepository
import app.recipe.RecipeRepository
import models.IngredientItem
import app.meal3.Allergy
import recipefilters.RecipeFilter
import allergy.AllergyItem
import recipeparams.RecipeOnboardingParams
import viewmodel.BaseViewModel
import filteritems.FilterItem

internal class RecipeOnboardingViewModel(
    private val onboardingRepository: OnboardingRepository,
    private val allergyRepository: AllergyRepository,
    private val recipeRepository: RecipeRepository,
    private val analyticsClient: Analytics,
    params: RecipeOnboardingParams,
) : BaseViewModel() {

    /**
     * Key into selectedByPosition; it starts at 1, so ids are stored under key 1 until this
     * changes.
     */
    private var currentPosition = DEFAULT_CURRENT_POSITION

    // Selected item ids, kept per onboarding position
    private val selectedByPosition = HashMap<Int, List<Int>>()

    private val _uiState =
        MutableStateFlow<List<IngredientItem>>(listOf())
    private val uiState: StateFlow<List<IngredientItem>> = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<Unit>()
    private val events = _events.asSharedFlow()

    private val _allergiesState = MutableStateFlow<List<IngredientItem>>(listOf())
    private val allergiesState = _allergiesState.asStateFlow()

    private val _finishEvents = MutableSharedFlow<Unit>()
    val finishEvents = _finishEvents.asSharedFlow()

    private val _hiddenOnboardingEvents = MutableSharedFlow<Unit>()
    val hiddenOnboardingEvents = _hiddenOnboardingEvents.asSharedFlow()

    private var _recipeFilters = MutableStateFlow<RecipeFilter?>(null)
    private val allFilters = RecipeFilter.values().toList()

    private val _selectedAllergies = MutableStateFlow<List<Allergy>>(emptyList())

    /**
     * Yields one FilterItem per RecipeFilter value, in enum order, and marks only the one equal to
     * the selected filter; a null selection marks none. It starts eagerly at creation and holds an
     * empty list until the first mapping runs.
     */
    private val filters: StateFlow<List<FilterItem>> = _recipeFilters
        .map { selected ->
            allFilters.map { filter ->
                FilterItem(
                    type = filter,
                    isSelected = filter == selected
                )
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Pairs every allergy from params with a visibility flag: allergies [A, B, C] with selected
     * [B] give isVisible false, true, false. This result is not stateIn'd, so each collector runs
     * its own combine.
     */
    private val allergies = combine(
        params
            .observeAllergies()
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList()),
        _selectedAllergies,
    ) { allergies, selected ->
        allergies.map { AllergyItem(allergy = it, isVisible = it in selected) }
    }

    /**
     * Preconditions: position must be a valid index in firstList. For an allergy item, secondList
     * must also hold an item with the same id, because indexOfFirst returns -1 otherwise and the
     * assignment throws.
     */
    suspend fun toggleSelection(
        firstList: MutableStateFlow<List<IngredientItem>>,
        secondList: MutableStateFlow<List<IngredientItem>>,
        position: Int,
        currentlySelected: Boolean,
    ) {
        val tempFirstList = ArrayList(firstList.value)
        val item = tempFirstList[position]
        val newItem = IngredientItem.select(item, !currentlySelected)
        // Copies the ids stored for the current position, or starts empty if there are none. For
        // example, [4, 7] with item 7 now deselected becomes [4].
        val ids = ArrayList(selectedByPosition[currentPosition].orEmpty())
        if (newItem.isSelected) ids.add(newItem.id) else ids.remove(newItem.id)
        tempFirstList[position] = newItem
        // Allergy items appear in both lists, so the updated item replaces its copy in secondList,
        // matched by id, to keep the two consistent.
        if (newItem.isAllergy) {
            val tempSecondList = ArrayList(secondList.value)
            val index = tempSecondList.indexOfFirst { it.id == newItem.id }
            tempSecondList[index] = newItem
            secondList.emitValue(tempSecondList)
        }
        firstList.emitValue(tempFirstList)
        // The map is written only after both emits, so an exception earlier in the method leaves
        // the stored ids unchanged.
        selectedByPosition[currentPosition] = ids
    }

    internal companion object {
        private const val DEFAULT_CURRENT_POSITION = 1
    }

}
