/*
 * Builds the hydration feature's objects from one shared set of data sources. The constructor
 * opens one Room database and wraps it in two sources: a history repository that also gets the
 * remote page fetcher, and a second local data source. A preferences store is created alongside
 * them. createInteractor maps a requested class to a newly built instance wired to those three
 * objects. When a type needs other types, createInteractor calls itself for them, so each request
 * builds a fresh dependency tree while every tree shares the same database and preferences
 * objects.
 */
package hydration.interactors

import android.content.Context
import app.common.SharedHelpers
import androidx.room.Room
import app.database.migration.AppMigration
import hydration.repository.HistoryRepository
import app.hydration.local.HydrationDataSource
import app.hydration2.AddDrinkInteractor
import app.hydration2.AdditionalDailyHydrationInteractor
import app.hydration2.ChangeSelectedLiquidTypeInteractor
import app.hydration2.ChangeSelectedPortionUseCase
import app.hydration2.ClearHydrationDataInteractor
import app.hydration2.DailyHistoryFlowAdapter
import app.hydration2.DailyHistoryFlowProvider
import app.hydration2.DailyHistoryLocalSource
import app.hydration2.DailyHydrationInteractor
import app.hydration2.DefaultLiquidSeeder
import app.hydration2.EmojiConfigLoader
import app.hydration2.GetDailyHistoryWithAmountsInteractor
import app.hydration2.GetLiquidFamiliesInteractor
import app.hydration2.GetLiquidHistoryInteractor
import app.hydration2.GetLiquidTypeInteractor
import app.hydration2.GetLiquidTypesByTypesInteractor
import app.hydration2.GetLiquidTypesInteractor
import app.hydration2.HistoryPrefsUpdater
import app.hydration2.HistoryRepositoryHolder
import app.hydration2.HistoryRepositoryHolder2
import app.hydration2.HistoryTotalsProvider
import app.hydration2.HydrationDataHolder
import app.hydration2.HydrationDaysInteractor
import app.hydration2.HydrationHistoryHolder
import app.hydration2.HydrationLocalSource
import app.hydration2.HydrationPrefsProvider
import app.hydration2.HydrationRepositoryHolder
import app.hydration2.LiquidTypesHolder
import app.hydration2.LiquidTypesStore
import app.hydration2.PortionHolder
import app.hydration2.PortionsByCategoryUseCase
import app.hydration2.PortionsByLiquidUseCase
import app.hydration2.PortionsDataSource
import app.hydration2.PrefsHolder
import app.hydration2.RepositoryHolder
import app.hydration2.SyncHydrationInteractor
import app.hydration2.TaggedAdapter
import app.hydration2.UpdateDailyPrefsInteractor
import app.hydration2.WaterGoalCalculator
import app.hydration2.ZeroValueRecordsLoader
import app.prefs.HydrationPreferences
import app.progress.HydrationPageFetcher
import kotlin.reflect.KClass
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase

/**
 * Nothing is cached apart from the three sources created at construction, so each createInteractor
 * call returns a new object, and two callers asking for the same type get separate instances.
 */
