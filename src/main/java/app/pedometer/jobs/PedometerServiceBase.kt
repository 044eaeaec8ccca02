/*
 * Hilt injection for PedometerService. generatedComponent creates the ServiceComponentManager
 * lazily. The first onCreate uses it to reach the application module and builds each service
 * collaborator by hand, all over one UserRepository, before Service.onCreate runs.
 */
package app.pedometer.jobs

import android.app.Service
import app.di2.ModuleHolder
import app.enummap.DailyStepsMapper
import app.recipe.UserRepository
import app.stepdetector.StepDetector
import app.steps.StepTracker
import app.user2.DailyStepGoalSource
import app.user2.DailyStepsEnsurer
import app.user2.DailyStepsSaver
import app.user2.GetDailyStepsInteractor2
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponentManager
import tech.torravel.fastingapp.ui.pedometer.PedometerService

/**
 * Hilt base of PedometerService: injects its fields from the application component on the first
 * onCreate.
 */
abstract class PedometerServiceBase : Service(), GeneratedComponentManager<Any> {
    /**
     * Volatile so that the unlocked check in generatedComponent sees a fully built manager.
     */
    @Volatile
    @JvmField
    var componentManager: ServiceComponentManager? = null

    @JvmField
    val componentManagerLock = Any()

    /**
     * Set before the fields are built, so a repeated onCreate on the same instance does not
     * rebuild them.
     */
    @JvmField
    var injected = false

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onCreate() {
        if (!injected) {
            injected = true
            // These casts throw ClassCastException if the component lacks these interfaces or if
            // this is not a PedometerService.
            val injector = generatedComponent() as PedometerServiceInjector
            val service = this as PedometerService
            val appComponent = (injector as ModuleHolder).appModule
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext)
            val userRepository = appComponent.fastingPlanSubject.get() as UserRepository
            service.getDailyStepsByDateFlowInteractor = GetDailyStepsInteractor2(userRepository, DailyStepsMapper())
            service.stepsSettings = DailyStepsSaver(userRepository)
            service.stepsUnits = DailyStepsEnsurer(userRepository)
            // The helper gets its own DailyStepGoalSource, separate from the one given to
            // getDailyStepsGoalInteractor; both read the same repository.
            service.notificationHelper = PedometerNotificationHelper(context, DailyStepGoalSource(userRepository))
            service.stepsCounterManager = StepTracker(StepDetector(context))
            service.getDailyStepsGoalInteractor = DailyStepGoalSource(userRepository)
            service.getUserFlowInteractor = appComponent.createUserFlowInteractor()
        }
        // Runs after injection, so the fields are set before Service.onCreate and before this
        // returns to any override that called it.
        super.onCreate()
    }
}
