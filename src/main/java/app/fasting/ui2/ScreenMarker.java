/*
 * Declares no members, so implementing it adds a type but no behavior.
 */
package app.fasting.ui2;

public interface ScreenMarker {
}
