/*
 * Drives the hydration entry screen: each FastingEvent reaching handleEvent loads liquids, liquid
 * types or portions as flows, updates the selection in HydrationState, opens dialogues or launches
 * save tasks. Creating the view model sends OnInit from its saved-state arguments, and that starts
 * the screen's data loading. After a portion is picked, computeState recomputes whether the action
 * button is enabled. It rebuilds an entry from the current selection with findHydrationEntry and
 * compares it with the edited entry held in hydrationInfo. Longer work runs in tasks launched
 * either in viewModelScope or through the reducer's own launch.
 */
package tech.torravel.fastingapp.ui.hydration

import analytics.AnalyticsTracker
import hydration.SectionType
import androidx.lifecycle.SavedStateHandle
import app.core2.NetworkChecker
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import androidx.lifecycle.viewModelScope
import app.fasting.usecase.FastingDayStateProvider
import app.coroutines.ObserveFastingState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.DEFAULT_CONCURRENCY
import flowcore.SaveHydrationTask
import app.hydration.functions.IntakeEntryFactory
import app.hydration.FastingUserDependencies
import app.hydration.MappedFlow
import app.hydration.PersistHydrationDependencies
import app.hydration.portion.LiquidTypeQuery
import hydrationhistory.TimeFlowFactory
import app.hydration.toHydrationInfo
import hydration.model.DailyHistory
import hydration.model.Liquid
import hydration.model.LiquidType
import hydration.model.LiquidRequest as Portion
import app.fasting.events2.ConfirmAction
import app.fasting.events2.CustomPortionSelected
import app.fasting.events2.DismissAction
import app.fasting.events2.FastingEvent
import app.fasting.events2.HydrationInfo
import app.fasting.events2.HydrationState
import app.fasting.events2.MoveToPrevScreenAction
import app.fasting.events2.OnEditTimeSelected
import app.fasting.events2.OnInit
import app.fasting.events2.OnLearnMoreClicked
import app.fasting.events2.OnLiquidSelected
import app.fasting.events2.OnLiquidTypeSelected
import app.fasting.events2.OnPortionSelected
import app.fasting.events2.OnSaveClicked
import app.fasting.events2.OnUpdateSelectedLiquid
import app.fasting.events2.OnUpdateSelectedLiquidType
import app.fasting.events2.ShowHydrationDateTimeDialogue
import app.fasting.events2.ShowHydrationDescriptionDialogue
import app.fasting.events2.ShowPortionChooserDialogue
import app.fasting.events2.StopFastingResult
import app.fasting.events2.UiEvent
import app.flow.transform.ViewModelEffectLambda
import app.flow.transform.Flow2
import app.hydration3.HydrationGoalUpdater
import app.hydration3.HydrationItemsMapper
import app.hydration3.HydrationLogLoader
import app.hydration3.HydrationPairMapper
import hydrationtasks.HydrationSelectionTask
import app.hydration3.HydrationTimeCollector
import app.hydration3.HydrationListMapper
import java.time.LocalDateTime
import kotlin.coroutines.EmptyCoroutineContext
import app.debugmenu2.MappedFlow as LiquidTypesMappedFlow
import app.hydration2.ChangeSelectedPortionUseCase
import app.hydration2.GetLiquidFamiliesInteractor
import app.hydration2.LiquidTypesStore
import app.hydration2.PortionsByLiquidUseCase
import app.state4.EventLogger
import app.state4.ReducerBase
import app.dispatch3.EventStoreTask
import app.mapper2.RatingPromptPolicy
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.pedometer.util.currentDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.fasting.events2.HydrationScreenConfig
import units.UnitSystem
import app.ui.compose2.BaseNetworkViewModel
import app.ui.components.roundToHalf
import app.ui.components.roundToNearestFifty

/**
 * The initial state has three empty lists, both flags false, metric units and the current
 * date-time with seconds and nanoseconds cut to zero, so time comparisons work at minute
 * precision.
 */
