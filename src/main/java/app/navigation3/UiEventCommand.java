/*
 * Three singleton UI events, LEFT, RIGHT and CENTER, compared by reference because equals is not
 * overridden.
 */
package app.navigation3;

public final class UiEventCommand extends UiEvent {
    public static final UiEventCommand LEFT = new UiEventCommand();
    public static final UiEventCommand RIGHT = new UiEventCommand();
    public static final UiEventCommand CENTER = new UiEventCommand();
}
