/*
 * Three data-free effect singletons; without an equals override, they are told apart only by
 * reference.
 */
package app.ingredient;

public final class ShowLoadingEvents extends AppEvent {

    public static final ShowLoadingEvents showLoading = new ShowLoadingEvents();

    public static final ShowLoadingEvents hideLoading = new ShowLoadingEvents();

    public static final ShowLoadingEvents dismissDialog = new ShowLoadingEvents();
}
