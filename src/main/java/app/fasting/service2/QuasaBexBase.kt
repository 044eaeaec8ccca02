package app.fasting.service2

import app.coroutines.FastingPrefsHolder
import app.coroutines.SaveFastingSession
import app.di2.ModuleHolder
import app.mapper.LiquidMapper
import app.flow.FastingPlansChecker
import app.prefs3.FastingStartTimeStore
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex

abstract class QuasaBexBase : quasabex.QuasaBexBase(), GeneratedComponentManager<Any> {
    @Volatile
    @JvmField
    var component: ServiceComponentManager? = null

    @JvmField
    val lock = Any()

    @JvmField
    var injected = false

    /**
     * Double-checked locking. The field is volatile so the unlocked check sees a fully built ServiceComponentManager,
     * and the lock ensures only one is created across threads.
     */
    final override fun generatedComponent(): Any {
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    component = ServiceComponentManager(this)
                }
            }
        }
        return component!!.generatedComponent()
    }

    override fun onCreate() {
        // The flag keeps the fields below from being assigned more than once for this instance.
        if (!injected) {
            injected = true
            val injector = generatedComponent() as ModuleHolder
            // This only works when the subclass is QuasaBex. Any other subclass fails this
            // cast.
            val service = this as QuasaBex
            val appComponent = injector.appModule
            service.fastingTimerInteractor = appComponent.createPlanFlowStore()
            service.notificationHelper = FastingPrefsHolder(appComponent.preferences.get() as FastingStartTimeStore)
            val preferences = appComponent.preferences.get() as FastingStartTimeStore
            val repository = appComponent.repository.get() as FastingPlansChecker
            val mapper = LiquidMapper(1)
            service.fastingRepository = SaveFastingSession(preferences, repository, mapper)
        }
        // The fields are set before this call, so they are already in place when the parent's
        // onCreate runs.
        super.onCreate()
    }
}
