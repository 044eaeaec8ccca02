package app.di2;

public final class AppModule implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent, app.insights.compose.e_2 {

    public final AppComponent2 appModule;

    public AppModule(AppComponent2 appComponent2) {
        this.appModule = appComponent2;
    }
}
