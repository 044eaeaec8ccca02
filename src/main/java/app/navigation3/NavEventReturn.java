/*
 * Two singleton events, BACK and FORWARD, told apart only by reference because equals is not
 * overridden.
 */
package app.navigation3;

public final class NavEventReturn extends NavEvent {
    public static final NavEventReturn BACK = new NavEventReturn();
    public static final NavEventReturn FORWARD = new NavEventReturn();
}