class HydrationViewModel(
    val savedStateHandle: SavedStateHandle,
    val getHydrationHistoryConfigurationInteractor: FastingUserDependencies,
    val getLiquidsTypeByLiquidIdInteractor: LiquidTypesStore,
    val getPortionsByLiquidTypeInteractor: PortionsByLiquidUseCase,
    val getAllLiquidsInteractor: GetLiquidFamiliesInteractor,
    val setCustomPortionValueInteractor: ChangeSelectedPortionUseCase,
    val needToBreakFastingInteractor: FastingDayStateProvider,
    val persistHydrationInteractor: PersistHydrationDependencies,
    val getFastingStateInteractor: ObserveFastingState,
    val needToShowRateUsInteractor: RatingPromptPolicy,
    dispatcher: CoroutineDispatcher,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger
) : BaseNetworkViewModel<HydrationState, FastingEvent, UiEvent>(
    internetConnectionManager,
    analyticsTracker,
    HydrationState(
        emptyList(),
        emptyList(),
        emptyList(),
        false,
        app.pedometer.util.currentDateTime().withSecond(0).withNano(0),
        false,
        false,
        UnitSystem.METRIC
    ),
    dispatcher,
    logger
) {
    /**
     * Entry being edited; while it is null, computeState treats the screen as a new entry and
     * keeps the action button enabled.
     */
    var hydrationInfo: HydrationInfo? = null
    var initialLoad = true
    /**
     * Read once from the saved state, and null when the argument "arg_nav_origin" is absent.
     */
    val navOrigin: Int? = savedStateHandle.get<Int>("arg_nav_origin")

    /**
     * The date falls back to the current time when "arg_date" is missing, and unlike the initial
     * state this value is not truncated to the minute.
     */
    init {
        sendEvent(
            OnInit(
                savedStateHandle.get<HydrationInfo>("arg_hydration_info"),
                savedStateHandle.get<LocalDateTime>("arg_date") ?: app.pedometer.util.currentDateTime()
            )
        )
    }

    // The action button stays available for a new entry or when the edited entry no longer matches the selection
    fun computeState(state: HydrationState): HydrationState {
        // Copied to a local so the null check smart-casts inside the run block.
        val info = hydrationInfo
        // The run block is evaluated only for an edited entry; it yields false, disabling the
        // button, only when the rebuilt entry equals the edited one on every compared field.
        val updatedButtonAvailable = info == null || run {
            val currentInState = state.findHydrationEntry(info.id)?.let {
                it.toHydrationInfo()
            }
            // Volume is compared only in the edited entry's own unit system, so metric entries
            // compare millilitres and every other entry compares ounces.
            val sameVolume = if (info.units == UnitSystem.METRIC) {
                info.totalVolumeMl == currentInState?.totalVolumeMl
            } else {
                info.totalVolumeOz == currentInState?.totalVolumeOz
            }
            // A null rebuilt entry, meaning the selection is incomplete, makes the negated
            // expression true and keeps the button enabled.
            !(currentInState != null &&
                    info.id == currentInState.id &&
                    info.date == currentInState.date &&
                    info.time == currentInState.time &&
                    info.liquidCategory == currentInState.liquidCategory &&
                    info.liquidTypeCategory == currentInState.liquidTypeCategory &&
                    info.units == currentInState.units &&
                    sameVolume)
        }
        return state.copy(
            actionButtonAvailable = updatedButtonAvailable
        )
    }

    /**
     * Uses the first selected liquid, liquid type and portion; if any of the three has nothing
     * selected, the result is null.
     */
    fun HydrationState.findHydrationEntry(
        id: String
    ): DailyHistory? = liquidsList.find { it.selected }
        ?.let { monoLiquid ->
            liquidTypeList.find { it.isSelected }?.let { monoLiquidType ->
                portionList.find { it.isSelected }?.let { monoPortion ->
                    val millilitres = when (units) {
                        // Imperial portions are turned into millilitres at 29.573 per ounce, so 8
                        // oz gives about 236.6 ml.
                        UnitSystem.IMPERIAL -> 29.573f * monoPortion.ounces
                        UnitSystem.METRIC -> monoPortion.millilitres
                    }
                    // The hydration value is millilitres / 100 times the type's hydration,
                    // truncated by toInt: 300 ml of a type with hydration 80 gives 240.
                    val historyForDate: DailyHistory by IntakeEntryFactory(
                        (millilitres / 100 * monoLiquidType.hydration).toInt(),
                        id, selectedDateTime, monoLiquidType, monoPortion, units
                    )
                    historyForDate
                }
            }
        }

    /**
     * Extends a portion list with one more portion built from the liquid, the selected type and
     * the units.
     */
    fun appendLiquidPortion(
        value: List<Portion>,
        liquid: Liquid,
        selectedLiquidType: LiquidType?,
        units: UnitSystem
    ): List<Portion> {
        // Only a list of exactly three portions is extended; a list of any other size comes back
        // as the same instance.
        return when (value.size != 3) {
            true -> value
            false -> value.toMutableList()
                .apply {
                    // With no selected type, a three-item list comes back as an unchanged copy.
                    if (selectedLiquidType != null) {
                        val portion: Portion by EventStoreTask(liquid, selectedLiquidType, units, 2)
                        add(portion)
                    }
                }
        }
    }

    fun loadLiquidTypes(
        selectedLiquid: Liquid,
        units: UnitSystem,
        hydrationInfo: HydrationInfo?
    ) {
        // Builds a Room query flow over the liquid_types rows of the chosen liquid, maps every
        // emitted list through HydrationListMapper and collects the result with
        // HydrationPairMapper.
        val liquidId = selectedLiquid.id
        val interactor = getLiquidsTypeByLiquidIdInteractor
        val dao = interactor.repository.database.liquidTypeDao()
        // The query has one argument slot, and bindLong fills it with the 1-based index 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM liquid_types WHERE liquid_id=?", 1)
        query.bindLong(1, liquidId.toLong())
        val tables = arrayOf("liquid_types")
        // Listing liquid_types as an observed table makes the flow run the query again whenever
        // that table changes; false means the query is not wrapped in a transaction.
        val queryFlow = CoroutinesRoom.createFlow(dao.database, false, tables, LiquidTypeQuery(dao, query, 0))
        val liquidTypesFlow = LiquidTypesMappedFlow(queryFlow, interactor, 1)
        val transform = HydrationListMapper(hydrationInfo, this, units, selectedLiquid, null)
        // Default concurrency of the merged flow
        val concurrency = DEFAULT_CONCURRENCY
        // map produces a new inner flow for each list emitted by the query.
        val pairsFlow = (liquidTypesFlow as Flow<List<LiquidType>>).map(transform as suspend (List<LiquidType>) -> Flow<Any?>)
        collectFlow(HydrationPairMapper(this, selectedLiquid, null), Flow2(pairsFlow, 6))
    }

    fun saveHydrationEntry(
        effectCtx: ReducerBase<HydrationState, FastingEvent>,
        liquid: Liquid?,
        liquidType: LiquidType?,
        liquidTypeList: List<LiquidType>,
        portionList: List<Portion>
    ) {
        // When no type is given, the first selected type in the supplied list is used, or null if
        // none is selected.
        val selectedType = liquidType
            ?: liquidTypeList.firstOrNull { it.isSelected }
        val renderTime = effectCtx.state.selectedDateTime
        val fastingStateFlow = getFastingStateInteractor.observeState(flowOf(Unit))
        // The flow is built from the fasting state and the date-time selected at the time of the
        // call.
        val historyFlow = TimeFlowFactory(fastingStateFlow, renderTime, effectCtx, selectedType, 1).distinctUntilChanged()
        val context = EmptyCoroutineContext
        val selectionFlow = historyFlow.distinctUntilChanged()
        val task = HydrationSelectionTask(
            selectionFlow,
            true,
            null,
            effectCtx,
            this,
            liquidTypeList,
            portionList,
            liquid,
            selectedType
        )
        // Launched in viewModelScope, so the task lives as long as the view model.
        viewModelScope.launch(context, block = task)
    }

    override fun ReducerBase<HydrationState, FastingEvent>.handleEvent() {
        when (val event = event) {
            is OnInit -> {
                val info = event.hydrationInfo
                val dateTime = event.dateTime
                val configInteractor = getHydrationHistoryConfigurationInteractor
                // Repeated user emissions with equal values are dropped before combining.
                val settingsFlow = Flow2(configInteractor.getUserFlowInteractor.observeUser().distinctUntilChanged(), 22)
                val historyConfigFlow = configInteractor.getFastingStateInteractor.observeState(flowOf(Unit))
                // combine emits only after both sources have emitted, then again on each later
                // emission; the pair holds the fasting state first and the user value second.
                val combinedFlow = combine(settingsFlow, historyConfigFlow) { units, fastingState -> Pair(fastingState, units) }
                val configFlow = MappedFlow(combinedFlow, info, 0).distinctUntilChanged()
                viewModelScope.launch(
                    EmptyCoroutineContext,
                    block = HydrationLogLoader(dateTime, null, configFlow as Flow<HydrationScreenConfig>, this@HydrationViewModel, this, true)
                )
                launch(block = ViewModelEffectLambda(this@HydrationViewModel, null, 6) as suspend ReducerBase<HydrationState, FastingEvent>.(CoroutineScope) -> Unit)
            }

            is OnUpdateSelectedLiquid -> saveHydrationEntry(
                this,
                event.liquid,
                null,
                event.liquidTypeList,
                event.portionList
            )

            is OnUpdateSelectedLiquidType -> {
                // The liquid comes from the current state and is null when no liquid is selected.
                saveHydrationEntry(
                    this,
                    state.liquidsList.firstOrNull { it.selected },
                    event.liquidType,
                    state.liquidTypeList,
                    event.portionList
                )
            }

            is OnLiquidSelected -> {
                // Loads the types of the newly chosen liquid in the current units, with no edited
                // entry passed along.
                loadLiquidTypes(event.liquid, state.units, null)
            }

            is OnLiquidTypeSelected -> {
                val selectedLiquidType = event.liquidType
                val units = state.units
                // Portions are looked up by the type's category id in the current units; identical
                // consecutive lists are skipped.
                val portionsFlow = 
                    getPortionsByLiquidTypeInteractor.portionsForLiquid(selectedLiquidType.liquidTypeCategoryId, units)
                .distinctUntilChanged()
                collectFlow(HydrationItemsMapper(selectedLiquidType, null), portionsFlow)
            }

            is OnPortionSelected -> {
                val portion = event.portion
                // For a custom portion, the chooser dialogue opens with the current volume, passed
                // through roundToNearestFifty for metric and roundToHalf for any other unit
                // system.
                if (portion.isCustom) {
                    val units = state.units
                    val volume = when (state.units) {
                        UnitSystem.METRIC -> portion.millilitres.toFloat()
                            .roundToNearestFifty()

                        else -> portion.ounces.toFloat()
                            .roundToHalf()
                    }
                    sendEffect(ShowPortionChooserDialogue(units, SectionType.HYDRATION, volume), true)
                }
                // Selection goes by equality, so every portion equal to the tapped one becomes
                // selected, custom ones included, before the button state is recomputed.
                updateState { computeState(copy(portionList = portionList.map { it.copy(isSelected = it == portion) })) }
            }

            is CustomPortionSelected -> {
                // The custom value is handed over in millilitres.
                launch(block = HydrationGoalUpdater(event.millilitres, this@HydrationViewModel, null))
            }

            is StopFastingResult -> {
                // Runs the same save task as OnSaveClicked, but passes the user's answer instead
                // of null.
                launch(block = SaveHydrationTask(this@HydrationViewModel, event.approved, null, 1))
            }

            is OnEditTimeSelected -> {
                // Times are compared to the minute, and a null date-time counts as unchanged.
                val changed = event.dateTime?.let {
                    it.withSecond(0).withNano(0) != state.selectedDateTime.withSecond(0).withNano(0)
                } ?: false
                // Tracked on every time selection, with or without a change.
                trackEvent("hydration__time__changed", mapOf("changed" to changed))
                if (changed) {
                    val time = event.dateTime ?: state.selectedDateTime
                    val selectedType = state.liquidTypeList.firstOrNull { it.isSelected }
                    val currentDateTime = state.selectedDateTime
                    val fastingStateFlow = getFastingStateInteractor.observeState(flowOf(Unit))
                    // The flow is built from the previously selected date-time, while the new time
                    // goes to HydrationTimeCollector.
                    val timeFlow = TimeFlowFactory(fastingStateFlow, currentDateTime, this, selectedType, 1)
                    viewModelScope.launch(
                        EmptyCoroutineContext,
                        block = HydrationTimeCollector(time, null, timeFlow, this@HydrationViewModel, this, true)
                    )
                }
            }

            is OnLearnMoreClicked -> {
                trackEvent("hydration__info__click")

                // Shows the description of the tapped liquid type.
                sendEffect(ShowHydrationDescriptionDialogue(event.liquidType), true)
            }

            is OnSaveClicked -> {
                launch(block = SaveHydrationTask(this@HydrationViewModel, null, null, 1))
            }

            is DismissAction -> {
                trackEvent("hydration__popup__close")

                // Dismissing closes the screen.
                sendEffect(MoveToPrevScreenAction.instance, true)
            }

            is ConfirmAction -> {
                trackEvent("hydration__edit_time__click")

                // The date-time dialogue opens with the current selection as its starting value.
                sendEffect(ShowHydrationDateTimeDialogue(state.selectedDateTime), true)
            }
        }
    }
}
