/*
 * Holds only the application component for a view-level component; it declares nothing else.
 */
package app.di2;

public final class AppModule implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {

    public final AppComponent2 appModule;

    public AppModule(AppComponent2 appComponent2) {
        this.appModule = appComponent2;
    }
}