class InteractorFactory(
    context: Context,
    remoteDataSource: HydrationPageFetcher
) {
    /**
     * Assigned once in init from the database and the remote fetcher; as a val with no
     * initializer, init must set it before any call to createInteractor can read it.
     */
    private val repository: HistoryRepository
    /**
     * Wraps the same database object as repository, built with the raw context; the liquid-type,
     * portion and seeding types receive this source rather than repository.
     */
    private val reminderRepository: HydrationDataSource

    /**
     * Created from the raw context at construction; UpdateDailyPrefsInteractor,
     * HistoryPrefsUpdater, ClearHydrationDataInteractor, HydrationPrefsProvider and PrefsHolder
     * all receive this one instance.
     */
    private val localStore = HydrationPreferences(context)

    init {
        // Uses the application context so the database does not keep the Context passed to the
        // factory. Room runs the three AppMigration objects when an existing file has an older
        // schema version; if they form no path to the current version, the first access fails,
        // since no destructive fallback is configured.
        val database = Room.databaseBuilder(
            context.applicationContext,
            HydrationDatabase::class.java,
            "hydration.db"
        )
            .addMigrations(
                AppMigration(0),
                AppMigration(1),
                AppMigration(2)
            )
            .build()
        // Both sources receive the one database object built above, so the factory opens a single
        // Room instance for the file.
        repository = HistoryRepository(
            hydrationDbSource = database,
            hydrationRemoteSource = remoteDataSource,
        )
        reminderRepository = HydrationDataSource(
            context = context,
            database = database,
        )
    }

    /**
     * The cast is unchecked because each branch yields a concrete type the compiler cannot relate
     * to T; key and built type are matched only by hand, and a mismatch would surface as a
     * ClassCastException where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> createInteractor(kClazz: KClass<T>): T {
        // KClass values are compared by equality, so only the exact listed class matches; a
        // subtype or supertype of a listed class falls through to the else branch.
        return when (kClazz) {
            // Dependencies are built by recursive calls before the outer constructor runs: this
            // branch builds GetLiquidTypesByTypesInteractor and PortionsByCategoryUseCase, each
            // over reminderRepository, then passes them with repository. A type that required
            // itself, directly or through a chain, would recurse until StackOverflowError; the
            // branches here form no such chain.
            PortionsDataSource::class -> {
                PortionsDataSource(
                    repository,
                    createInteractor(GetLiquidTypesByTypesInteractor::class),
                    createInteractor(PortionsByCategoryUseCase::class),
                )
            }

            // No constructor is called; the value named WaterGoalCalculator is returned as it is,
            // so every caller shares it.
            WaterGoalCalculator::class -> {
                WaterGoalCalculator
            }

            GetLiquidHistoryInteractor::class -> {
                GetLiquidHistoryInteractor(reminderRepository)
            }

            // Its changeSelectedPortionInteractor argument is a newly built
            // GetLiquidHistoryInteractor, separate from any instance the caller already holds.
            ChangeSelectedPortionUseCase::class -> {
                ChangeSelectedPortionUseCase(
                    repository = reminderRepository,
                    changeSelectedPortionInteractor = createInteractor(GetLiquidHistoryInteractor::class)
                )
            }

            ChangeSelectedLiquidTypeInteractor::class -> {
                ChangeSelectedLiquidTypeInteractor(reminderRepository)
            }

            GetLiquidTypeInteractor::class -> {
                GetLiquidTypeInteractor(reminderRepository)
            }

            AdditionalDailyHydrationInteractor::class -> {
                AdditionalDailyHydrationInteractor(
                    repository,
                    createInteractor(HistoryPrefsUpdater::class),
                )
            }

            UpdateDailyPrefsInteractor::class -> {
                UpdateDailyPrefsInteractor(prefsManager = localStore)
            }

            HistoryPrefsUpdater::class -> {
                HistoryPrefsUpdater(prefsManager = localStore)
            }

            // Four nested builds happen here; the two preference-based dependencies are distinct
            // objects but wrap the same localStore, so both read and write one preferences store.
            AddDrinkInteractor::class -> {
                AddDrinkInteractor(
                    changeSelectedPortionInteractor = createInteractor(GetLiquidHistoryInteractor::class),
                    changeSelectedLiquidTypeInteractor = createInteractor(ChangeSelectedLiquidTypeInteractor::class),
                    repository = repository,
                    deleteAdditionalDailyHydrationInteractor = createInteractor(UpdateDailyPrefsInteractor::class),
                    insertAdditionalDailyHydrationInteractor = createInteractor(HistoryPrefsUpdater::class),
                )
            }

            DailyHistoryFlowProvider::class -> {
                DailyHistoryFlowProvider(
                    repository = repository,
                    getLiquidTypeByTypeCategoryInteractor = createInteractor(GetLiquidTypeInteractor::class),
                )
            }

            GetDailyHistoryWithAmountsInteractor::class -> {
                GetDailyHistoryWithAmountsInteractor(
                    historyRepository = repository,
                    getLiquidTypeByTypeCategoryInteractor = createInteractor(GetLiquidTypeInteractor::class),
                )
            }

            GetLiquidFamiliesInteractor::class -> {
                GetLiquidFamiliesInteractor(reminderRepository)
            }

            GetLiquidTypesInteractor::class -> {
                GetLiquidTypesInteractor(reminderRepository)
            }

            GetLiquidTypesByTypesInteractor::class -> {
                GetLiquidTypesByTypesInteractor(reminderRepository)
            }

            PortionsByLiquidUseCase::class -> {
                PortionsByLiquidUseCase(reminderRepository)
            }

            PortionsByCategoryUseCase::class -> {
                PortionsByCategoryUseCase(reminderRepository)
            }

            DefaultLiquidSeeder::class -> {
                DefaultLiquidSeeder(reminderRepository)
            }

            // Takes both repository and reminderRepository, unlike most types here, which take one
            // source.
            ZeroValueRecordsLoader::class -> {
                ZeroValueRecordsLoader(repository, reminderRepository)
            }

            HydrationDaysInteractor::class -> {
                HydrationDaysInteractor(repository)
            }

            HydrationHistoryHolder::class -> {
                HydrationHistoryHolder(repository)
            }

            // Gets localStore and reminderRepository but not repository.
            ClearHydrationDataInteractor::class -> {
                ClearHydrationDataInteractor(
                    prefsManager = localStore,
                    liquidRepository = reminderRepository
                )
            }

            SyncHydrationInteractor::class -> {
                SyncHydrationInteractor(repository)
            }

            EmojiConfigLoader::class -> {
                EmojiConfigLoader(repository)
            }

            DailyHistoryLocalSource::class -> {
                DailyHistoryLocalSource(repository)
            }

            TaggedAdapter::class -> {
                TaggedAdapter(repository)
            }

            LiquidTypesStore::class -> {
                LiquidTypesStore(reminderRepository)
            }

            HydrationDataHolder::class -> {
                HydrationDataHolder(repository)
            }

            HydrationPrefsProvider::class -> {
                HydrationPrefsProvider(localStore)
            }

            // Two levels deep: this builds a DailyHistoryFlowProvider, which in turn builds a
            // GetLiquidTypeInteractor over reminderRepository.
            DailyHistoryFlowAdapter::class -> {
                DailyHistoryFlowAdapter(createInteractor(DailyHistoryFlowProvider::class))
            }

            // One request here creates five new objects including PortionHolder, because
            // AdditionalDailyHydrationInteractor itself builds a HistoryPrefsUpdater.
            PortionHolder::class -> {
                PortionHolder(
                    getLiquidHistoryInteractor = createInteractor(GetLiquidHistoryInteractor::class),
                    changeSelectedLiquidType = createInteractor(ChangeSelectedLiquidTypeInteractor::class),
                    additionalDailyHydrationInteractor = createInteractor(AdditionalDailyHydrationInteractor::class),
                )
            }

            // SharedHelpers is constructed directly rather than through the factory, so it cannot
            // be requested from createInteractor.
            LiquidTypesHolder::class -> {
                LiquidTypesHolder(
                    repository = repository,
                    getLiquidTypesByTypeCategoriesInteractor = createInteractor(GetLiquidTypesByTypesInteractor::class),
                    helpers = SharedHelpers(),
                )
            }

            HydrationLocalSource::class -> {
                HydrationLocalSource(repository = repository)
            }

            HistoryTotalsProvider::class -> {
                HistoryTotalsProvider(repository)
            }

            DailyHydrationInteractor::class -> {
                DailyHydrationInteractor(
                    repository = repository,
                    deleteAdditionalDailyHydrationInteractor = createInteractor(UpdateDailyPrefsInteractor::class),
                )
            }

            PrefsHolder::class -> {
                PrefsHolder(localStore)
            }

            // These four holder branches each wrap the same repository instance and none gets
            // reminderRepository.
            HistoryRepositoryHolder::class -> {
                HistoryRepositoryHolder(repository)
            }

            HistoryRepositoryHolder2::class -> {
                HistoryRepositoryHolder2(repository)
            }

            HydrationRepositoryHolder::class -> {
                HydrationRepositoryHolder(repository)
            }

            RepositoryHolder::class -> {
                RepositoryHolder(repository)
            }

            else -> {
                // error throws IllegalStateException, whose message is the toString of a new
                // IllegalArgumentException, so the text starts with that class name; no
                // IllegalArgumentException is thrown.
                error(IllegalArgumentException("Unsupported interactor type $kClazz").toString())
            }
        } as T
    }
}
