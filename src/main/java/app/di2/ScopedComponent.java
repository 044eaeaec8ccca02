/*
 * Activity-retained component that owns one retained-lifecycle object and builds activity
 * components that point back to it.
 */
package app.di2;

public final class ScopedComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final ScopedComponent self = this;

    public final AppComponent2 appModule;

    public final dagger.internal.Provider provider;

    public ScopedComponent(AppComponent2 appComponent2) {
        this.appModule = appComponent2;
        // DoubleCheck makes ServiceFactory run only once, so getActivityRetainedLifecycle returns
        // the same object on every call.
        this.provider = dagger.internal.DoubleCheck.provider(new ServiceFactory());
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        // Each activity builder receives this component as its retained parent.
        return new ActivityCBuilder(this.appModule, this.self);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) this.provider.get();
    }
}
