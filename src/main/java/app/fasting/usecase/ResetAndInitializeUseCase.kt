/*
 * Wipes stored preferences and all database tables, pushes the cleared preference values to their
 * observers, then reseeds the default fasting plans from the stored first-meal time.
 */
package app.fasting.usecase

import app.coroutines.DefaultPlansSeeder
import app.paging.LongPrefsStore
import app.prefs3.FastingStartTimeStore
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase

class ResetAndInitializeUseCase(
    private val prefs: FastingStartTimeStore,
    private val db: FastingDatabase,
    private val initFastingPlansInteractor: DefaultPlansSeeder,
    private val propertyFirstMealTimeInteractor: LongPrefsStore,
) {

    suspend operator fun invoke() {
        val editor = prefs.prefs.edit()
        editor.clear()
        editor.apply()
        // Push the freshly cleared values to every observed preference
        val registry = prefs.store
        // Loops over a copy of the listeners, so registrations that change mid-loop do not disturb
        // it; trySend never suspends, and a full or closed channel just drops the value.
        for (entry in registry.listeners.toList()) {
            entry.channel.trySend(entry.getter(registry.prefs))
        }
        db.clearAllTables()
        val actualFirstMealTime = propertyFirstMealTimeInteractor.read()
        // The first-meal time is read only after both clears and is then handed to the seeder.
        initFastingPlansInteractor.seedDefaultPlans(actualFirstMealTime)
    }
}
