package app.di2;

public final class ScopedComponent implements jl.a_2, nl.a_2, nl.f_2, dagger.hilt.internal.GeneratedComponent {
    public final ScopedComponent self = this;

    public final AppComponent2 appModule;

    public final dagger.internal.Provider provider;

    public ScopedComponent(AppComponent2 appComponent2) {
        this.appModule = appComponent2;
        this.provider = dagger.internal.DoubleCheck.provider(new ServiceFactory());
    }
}
