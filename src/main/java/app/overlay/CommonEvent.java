/*
 * Two distinct UiState markers, PRIMARY and SECONDARY, told apart only by identity because equals
 * is not overridden here.
 */
package app.overlay;

public final class CommonEvent extends BaseAction {
    public static final CommonEvent PRIMARY = new CommonEvent();
    public static final CommonEvent SECONDARY = new CommonEvent();
}
