package app.di2;

public final class ScopedComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final ScopedComponent self = this;

    public final AppComponent2 appModule;

    public final dagger.internal.Provider provider;

    public ScopedComponent(AppComponent2 appComponent2) {
        this.appModule = appComponent2;
        this.provider = dagger.internal.DoubleCheck.provider(new ServiceFactory());
    }
}
