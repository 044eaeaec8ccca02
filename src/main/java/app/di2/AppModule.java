package app.di2;

public final class AppModule implements pl.a_2, app.insights.compose.e_2 {

    public final AppComponent2 appModule;

    public AppModule(AppComponent2 appComponent2) {
        this.appModule = appComponent2;
    }
}
