/*
 * Service-level component that only keeps a reference to the application component; it declares no
 * bindings or methods of its own.
 */
package app.di2;

public final class ModuleHolder implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent, app.messaging.MessagingServiceInjector, app.pedometer.jobs.PedometerServiceInjector {

    public final AppComponent2 appModule;

    public ModuleHolder(AppComponent2 appComponent2) {
        this.appModule = appComponent2;
    }
}
